/*
 * Click handler that dismisses the given dialog and then starts a Play Billing purchase for the
 * activity's skuDetails, using the activity's billingClient.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.billingclient.api.SkuDetails;

import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;

public final class DismissAndPurchaseListener implements View.OnClickListener {
    public final VideoViewerActivity activity;
    public final Dialog dialog;

    public DismissAndPurchaseListener(VideoViewerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoViewerActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The dialog is dismissed even when no purchase starts.
        dialog.dismiss();
        SkuDetails skuDetails = activity.skuDetails;
        // With skuDetails still null, the click only closes the dialog.
        if (skuDetails != null) {
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            builder.setSkuDetails(skuDetails);
            BillingFlowParams params = builder.build();
            activity.billingClient.launchBillingFlow(activity, params);
        }
    }
}
