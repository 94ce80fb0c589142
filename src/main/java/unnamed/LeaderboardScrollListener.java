/*
 * Loads further leaderboard pages when the endless-scroll base class asks for more, using the
 * fragment's last user id as a cursor and its current rank type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import evdero.hdcstudio.dev.evdero.leaderboard.LeaderboardFragment;

public class LeaderboardScrollListener extends EndlessScrollListener {

    public final LeaderboardFragment fragment;

    public LeaderboardScrollListener(LeaderboardFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // "-1" marks that there are no more entries to fetch
        if (fragment.lastUserId.equalsIgnoreCase("-1")) {
            return;
        }
        fragment.pbLoadMore.setVisibility(View.VISIBLE);
        // Ignores page and totalItemsCount and requests ten entries after lastUserId.
        fragment.fetchRankList(fragment.lastUserId, "10", fragment.rankType);
    }
}
