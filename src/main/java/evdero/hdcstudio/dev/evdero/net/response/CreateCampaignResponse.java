/*
 * Adds the new campaign's id and a point string to the base fields.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class CreateCampaignResponse extends BaseResponse {
    @SerializedName("campaignId")
    public String campaignId;
    @SerializedName("point")
    public String point;
}
