/*
 * One step of a request chain, working on okhttp3's Chain.
 */
package unnamed;

import java.io.IOException;

/**
 * An interceptor: turns the chain's request into a response.
 */
public interface Interceptor {
    Response intercept(okhttp3.Interceptor.Chain chain) throws IOException;
}
