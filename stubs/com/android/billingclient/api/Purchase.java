// Stand-in for Play Billing (not available here): a purchase, read from the store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    /** Signature of the JSON. */
    public final String b;
    private final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.c = new JSONObject(json);
        this.b = signature;
    }

    /** Developer payload. */
    public String a() {
        return c.optString("developerPayload");
    }

    public String b() {
        return c.optString("packageName");
    }

    public String c() {
        return c.optString("orderId");
    }

    /** Purchase state: 1 purchased, 2 pending (store state 4). */
    public int d() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public long e() {
        return c.optLong("purchaseTime");
    }

    /** Purchase token. */
    public String f() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** Product id. */
    public String g() {
        return c.optString("productId");
    }

    public boolean h() {
        return c.optBoolean("acknowledged", true);
    }
}
