/*
 * Asks the activity for ten more viewers of the current campaign after its lastViewerId cursor,
 * and stops once the cursor is "-1".
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import evdero.hdcstudio.dev.evdero.myaccount.detail.CampaignDetailActivity;

/**
 * Loads the next page of a campaign's viewers; "-1" marks that there are no more.
 */
public class ViewerScrollListener extends EndlessScrollListener {
    public final CampaignDetailActivity activity;

    public ViewerScrollListener(CampaignDetailActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (activity.lastViewerId.equals("-1")) {
            return;
        }
        // loadingMore is set before loadViewers is called, so it is already true while that
        // request runs.
        activity.loadingMore = true;
        activity.loadViewers(activity.campaignInfo.getCampagnId(), "10", activity.lastViewerId);
    }
}
