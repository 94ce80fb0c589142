/*
 * Declares one bodiless POST endpoint that returns a CertResponse through Retrofit.
 */
package evdero.hdcstudio.dev.evdero.net.cert_failed_case;

import retrofit2.Call;
import retrofit2.http.POST;

import unnamed.CertResponse;

public interface CertAPIServices {
    @POST("/getCerPin")
    Call<CertResponse> getCert();
}
