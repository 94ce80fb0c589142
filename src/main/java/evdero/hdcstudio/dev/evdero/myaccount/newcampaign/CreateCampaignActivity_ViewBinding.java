/*
 * Assigns CreateCampaignActivity's view fields from an inflated layout by id and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails if a view is
 * absent or of another type, so the layout and the field types must agree. unbind nulls every
 * field it set and drops the target, so a second call throws IllegalStateException.
 */
package evdero.hdcstudio.dev.evdero.myaccount.newcampaign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class CreateCampaignActivity_ViewBinding implements Unbinder {
  public CreateCampaignActivity target;

  public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target, View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.edValue = Utils.findRequiredViewAsType(source, R.id.edValue, "field 'edValue'", EditText.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tvSourceName, "field 'tvSourceName'", TextView.class);
    target.tvSourceId = Utils.findRequiredViewAsType(source, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
    // only verifies that the view is present in the layout
    TextView tvInputEstimate = Utils.findRequiredViewAsType(source, R.id.tvInputEstimate, "field 'tvInputEstimate'", TextView.class);
    target.tvCoinConverted = Utils.findRequiredViewAsType(source, R.id.tvCoinConverted, "field 'tvCoinConverted'", TextView.class);
    target.spnWatchTime = Utils.findRequiredViewAsType(source, R.id.spnWatchTime, "field 'spnWatchTime'", Spinner.class);
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", Spinner.class);
    target.spnCountry = Utils.findRequiredViewAsType(source, R.id.spnCountry, "field 'spnCountry'", Spinner.class);
    // The field tvCoin is bound to the layout id coin, not an id named after the field.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'tvCoin'", TextView.class);
    target.tvMaxMin = Utils.findRequiredViewAsType(source, R.id.tvMaxMin, "field 'tvMaxMin'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateCampaignActivity target = this.target;
    // target is cleared before the fields, so any repeat call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the binding no longer points the activity at its old views
    // after unbinding.
    target.btnSave = null;
    target.edValue = null;
    target.ivThumb = null;
    target.tvSourceName = null;
    target.tvSourceId = null;
    target.tvCoinConverted = null;
    target.spnWatchTime = null;
    target.spnCategory = null;
    target.spnCountry = null;
    target.tvCoin = null;
    target.tvMaxMin = null;
  }
}
