/*
 * Receives the queried product details. When the list is non-empty, it launches the billing flow
 * for its first entry from the task's main activity; a null or empty list does nothing.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Starts the purchase flow for the coin pack whose details were queried.
 */
public final class SkuDetailsResultHandler implements SkuDetailsResponseListener {
    public final MainActivity.MainActivityTask task;

    public SkuDetailsResultHandler(MainActivity.MainActivityTask task) {
        this.task = task;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // The activity both owns the billing client and hosts the purchase screen.
            MainActivity activity = task.this$0;
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            builder.setSkuDetails(skuDetailsList.get(0));
            activity.billingClient.launchBillingFlow(activity, builder.build());
        }
    }
}
