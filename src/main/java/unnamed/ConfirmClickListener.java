/*
 * Closes the too-short-watch dialog, then has the owning VideoWatchFragment open the video again
 * through openYoutubeVideo; the dialog is held only so it can be dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * "Watch" on the too-short-watch dialog opens the video outside the app again, restarting the clock.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final VideoWatchFragment owner;
    public final Dialog dialog;

    public ConfirmClickListener(VideoWatchFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.openYoutubeVideo();
    }
}
