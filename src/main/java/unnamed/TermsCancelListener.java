/*
 * Holds only the dialog and dismisses it on click. It touches no activity state and no stored
 * preference, so a click leaves the app as it was before the dialog opened.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Closes the terms dialog without storing the agreement, so it shows again on the next start.
 * The activity is accepted but not kept.
 */
public final class TermsCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public TermsCancelListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
