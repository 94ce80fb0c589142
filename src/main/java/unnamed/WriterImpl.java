/*
 * Declares one operation: reset a stream by id with an OkHttp error code, which may throw
 * IOException. Cancel declares nothing further.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Writes HTTP/2 frames; Cancel is the writer that refuses pushed streams.
 */
public interface WriterImpl {
    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    interface Cancel extends WriterImpl {
    }
}
