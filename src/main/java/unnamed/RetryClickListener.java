/*
 * Ignores the dialog and which button was pressed, and just asks the owning fragment to send a new
 * campaign request.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * OK on the refused-view dialog loads another campaign.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final VideoWatchFragment owner;

    public RetryClickListener(VideoWatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.sendCampaignRequest();
    }
}
