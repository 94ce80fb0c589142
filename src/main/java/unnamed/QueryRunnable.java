/*
 * Runs a consume call on whatever thread runs it. It then posts the result, paired with the
 * purchase token from params, onto the main looper, so the consumer is always called on the UI
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Background work of a consume: consumes the purchase and hands the answer to the consumer on the
 * main thread.
 */
public final class QueryRunnable implements Runnable {
    public final BillingClientImpl client;
    public final ConsumeParams params;
    public final PurchaseConsumer consumer;

    public QueryRunnable(BillingClientImpl client, ConsumeParams params, PurchaseConsumer consumer) {
        this.client = client;
        this.params = params;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        final BillingResult result = client.consume(params);
        new Handler(Looper.getMainLooper()).post(() -> consumer.onConsumeResponse(result, params.purchaseToken));
    }
}
