/*
 * Mutable request holder read by the interceptor chain; its Body writes bytes to a sink and says
 * whether it is duplex.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Headers;
import okio.BufferedSink;

/**
 * The request a RealInterceptorChain carries: its method, headers and body (or null).
 */
public class Request {
    public String method;
    public Headers headers;
    public Body body;

    public interface Body {
        boolean isDuplex();

        void writeTo(BufferedSink sink) throws IOException;
    }
}
