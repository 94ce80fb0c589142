package unnamed;

import java.io.IOException;

/**
 * An interceptor: turns the chain's request into a response.
 */
public interface tn {
    ao a(a chain) throws IOException;

    interface a {
    }
}
