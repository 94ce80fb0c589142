/*
 * Finds a healthy connection for the chain's request, wraps its codec in an Exchange and passes
 * that Exchange down the chain. The allocation lock guards the released flag and the current
 * exchange. A new exchange is created only when none is open, and the request-done and
 * response-done flags are reset under that same lock before proceeding.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements Interceptor {
    public ConnectInterceptor(HttpClient client) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Allocation allocation = realChain.allocation;
        // Any method other than GET, such as POST, asks the finder for extensive health checks on
        // the connection it returns.
        boolean doExtensiveHealthChecks = !request.method.equals("GET");
        synchronized (allocation.lock) {
            if (allocation.released) {
                throw new IllegalStateException("released");
            }
            if (allocation.exchange != null) {
                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
            }
        }
        ExchangeFinder exchangeFinder = allocation.finder;
        HttpClient client = allocation.client;
        Objects.requireNonNull(exchangeFinder);
        int connectTimeout = realChain.connectTimeout;
        int readTimeout = realChain.readTimeout;
        int writeTimeout = realChain.writeTimeout;
        Objects.requireNonNull(client);
        boolean retryOnConnectionFailure = client.retryOnConnectionFailure;

        ExchangeCodec codec = null;
        try {
            codec = exchangeFinder.findHealthyConnection(connectTimeout, readTimeout, writeTimeout, 0, retryOnConnectionFailure, doExtensiveHealthChecks).newCodec(client, chain);
        } catch (RouteException e) {
            exchangeFinder.trackFailure();
            throw e;
        } catch (IOException e) {
            exchangeFinder.trackFailure();
            throw new RouteException(e);
        }

        Exchange exchange = new Exchange(allocation, allocation.call, allocation.eventListener, allocation.finder, codec);
        // Publishing the exchange under the lock makes the next call's open-exchange check reject
        // a second request until this one is closed.
        synchronized (allocation.lock) {
            allocation.exchange = exchange;
            allocation.exchangeRequestDone = false;
            allocation.exchangeResponseDone = false;
        }
        return realChain.proceed(request, allocation, exchange);
    }
}
