/*
 * Extends the base reply with a point value, kept as a string.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class InvitedRewardResponse extends BaseResponse {
    @SerializedName("point")
    public String point;
}
