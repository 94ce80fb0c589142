/*
 * A timeout action for one consume: when run, it reports SERVICE_TIMEOUT to the consumer with the
 * token from params, so the consumer can tell which purchase it concerns.
 */
package unnamed;

/**
 * Runs when a consume takes too long: tells the consumer it timed out.
 */
public final class ConsumeRunnable implements Runnable {
    public final PurchaseConsumer consumer;
    public final ConsumeParams params;

    public ConsumeRunnable(PurchaseConsumer consumer, ConsumeParams params) {
        this.consumer = consumer;
        this.params = params;
    }

    @Override
    public void run() {
        consumer.onConsumeResponse(BillingResponseCode.SERVICE_TIMEOUT, params.purchaseToken);
    }
}
