package unnamed;

/**
 * A response body read from a source.
 */
public final class fp extends ho {
    public final String contentType;
    public final long contentLength;
    public final hr source;

    public fp(String contentType, long contentLength, hr source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }
}
