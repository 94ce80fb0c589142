/*
 * Dismisses the reward dialog, starts the main activity from the login activity, and then finishes
 * the login activity so it leaves the back stack.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import evdero.hdcstudio.dev.evdero.LoginActivity;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * The invite reward dialog's button: closes the dialog and opens the main screen.
 */
public class RewardDialogClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final Dialog dialog;

    public RewardDialogClickListener(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog from staying attached to an activity that is about to
        // finish.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
