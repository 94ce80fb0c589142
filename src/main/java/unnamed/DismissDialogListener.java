package unnamed;

import android.app.Dialog;
import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Click handler that dismisses the dialog passed in at construction.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        int value = MainActivity.DEFAULT_INT; 
        dialog.dismiss();
    }

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
