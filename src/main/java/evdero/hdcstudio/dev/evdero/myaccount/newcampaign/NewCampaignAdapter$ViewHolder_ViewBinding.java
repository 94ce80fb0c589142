/*
 * Binds a NewCampaignAdapter.ViewHolder's four view fields to children of its row view and clears
 * them again on unbind. The constructor fills the fields; unbind() can then run once.
 */
package evdero.hdcstudio.dev.evdero.myaccount.newcampaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class NewCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewCampaignAdapter.ViewHolder target;

  public NewCampaignAdapter$ViewHolder_ViewBinding(NewCampaignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // goes into that error message.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tvSourceName, "field 'tvSourceName'", TextView.class);
    target.tvSourceId = Utils.findRequiredViewAsType(source, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewCampaignAdapter.ViewHolder target = this.target;
    // Because the stored target is nulled first, a second unbind() call lands here and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvSourceName = null;
    target.tvSourceId = null;
    target.ivDelete = null;
  }
}
