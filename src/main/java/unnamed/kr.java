package unnamed;

import okio.Sink;

/**
 * A sink for a request body.
 */
public interface kr extends Sink {
}
