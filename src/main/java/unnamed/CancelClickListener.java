/*
 * Dismisses the too-short-watch dialog, clears the fragment's watching flag and then notifies its
 * listener, in that order.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel on the too-short-watch dialog gives up this watch and lets the host offer VIP.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final VideoWatchFragment owner;
    public final Dialog dialog;

    public CancelClickListener(VideoWatchFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Cleared before the callback, so the listener already sees that no watch is in progress.
        owner.watching = false;
        owner.listener.onWatchCancelled();
    }
}
