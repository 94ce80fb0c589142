package unnamed;

import okhttp3.OkHttpClient;

/**
 * The settings of an OkHttpClient that ConnectInterceptor reads.
 */
public final class HttpClient {
    public final boolean retryOnConnectionFailure;

    public HttpClient(OkHttpClient client) {
        this.retryOnConnectionFailure = client.retryOnConnectionFailure();
    }
}
