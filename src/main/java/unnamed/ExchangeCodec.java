package unnamed;

/**
 * Encodes requests and decodes responses on one connection.
 */
public interface ExchangeCodec {
}
