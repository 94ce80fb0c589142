/*
 * Adapts a Retrofit callback to a ResponseCallback. Transport failures and null bodies become
 * onError calls, a body whose success field is "true" goes to onSuccess, and other bodies are
 * routed by their errorCode.
 */
package unnamed;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import evdero.hdcstudio.dev.evdero.eventbus.ApiErrorEvent;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

public class ApiResponseCallback<T extends BaseResponse> implements Callback<T> {
    public ResponseCallback<T> callback;

    public ApiResponseCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A failure whose message contains the pinning text gets code -2, and any other failure,
        // including one with a null message, gets -1.
        if (t.getLocalizedMessage() != null && t.getLocalizedMessage().contains("Certificate pinning failure")) {
            callback.onError(t.getLocalizedMessage(), -2);
        } else {
            callback.onError(t.getLocalizedMessage(), -1);
        }

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String message = response.message();
        int code = response.code();
        T body = response.body();
        // Retrofit leaves body null for non-2xx responses, so these get the generic -1 message.
        if (body == null) {
            callback.onError(ErrorMessages.forCode(-1), -1);
            return;
        }

        if (body.success.equalsIgnoreCase("true")) {
            Gson gson = new Gson();
            gson.toJson(response.body());
            callback.onSuccess(response.body());
        } else {
            // A missing errorCode becomes -1, and any other value must be numeric or parseInt
            // throws.
            int errorCode = body.errorCode != null ? Integer.parseInt(body.errorCode) : -1;
            switch (errorCode) {
                // These three codes go out as an ApiErrorEvent on the default EventBus and never
                // reach the callback.
                case 601:
                case 602:
                case 401:
                    EventBus.getDefault().post(new ApiErrorEvent(errorCode));
                    break;
                default:
                    callback.onError(ErrorMessages.forCode(errorCode), errorCode);
                    break;
            }
        }
    }
}
