/*
 * Stateless completion listener, shared through one static instance, that logs a debug line when
 * the sign-out task ends, whether it succeeded or not.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hears the end of the sign-out that follows a refused login.
 */
public class SignInSuccessListener implements OnCompleteListener<Void> {
    public static final SignInSuccessListener instance = new SignInSuccessListener();

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("LoginActivity", "Signed out after a refused login");
    }
}
