/*
 * Maps a campaign list reply into CampaignInfo objects and a lastCampaignId string, either null
 * when absent from the JSON.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;

public class ListCampaignResponse extends BaseResponse {
    @SerializedName("campaigns")
    public List<CampaignInfo> campaigns;
    @SerializedName("lastCampaignId")
    public String lastCampaignId;
}
