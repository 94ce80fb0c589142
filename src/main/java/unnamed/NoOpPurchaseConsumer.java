/*
 * Ignores every consume result; one shared INSTANCE serves all callers, since it holds no state.
 */
package unnamed;

/**
 * The coin purchase is credited by the server, so the consume answer needs no handling.
 */
public final class NoOpPurchaseConsumer implements PurchaseConsumer {
    public static final NoOpPurchaseConsumer INSTANCE = new NoOpPurchaseConsumer();

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
