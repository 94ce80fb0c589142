package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.EventListener;
import okhttp3.Handshake;
import okio.Buffer;
import okio.ForwardingSource;

/**
 * One exchange: a is its transmitter, c the event listener, e the codec it writes and reads with.
 */
public abstract class so {
    public Transmitter a;
    public EventListener c;
    public Codec e;

    public abstract Connection b();

    /** Records a failure of this exchange. */
    public abstract void e(IOException e);

    public abstract ao.a d(boolean expectContinue) throws IOException;

    public abstract kr c(yn request, boolean duplex) throws IOException;

    public interface Transmitter {
        void d(so exchange, boolean requestDone, boolean responseDone, IOException e);
    }

    public interface Codec {
        void b(yn request) throws IOException;

        void c() throws IOException;

        void a() throws IOException;

        long d(ao response) throws IOException;

        lr e(ao response) throws IOException;

        Connection h();
    }

    public abstract static class Connection {
        public Handshake f;

        public abstract boolean g();

        public abstract void i();
    }

    /** A response body source that refuses more bytes than the given length. */
    public final class b extends ForwardingSource implements lr {
        public final long contentLength;
        public long bytesReceived;

        public b(lr delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);
            if (read != -1 && contentLength != -1 && (bytesReceived += read) > contentLength) {
                throw new ProtocolException("expected " + contentLength + " bytes but received " + bytesReceived);
            }
            return read;
        }
    }
}
