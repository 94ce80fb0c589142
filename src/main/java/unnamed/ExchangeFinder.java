/*
 * Supplies a connection that passes health checks under the given timeouts, ping interval and
 * retry flag; that connection's newCodec then builds the ExchangeCodec for an exchange.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * Finds a healthy connection for an exchange and records failures.
 */
public interface ExchangeFinder {
    RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval,
                                         boolean retryOnConnectionFailure, boolean doExtensiveHealthChecks) throws IOException;

    void trackFailure();

    interface RealConnection {
        ExchangeCodec newCodec(HttpClient client, Interceptor.Chain chain) throws IOException;
    }
}
