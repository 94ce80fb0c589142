/*
 * Binds the six views of one viewer row in DetailCampaignAdapter.ViewHolder and releases them.
 * Each id is looked up inside the row view and cast to the field's type, so the row layout must
 * supply all six. unbind nulls them, and it throws if the binding was already cleared.
 */
package evdero.hdcstudio.dev.evdero.myaccount.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class DetailCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DetailCampaignAdapter.ViewHolder target;

  public DetailCampaignAdapter$ViewHolder_ViewBinding(DetailCampaignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.tvViewAt = Utils.findRequiredViewAsType(source, R.id.tvViewAt, "field 'tvViewAt'", TextView.class);
    target.tvChannelId = Utils.findRequiredViewAsType(source, R.id.tvChannelId, "field 'tvChannelId'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.ivOptions, "field 'ivOptions'", ImageView.class);
    // lrVip is looked up as a LinearLayout, matching the field type that the adapter shows or
    // hides for VIP viewers.
    target.lrVip = Utils.findRequiredViewAsType(source, R.id.lrVip, "field 'lrVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailCampaignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelName = null;
    target.tvViewAt = null;
    target.tvChannelId = null;
    target.ivThumb = null;
    target.ivOptions = null;
    target.lrVip = null;
  }
}
