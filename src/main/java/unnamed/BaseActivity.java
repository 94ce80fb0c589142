/*
 * Gives every screen one shared progress dialog, toast helpers and an EventBus subscription to
 * ApiErrorEvent. The screen is registered between onStart and onStop, so only started screens
 * receive the event. The many show and hide helpers all lead to showProgress and the static
 * hideProgress.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evdero.hdcstudio.dev.evdero.LoginActivity;
import evdero.hdcstudio.dev.evdero.eventbus.ApiErrorEvent;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

/**
 * Base of the app's screens: one progress dialog at a time, toasts, and the session-error receiver.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Shared so that a callback holding no screen (CertCallback) can close it.
     */
    public static ProgressDialog progressDialog;

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Every code the bus carries (401, 601, 602) ends the session: the stored session is cleared
     * and the sign-in screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(ApiErrorEvent event) {
        // The dialog is closed first so it does not outlive the screen that is finished below.
        hideProgress();
        showError(ErrorMessages.forCode(event.errorCode));
        PreferenceHelper.clear();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the sign-in screen cannot
        // return to a screen from the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void showProgress(String message, boolean cancelable) {
        // Closing any earlier dialog keeps at most one open, since the static field holds only
        // one.
        hideProgress();
        progressDialog = ProgressDialog.show(this, "", message, true, cancelable);
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so the next call starts from nothing.
        progressDialog = null;
    }

    public void showLoading(String message, boolean cancelable) {
        showProgress(message, cancelable);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showProgressDialog(String message, boolean cancelable) {
        showProgress(message, cancelable);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public void showError(String message) {
        // Errors stay up with LENGTH_LONG, while showMessage uses LENGTH_SHORT.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showError(int resId) {
        showError(getString(resId));
    }
}
