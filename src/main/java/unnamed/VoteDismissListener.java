/*
 * Click handler whose only effect is dismissing the dialog given to its constructor, whichever
 * view was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Closes the rating dialog; the activity is accepted but not kept.
 */
public final class VoteDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public VoteDismissListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
