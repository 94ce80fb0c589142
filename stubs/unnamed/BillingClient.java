// Stand-in for Play Billing (not available here): the billing client.
package unnamed;

import android.app.Activity;

public abstract class BillingClient {
    public abstract void querySkuDetails(SkuQuery query, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener);
}
