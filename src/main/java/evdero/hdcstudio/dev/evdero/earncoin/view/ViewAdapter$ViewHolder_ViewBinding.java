/*
 * Butter Knife binder that fills the eight view fields of ViewAdapter.ViewHolder from a row layout
 * and releases them again. The constructor stores the holder as target and then looks up each view
 * by id. unbind nulls target and every field, and because target is checked first, only the first
 * call succeeds.
 */
package evdero.hdcstudio.dev.evdero.earncoin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class ViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
        // target is cleared before the fields are nulled, so a second call sees null and reaches
        // the exception below.
        ViewAdapter.ViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;

            viewHolder.thumb = null;
            viewHolder.videoId = null;
            viewHolder.userName = null;
            viewHolder.container = null;

            viewHolder.tvCategory = null;
            viewHolder.tvWatchTime = null;
            viewHolder.tvCoin = null;
            viewHolder.tvCountry = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Non-null only between construction and the first unbind.
     */
    public ViewAdapter.ViewHolder target;

    /**
     * Each lookup throws if its id is absent from the row or names a view of another type. target
     * is set first, so it is already recorded if one of the lookups fails.
     */
    public ViewAdapter$ViewHolder_ViewBinding(ViewAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.thumb = (ImageView) Utils.findRequiredViewAsType(view, R.id.thumb, "field 'thumb'", ImageView.class);
        viewHolder.videoId = (TextView) Utils.findRequiredViewAsType(view, R.id.videoId, "field 'videoId'", TextView.class);
        viewHolder.userName = (TextView) Utils.findRequiredViewAsType(view, R.id.userName, "field 'userName'", TextView.class);
        viewHolder.container = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);

        viewHolder.tvCategory = (TextView) Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        viewHolder.tvWatchTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tvWatchTime, "field 'tvWatchTime'", TextView.class);
        viewHolder.tvCoin = (TextView) Utils.findRequiredViewAsType(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        viewHolder.tvCountry = (TextView) Utils.findRequiredViewAsType(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    }

}
