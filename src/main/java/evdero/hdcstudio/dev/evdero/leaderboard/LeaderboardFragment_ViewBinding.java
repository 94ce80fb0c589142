/*
 * ButterKnife binder for LeaderboardFragment. The constructor finds the list, the load-more
 * progress bar and the swipe-refresh layout in the fragment's root view, and assigns them to the
 * fragment. Each lookup throws if its id is missing or has the wrong type. unbind nulls all three
 * fields and releases the fragment.
 */
package evdero.hdcstudio.dev.evdero.leaderboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class LeaderboardFragment_ViewBinding implements Unbinder {
    public LeaderboardFragment target;

    public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View view) {
        this.target = target;

        target.rcvViewers = Utils.findRequiredViewAsType(view, R.id.rcvViewers, "field 'rcvViewers'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(view, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeaderboardFragment target = this.target;
        // A second unbind throws here, because the target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so a fetch callback that arrives later
        // would fail when it touches them.
        target.rcvViewers = null;
        target.pbLoadMore = null;
        target.swipeRefreshLayout = null;
    }
}
