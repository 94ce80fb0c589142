/*
 * Wraps an Okio Source so that each read and close runs inside an AsyncTimeout window. enter() is
 * called before the delegate call, and afterwards exit(true) runs on success or exit(false) runs
 * when anything is thrown.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class AsyncTimeoutSource implements Source {
    public final AsyncTimeout timeout;
    public final Source source;

    public AsyncTimeoutSource(AsyncTimeout timeout, Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    public void close() throws IOException {
        this.timeout.enter();

        try {
            try {
                this.source.close();
            } catch (IOException e) {
                // If the timeout fired while the call was blocked, the IOException is wrapped by
                // newTimeoutException; otherwise it is rethrown unchanged.
                throw this.timeout.timedOut() ? this.timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
        }
        this.timeout.exit(true);
    }

    public long read(Buffer sink, long byteCount) throws IOException {
        this.timeout.enter();

        long result;
        try {
            try {
                result = this.source.read(sink, byteCount);
            } catch (IOException e) {
                throw this.timeout.timedOut() ? this.timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
        }
        this.timeout.exit(true);

        return result;
    }

    public Timeout timeout() {
        return this.timeout;
    }

    public String toString() {
        return "AsyncTimeout.source(" + this.source + ")";
    }
}
