/*
 * Holds only whether a failed connection may be retried.
 */
package unnamed;

/**
 * The settings of an OkHttpClient that ConnectInterceptor reads.
 */
public final class HttpClient {
    public boolean retryOnConnectionFailure;
}
