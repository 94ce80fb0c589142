// Stand-in for Play Billing (not available here): a product of the store.
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku;
    public final String type;
    public final String price;

    /**
     * Takes the fields directly; the library's SkuDetails is built by parsing JSON.
     */
    public SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    /** Price, formatted. */
    public String a() {
        return price;
    }
}
