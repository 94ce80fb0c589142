package unnamed;

/**
 * A store purchase as the app sends it to its server. type is 1 for the VIP subscription, 0 for
 * coins.
 */
public class PurchaseInfo {
    private final String orderId;
    private final String productId;
    public final String purchaseToken;
    private final String packageName;
    private final String purchaseTime;
    public final String signature;
    public final String payload;
    public final int type;

    public PurchaseInfo(String orderId, String productId, String purchaseToken, String packageName,
                        String purchaseTime, String signature, String payload, int type) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.signature = signature;
        this.payload = payload;
        this.type = type;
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
