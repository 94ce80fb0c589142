/*
 * Runs the same setup check as the main screen's callback, but sends the returned details to a
 * SkuDetailsListener bound to the viewer activity.
 */
package unnamed;

import java.util.Collections;

import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;

/**
 * Once billing is connected, loads the VIP subscription's details for the viewer's VIP offer.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final VideoViewerActivity activity;

    public BillingSetupListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-zero code ends here without a query.
        if (billingResult.responseCode == 0) {
            SkuQuery query = new SkuQuery();
            query.skuType = "subs";
            query.skus = Collections.singletonList("vip_item");
            activity.billingClient.querySkuDetails(query, new SkuDetailsListener(activity));
        }
    }
}
