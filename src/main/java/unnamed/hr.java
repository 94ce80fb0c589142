package unnamed;

import okio.BufferedSource;
import okio.Okio;

/**
 * A buffered source over a response body source.
 */
public final class hr {
    public final BufferedSource source;

    public hr(lr source) {
        this.source = Okio.buffer(source);
    }
}
