package unnamed;

import okio.Source;

/**
 * A source of a response body.
 */
public interface lr extends Source {
}
