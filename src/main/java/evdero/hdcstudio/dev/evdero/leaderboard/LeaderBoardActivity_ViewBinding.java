/*
 * ButterKnife binder for LeaderBoardActivity. The constructor finds the required toolbar in the
 * given view and assigns it to the activity. unbind clears that reference.
 */
package evdero.hdcstudio.dev.evdero.leaderboard;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
    public LeaderBoardActivity target;

    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LeaderBoardActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
