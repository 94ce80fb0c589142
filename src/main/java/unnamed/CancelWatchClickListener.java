/*
 * Only dismisses the notice: no view is reported and no video opens, unlike
 * ConfirmWatchClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the notice before watching outside the app; the fragment is accepted but not kept.
 */
public final class CancelWatchClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * owner is ignored; the parameters are the same as ConfirmWatchClickListener's.
     */
    public CancelWatchClickListener(VideoWatchFragment owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
