/*
 * Handles the certificate host's reply: a usable body has its pins saved to preferences before the
 * progress is hidden, and anything else goes to callback.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

/**
 * Stores the pins fetched from the certificate host, then closes the progress; errors go to callback.
 */
public class CertCallback<T extends CertResponse> implements Callback<T> {
    public final ErrorCallback<T> callback;

    public CertCallback(ErrorCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Accepted only when success reads "true" in any letter case and at least one pin came
        // back; code -1 maps to ErrorMessages' general text.
        if (body == null || !"true".equalsIgnoreCase(body.success) || body.pins == null || body.pins.isEmpty()) {
            callback.onError(ErrorMessages.forCode(-1), -1);
            return;
        }
        PreferenceHelper.saveCertPins(body.pins);
        BaseActivity.hideProgress();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network or parsing failures pass the throwable's own text, with code -1.
        callback.onError(t.getLocalizedMessage(), -1);
    }
}
