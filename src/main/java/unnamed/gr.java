package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * A buffered sink over a request body sink.
 */
public final class gr implements Closeable {
    public final BufferedSink sink;

    public gr(kr sink) {
        this.sink = Okio.buffer(sink);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
