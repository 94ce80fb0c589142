// Stand-in for Play Billing (not available here): receives the answer to an acknowledgement.
package unnamed;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
