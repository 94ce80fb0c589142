/*
 * Callback contract that receives a consume result with the consumed purchase's token.
 */
package unnamed;

/**
 * Told the answer to consuming a purchase.
 */
public interface PurchaseConsumer {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
