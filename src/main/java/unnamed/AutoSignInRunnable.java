/*
 * Reveals the sign-in views on the given LoginActivity. It animates mainLayout in with no
 * completion action, then makes the text container and the sign-in button visible.
 */
package unnamed;

import android.view.View;

import evdero.hdcstudio.dev.evdero.LoginActivity;

/**
 * Shows the sign-in form when no e-mail was saved.
 */
public class AutoSignInRunnable implements Runnable {
    public final LoginActivity activity;

    public AutoSignInRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewHelper.animateIn(activity.mainLayout, null);
        activity.textContainer.setVisibility(View.VISIBLE);
        activity.signInButton.setVisibility(View.VISIBLE);
    }
}
