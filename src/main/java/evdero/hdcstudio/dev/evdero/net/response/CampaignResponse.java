/*
 * Carries one campaign's fields as Gson reads them from JSON, all as strings. Counts such as
 * progress and total, and both timestamps, must be parsed by whoever reads them. Being
 * Serializable lets an instance be put whole into an Intent extra or Bundle.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignResponse implements Serializable {
    @SerializedName("campaignId")
    public String campaignId;
    @SerializedName("thumbUrl")
    public String thumbUrl;
    /**
     * The Java names differ from the JSON keys here and for videoId, videoTime, createAt and
     * finishedAt. The Java field can be renamed freely, but the annotation value must keep
     * matching the server key.
     */
    @SerializedName("videoName")
    public String sourceName;
    @SerializedName("videoId")
    public String sourceId;
    @SerializedName("videoTime")
    public String time;
    @SerializedName("countryId")
    public String countryId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("type")
    public String type;
    @SerializedName("progress")
    public String progress;
    @SerializedName("total")
    public String total;
    @SerializedName("createAt")
    public String timeCreate;
    @SerializedName("finishedAt")
    public String timeFinish;
}
