/*
 * Logs a warning whenever acknowledging a purchase returns a nonzero response code; the one shared
 * instance keeps no state, so it serves every acknowledgement.
 */
package unnamed;

import android.util.Log;

/**
 * Told the answer to acknowledging the VIP purchase; a refusal is logged.
 */
public final class PurchaseAcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public static final PurchaseAcknowledgeCallback INSTANCE = new PurchaseAcknowledgeCallback();

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.responseCode != 0) {
            Log.w("Billing", "Acknowledge failed: " + billingResult.responseCode);
        }
    }
}
