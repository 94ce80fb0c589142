/*
 * Reads the JSON key "point" into a string field, alongside whatever fields the base reply
 * carries.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

/**
 * point is the user's coins after the purchase was credited.
 */
public class BuyCoinResponse extends BaseResponse {
    @SerializedName("point")
    public String point;
}
