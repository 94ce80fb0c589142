/*
 * Background task for one stream. It discards as many bytes from the sink buffer as the errorCode
 * field holds, writes an RST_STREAM frame with CANCEL, and then removes the stream id from
 * pushRequests while holding the connection's lock.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import okhttp3.internal.NamedRunnable;
import okhttp3.internal.http2.ErrorCode;
import okio.Buffer;

public class StreamCancelCall extends NamedRunnable {
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer sink;
    public final boolean closed;
    public final int errorCode;

    public StreamCancelCall(Http2Connection connection, String name, Object[] args, int streamId, Buffer sink,
                            int errorCode, boolean closed) {
        super(name, args);
        this.connection = connection;
        this.streamId = streamId;
        this.sink = sink;
        this.errorCode = errorCode;
        this.closed = closed;
    }

    @Override
    public void execute() {
        // Any IOException here is swallowed, so execute never throws one.
        try {
            WriterImpl writer = connection.writer;
            Buffer sink = this.sink;
            int errorCode = this.errorCode;
            Objects.requireNonNull((WriterImpl.Cancel) writer);
            // Buffer.skip throws EOFException, an IOException, when fewer bytes remain than
            // requested, and in that case no reset frame is written.
            sink.skip(errorCode);

            connection.frameWriter.rstStream(streamId, ErrorCode.CANCEL);
            // The removal comes only after a successful write, so a failed reset leaves the stream
            // id in pushRequests.
            synchronized (connection) {
                connection.pushRequests.remove(streamId);
            }
        } catch (IOException e) {
            // Failures during cleanup are ignored.
        }
    }
}
