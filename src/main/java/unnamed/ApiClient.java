/*
 * Loads or restores the certificate pins and builds one shared Retrofit service the first time
 * ApiClient is used, and then sends app requests through it. The static block must run first: it
 * reads SubExApplication.appContext, so that context must already be set. Each request method
 * starts from commonParams() and adds its own fields. It then sends the map with enqueue, wrapping
 * the caller's ResponseCallback in ApiResponseCallback. All requests share the static apiServices,
 * and so share one OkHttpClient with pinning and 60-second timeouts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.net.APIServices;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.ListCampaignResponse;

/**
 * Description: Connect and call api to server
 */
public abstract class ApiClient {

    /**
     * Assigned once in the static block; every request method calls through it.
     */
    public static APIServices apiServices;
    public static CertificatePinner certificatePinner;

    static {
        if (null == certificatePinner) {
            Context context = SubExApplication.appContext;
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            // Stored pins are read back as a JSON string list, which is the format saveCertPins is
            // expected to write.
            List<String> pins = new Gson().fromJson(settings.getString("PREF_CERT_PINS", ""), new StringListTypeToken().getType());
            // A null or empty result falls back to the bundled pins, so the pinner never ends up
            // with zero pins for the host.
            if (pins == null || pins.isEmpty()) {
                // Fall back to the bundled pins and store them
                pins = Arrays.asList("sha256/sfVcLN5EnRhxKLuaE4dPx5leJc0bdgJ9A9rdr3gek0M=",
                        "sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0=",
                        "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=");
                // Saving the fallback means later starts read the same pins from preferences.
                PreferenceHelper.saveCertPins(pins);
            }
            CertificatePinner.Builder list = new CertificatePinner.Builder();
            for (String pin : pins) {
                // Every pin is bound to the single host "api.example", so a connection there
                // passes if its certificate chain matches any one of the pins.
                list.add("api.example", pin);
            }
            // The builder's LinkedHashSet drops duplicate pins and keeps their stored order.
            certificatePinner = list.build();
        }

        if (apiServices == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE means the interceptor logs nothing, including tokens and purchase data in
            // the requests.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.certificatePinner(Objects.requireNonNull(certificatePinner, "certificatePinner == null"));
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.addInterceptor(httpLoggingInterceptor);
            builder.retryOnConnectionFailure(true);
            OkHttpClient client = builder.build();
            // The base URL can be overridden with the "evdero.server" system property; otherwise
            // it defaults to the pinned host.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("evdero.server", "https://api.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            apiServices = retrofit.create(APIServices.class);
        }
    }

    /**
     * Returns a new HashMap on each call, so callers can add request-specific keys without
     * affecting other requests.
     */
    public static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", PreferenceHelper.getString("pref_app_token"));
        params.put("userId", PreferenceHelper.getString("pref_user_id"));
        params.put("version", PreferenceHelper.getString("pref_versioncode"));
        return params;
    }

    public static void loadCampaigns(String countryId, String type, String lastCampaignId, String maxResult, String orderBy, ResponseCallback<ListCampaignResponse> callback) {
        Map<String, String> params = commonParams();
        params.put("maxResult", maxResult);
        params.put("lastCampaignId", lastCampaignId);
        params.put("orderBy", orderBy);
        // Type and countryId are sent only when non-empty, so type "" leaves out the "type" key.
        // MaxResult, lastCampaignId and orderBy are always put, even when null.
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        if (!TextUtils.isEmpty(countryId))
            params.put("countryId", countryId);

        apiServices.getAllViewCampaign(params).enqueue(new ApiResponseCallback<>(callback));
    }

    public static void reportVideoView(String campaignId, String isVip, ResponseCallback<BaseResponse> callback) {
        Map<String, String> params = commonParams();
        params.put("campaignId", campaignId);
        params.put("thumbUrl", PreferenceHelper.getString("pref_thumb_url"));
        params.put("userName", PreferenceHelper.getString("pref_channel_name"));
        params.put("isVip", isVip);

        apiServices.startViewVideo(params).enqueue(new ApiResponseCallback<>(callback));
    }

    public static void verifyPurchase(String email, PurchaseInfo purchaseInfo, ResponseCallback<BaseResponse> callback) {
        Map<String, String> params = commonParams();
        params.put("email", email);
        params.put("packageName", purchaseInfo.getPackageName());
        params.put("productId", purchaseInfo.getProductId());
        // Null token, payload and signature are sent as "" instead of null. The other purchase
        // fields are passed exactly as the getters return them.
        params.put("purchaseToken", purchaseInfo.purchaseToken == null ? "" : purchaseInfo.purchaseToken);
        params.put("purchaseTime", purchaseInfo.getPurchaseTime());
        params.put("orderId", purchaseInfo.getOrderId());
        params.put("payload", purchaseInfo.payload == null ? "" : purchaseInfo.payload);
        params.put("signature", purchaseInfo.signature == null ? "" : purchaseInfo.signature);

        apiServices.verifySubscription(params).enqueue(new ApiResponseCallback<>(callback));
    }

}
