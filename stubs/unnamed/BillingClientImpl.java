// Stand-in for Play Billing (not available here): the billing client; a purchase flow is paid only after setNextPurchase.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** The store's products: the VIP subscription and the coin packs. */
    private static final List<SkuDetails> PRODUCTS = Arrays.asList(
            new SkuDetails("vip_item", "subs", "$4.99"),
            new SkuDetails("coin_1000", "inapp", "$0.99"),
            new SkuDetails("coin_5000", "inapp", "$3.99"),
            new SkuDetails("coin_12000", "inapp", "$7.99"));
    private static final Set<String> ownedTokens = Collections.synchronizedSet(new HashSet<String>());
    private static Purchase nextPurchase;

    public final Context context;
    public final UpdatesReceiver updatesReceiver = new UpdatesReceiver();
    public BillingServiceConnection serviceConnection;
    /** The store's billing service; none is bound here. */
    public Object service;
    public ExecutorService executorService;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(String versionName, Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        updatesReceiver.listener = listener;
    }

    /** Test hook: the next purchase flow returns this purchase. */
    public static void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(BillingResponseCode.OK);
            return;
        }
        connectionState = 1;
        final BillingServiceConnection connection = new BillingServiceConnection(this, listener);
        serviceConnection = connection;
        // The products are served in process, so the connection comes up without a bound service.
        handler.post(() -> connection.onServiceConnected(null, null));
    }

    @Override
    public void querySkuDetails(SkuQuery query, final SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, null);
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        // Products come from the fixed PRODUCTS list, not from a Google Play query as in Play
        // Billing.
        for (SkuDetails details : PRODUCTS) {
            if (details.type.equals(query.skuType) && query.skus.contains(details.sku)) {
                found.add(details);
            }
        }
        handler.post(() -> listener.onSkuDetailsResponse(BillingResponseCode.OK, found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            deliver(BillingResponseCode.SERVICE_DISCONNECTED, null);
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        zza.a("BillingClient", "Constructing buy intent for " + params.skuDetails.sku);
        // No purchase screen opens, unlike Play Billing: the result is the purchase set by
        // setNextPurchase, used once, or USER_CANCELED when none is set.
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase == null) {
            deliver(BillingResponseCode.USER_CANCELED, null);
        } else {
            ownedTokens.add(purchase.f());
            deliver(BillingResponseCode.OK, Collections.singletonList(purchase));
        }
        return BillingResponseCode.OK;
    }

    @Override
    public void acknowledgePurchase(AcknowledgeParams params, final AcknowledgePurchaseResponseListener listener) {
        // Ownership is checked only against tokens that launchBillingFlow stored in this process,
        // not with Google Play.
        final BillingResult result = !isReady() ? BillingResponseCode.SERVICE_DISCONNECTED
                : ownedTokens.contains(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Consumes an owned purchase so it can be bought again. */
    public BillingResult consume(ConsumeParams params) {
        // Consuming answers at once here, while Play Billing's consumeAsync answers through a
        // listener.
        return ownedTokens.remove(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
    }

    /** Runs task in the background; onTimeout runs on the main thread if it takes longer than timeoutMillis. */
    public Future<?> runAsync(Runnable task, long timeoutMillis, final Runnable onTimeout) {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(4);
        }
        try {
            final Future<?> future = executorService.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            zza.b("BillingClient", "Async task throws exception " + e);
            return null;
        }
    }

    /** The answer for work that could not be queued. */
    public BillingResult failureResult() {
        return connectionState == 0 || connectionState == 3
                ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.INTERNAL_ERROR;
    }

    private void deliver(final BillingResult result, final List<Purchase> purchases) {
        handler.post(() -> {
            PurchasesUpdatedListener listener = updatesReceiver.listener;
            if (listener != null) {
                listener.onPurchasesUpdated(result, purchases);
            }
        });
    }

    /** Hands purchase results to the app until released. */
    public static final class UpdatesReceiver {
        PurchasesUpdatedListener listener;

        public void release() {
            listener = null;
        }
    }
}
