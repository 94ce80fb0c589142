/*
 * Abstract exchange that ties a transmitter, an event listener and a codec to one request and
 * response. Subclasses supply the connection, failure tracking, header reading and request body
 * sink. Its inner ResponseBodySource wraps a body source, counts the bytes read, and throws once
 * more bytes arrive than the stated length.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.EventListener;
import okhttp3.Handshake;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Sink;
import okio.Source;

/**
 * One exchange: its transmitter, the event listener, and the codec it writes and reads with.
 */
public abstract class StreamAllocation {
    public Transmitter transmitter;
    public EventListener eventListener;
    public Codec codec;

    public abstract Connection connection();

    /** Records a failure of this exchange. */
    public abstract void trackFailure(IOException e);

    public abstract Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    public abstract Sink createRequestBody(Request request, boolean duplex) throws IOException;

    /**
     * The transmitter is told when the request side, the response side or both are done, along
     * with any error.
     */
    public interface Transmitter {
        void exchangeMessageDone(StreamAllocation exchange, boolean requestDone, boolean responseDone, IOException e);
    }

    public interface Codec {
        void writeRequestHeaders(Request request) throws IOException;

        void flushRequest() throws IOException;

        void finishRequest() throws IOException;

        long reportedContentLength(Response response) throws IOException;

        Source openResponseBodySource(Response response) throws IOException;

        Connection connection();
    }

    public abstract static class Connection {
        public Handshake handshake;

        public abstract boolean isMultiplexed();

        public abstract void noNewExchanges();
    }

    /** A response body source that refuses more bytes than the given length. */
    public final class ResponseBodySource extends ForwardingSource {
        public final long contentLength;
        public long bytesReceived;

        public ResponseBodySource(Source delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);
            // A contentLength of -1 means the length is unknown, so no limit applies. A read that
            // returns -1 means end of stream and is not counted. Example: with contentLength 10,
            // reads of 6 and then 5 bring bytesReceived to 11 and throw.
            if (read != -1 && contentLength != -1 && (bytesReceived += read) > contentLength) {
                throw new ProtocolException("expected " + contentLength + " bytes but received " + bytesReceived);
            }
            return read;
        }
    }
}
