/*
 * Reads activity.defaultState, which the star listeners set. For example, a rating of 3 only
 * closes the dialog, while 4 first calls rateApp and then closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Four or five stars open the store page; any rating closes the dialog.
 */
public final class VoteAgreeListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public VoteAgreeListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.defaultState >= 4) {
            activity.rateApp();
        }
        dialog.dismiss();
    }
}
