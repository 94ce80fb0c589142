package unnamed;

import android.app.Dialog;
import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Any click closes the dialog that was fixed at construction.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int defaultInt = MainActivity.DEFAULT_INT;
        dialog.dismiss();
    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
