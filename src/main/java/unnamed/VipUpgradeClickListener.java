/*
 * Dismisses the VIP dialog, then launches the billing flow with the activity's stored product
 * details. The activity must already hold skuDetails when this button is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * The VIP dialog's upgrade button: closes the dialog and starts the VIP purchase flow.
 */
public final class VipUpgradeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public VipUpgradeClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first so it is not left over the purchase screen.
        dialog.dismiss();
        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
        builder.setSkuDetails(activity.skuDetails);
        activity.billingClient.launchBillingFlow(activity, builder.build());
    }
}
