/*
 * Builds the Retrofit service for the certificate host once per process, and callers reach it
 * through the static apiServices.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import evdero.hdcstudio.dev.evdero.net.cert_failed_case.CertAPIServices;

/**
 * Has only static state.
 */
public abstract class CertApiClient {

    /**
     * Set by the static block, so callers read it without any further setup.
     */
    public static CertAPIServices apiServices;

    static {
        // Runs once when the class loads, so every caller shares this one apiServices instance.
        if (apiServices == null) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE keeps the interceptor in the chain but logs nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            final int CONNECT_TIMEOUT = 60;
            // The same 60-second value goes to the connect, read and write timeouts.
            httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            httpClient.readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);

            httpClient.addInterceptor(logging);
            // OkHttp retries the request on another route when connecting fails.
            httpClient.retryOnConnectionFailure(true);

            // The base URL comes from the evdero.server system property and falls back to the
            // built-in default when that property is unset; JSON bodies are parsed with Gson.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("evdero.server", "https://video.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            apiServices = retrofit.create(CertAPIServices.class);
        }
    }
}
