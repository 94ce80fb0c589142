/*
 * Waits for billing setup, then asks for the details of the single "vip_item" subscription and
 * keeps the first result on the activity.
 */
package unnamed;

import java.util.Collections;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Once billing is connected, loads the VIP subscription's details for the drawer's VIP dialog.
 */
public final class BillingSetupCallback implements BillingClientStateListener {
    public final MainActivity activity;

    public BillingSetupCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the success code; any other result skips the query and leaves skuDetails as it was.
        if (billingResult.responseCode == 0) {
            SkuQuery query = new SkuQuery();
            query.skuType = "subs";
            query.skus = Collections.singletonList("vip_item");
            activity.billingClient.querySkuDetails(query, (result, skuDetailsList) -> {
                // A null or empty list leaves any earlier skuDetails in place.
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    activity.skuDetails = skuDetailsList.get(0);
                }
            });
        }
    }
}
