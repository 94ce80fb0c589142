// Stand-in for Play Billing (not available here): told when the billing connection is set up.
package unnamed;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
