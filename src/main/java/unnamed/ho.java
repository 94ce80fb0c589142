package unnamed;

/**
 * A response body; d is the empty one.
 */
public abstract class ho {
    public static final ho d = new fp(null, 0, null);

    public abstract long contentLength();
}
