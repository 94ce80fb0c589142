/*
 * Logs the exception of a failed sign-out under the login tag. The constructor's callback argument
 * is not kept, so this listener holds no state.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Hears a failed sign-out after a refused login; the sign-in form is shown either way.
 */
public class SignInFailureListener implements OnFailureListener {

    /**
     * loginCallback is the login callback that asked for the sign-out.
     */
    public SignInFailureListener(ResponseCallback<?> loginCallback) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("LoginActivity", "Sign-out failed", e);
    }
}
