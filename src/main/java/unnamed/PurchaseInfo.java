/*
 * Immutable holder for one purchase's order id, product id, token, package name, time, signature
 * and payload. Every field is set once in the constructor and then read through a getter or a
 * public final field.
 */
package unnamed;

/**
 * A store purchase as the app sends it to its server; the type argument (1 VIP, 0 coins) is not
 * sent.
 */
public class PurchaseInfo {
    private final String orderId;
    private final String productId;
    public final String purchaseToken;
    private final String packageName;
    /**
     * purchaseTime is kept as the String it was given and is never parsed here.
     */
    private final String purchaseTime;
    public final String signature;
    public final String payload;

    public PurchaseInfo(String orderId, String productId, String purchaseToken, String packageName,
                        String purchaseTime, String signature, String payload, int type) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.signature = signature;
        this.payload = payload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }
}
