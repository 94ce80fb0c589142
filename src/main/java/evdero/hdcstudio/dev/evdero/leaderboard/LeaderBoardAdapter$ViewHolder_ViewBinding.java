/*
 * ButterKnife binder for a leaderboard row's ViewHolder. The constructor looks up six required
 * views in the row and stores them in the holder's fields. unbind nulls each of them and releases
 * the holder. Each binder instance can be unbound once.
 */
package evdero.hdcstudio.dev.evdero.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class LeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LeaderBoardAdapter.ViewHolder target;

    public LeaderBoardAdapter$ViewHolder_ViewBinding(LeaderBoardAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has a
        // different type, so the row layout must contain all six ids.
        target.ivThumb = Utils.findRequiredViewAsType(view, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(view, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(view, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        target.ivCoin = Utils.findRequiredViewAsType(view, R.id.ivCoin, "field 'ivCoin'", ImageView.class);
    }

    @Override
    public void unbind() {
        LeaderBoardAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.tvEmail = null;
        target.tvCount = null;
        target.tvUnit = null;
        target.tvIndex = null;
        target.ivCoin = null;
    }
}
