/*
 * The constructor looks up the recyclerView view, drops the result, then throws
 * NullPointerException through throw null. Unbind always throws IllegalStateException, so neither
 * call finishes normally.
 */
package evdero.hdcstudio.dev.evdero.myaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class ChannelCampaignFragment_ViewBinding implements Unbinder {
  public ChannelCampaignFragment_ViewBinding(ChannelCampaignFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
