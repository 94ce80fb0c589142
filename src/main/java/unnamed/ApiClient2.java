package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import evdero.hdcstudio.dev.evdero.net.cert_failed_case.CertAPIServices;

public abstract class ApiClient2 {

    public static CertAPIServices apiServices;

    static {
        // Runs once when the class loads, so every caller shares this one apiServices instance.
        if (apiServices == null) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE keeps the interceptor in the chain but logs nothing.
            logging.d(HttpLoggingInterceptor.Level.NONE);

            final HttpClient.Builder httpClient = new HttpClient.Builder();
            final int CONNECT_TIMEOUT = 60;
            // The same 60-second value goes to b, c and d.
            httpClient.b(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            httpClient.c(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            httpClient.d(CONNECT_TIMEOUT, TimeUnit.SECONDS);

            httpClient.a(logging);
            httpClient.s = true;

            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://video.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new HttpClient(httpClient))
                    .build();

            apiServices = retrofit.create(CertAPIServices.class);
        }
        apiServices = apiServices;
    }
}
