/*
 * When the list nears its end, shows the activity's load-more spinner and starts a new history
 * task, but only while the activity reports more pages.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignActivity;

/**
 * Loads the next page of search history while there is more.
 */
public class SearchHistoryScrollListener extends EndlessScrollListener {
    public final NewCampaignActivity activity;

    public SearchHistoryScrollListener(NewCampaignActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // When hasMore is false, the spinner stays hidden and no task starts.
        if (!activity.hasMore) {
            return;
        }
        activity.pbLoadMore.setVisibility(View.VISIBLE);
        activity.new SearchHistoryTask().execute();
    }
}
