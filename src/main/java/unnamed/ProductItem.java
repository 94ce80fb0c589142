/*
 * Gson fills each field from the JSON key of the same name; coin and price arrive as text.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A coin pack the server sells; productId is the store's product.
 */
public class ProductItem {
    @SerializedName("productId")
    public String productId;
    @SerializedName("coin")
    public String coin;
    @SerializedName("coinType")
    public String coinType;
    @SerializedName("price")
    public String price;
}
