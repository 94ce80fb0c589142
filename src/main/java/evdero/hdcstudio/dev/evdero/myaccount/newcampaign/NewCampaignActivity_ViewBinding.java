/*
 * Assigns NewCampaignActivity's view fields from an inflated layout and clears them on unbind.
 * Each lookup fails if its id is missing or the view has another type; recyclerView is bound to
 * the id rcvCampaignResult. unbind nulls all five fields and the target, so a second call throws
 * IllegalStateException.
 */
package evdero.hdcstudio.dev.evdero.myaccount.newcampaign;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class NewCampaignActivity_ViewBinding implements Unbinder {
  public NewCampaignActivity target;

  public NewCampaignActivity_ViewBinding(NewCampaignActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcvCampaignResult, "field 'recyclerView'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCampaignActivity target = this.target;
    // Clearing target before the fields is what makes a repeat unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.pbLoadMore = null;
    target.tvGuide = null;
    target.tvHistory = null;
  }
}
