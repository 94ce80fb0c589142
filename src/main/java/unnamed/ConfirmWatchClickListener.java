/*
 * Closes the pre-watch notice, then hands control to the owning VideoWatchFragment's
 * verifyAndOpenVideo; the dialog is held only so it can be dismissed first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Agreeing to the notice before watching outside the app reports the view and opens the video.
 */
public final class ConfirmWatchClickListener implements View.OnClickListener {
    public final VideoWatchFragment owner;
    public final Dialog dialog;

    public ConfirmWatchClickListener(VideoWatchFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.verifyAndOpenVideo();
    }
}
