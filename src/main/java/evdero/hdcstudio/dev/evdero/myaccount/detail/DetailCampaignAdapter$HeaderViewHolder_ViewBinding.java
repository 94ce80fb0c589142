/*
 * Connects the twelve @BindView fields of DetailCampaignAdapter.HeaderViewHolder to views in the
 * inflated header layout, and releases them. The constructor looks up each id inside the given
 * view and casts it to the field's declared type. The header layout must therefore contain every
 * one of these ids with a matching view class, or the lookup fails. unbind keeps a local copy of
 * target and clears the field first, so a second unbind throws IllegalStateException; it then
 * nulls every view field of the holder.
 */
package evdero.hdcstudio.dev.evdero.myaccount.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class DetailCampaignAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public DetailCampaignAdapter.HeaderViewHolder target;

  public DetailCampaignAdapter$HeaderViewHolder_ViewBinding(DetailCampaignAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error raised when this id is missing from the layout or
    // has the wrong type.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tvSourceName, "field 'tvSourceName'", TextView.class);
    target.tvSourceId = Utils.findRequiredViewAsType(source, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvFinishedAt = Utils.findRequiredViewAsType(source, R.id.tvFinishedAt, "field 'tvFinishedAt'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.pbState = Utils.findRequiredViewAsType(source, R.id.pbState, "field 'pbState'", ProgressBar.class);
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tvViewers, "field 'tvViewers'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before the field is cleared, so the holder's views can still be nulled afterwards.
    DetailCampaignAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvSourceName = null;
    target.tvSourceId = null;
    target.tvCreatedAt = null;
    target.tvFinishedAt = null;
    target.tvState = null;
    target.ivState = null;
    target.tvProgress = null;
    target.tvTotal = null;
    target.pbState = null;
    target.tvViewers = null;
    target.tvCategory = null;
  }
}
