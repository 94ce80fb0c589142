/*
 * Maps the login reply: server-set values such as coin amounts, timers, player type, VIP settings
 * and campaign limits, all as strings. It also holds the user's info, an access token and a list
 * of API key strings. Callers must parse the numeric strings themselves.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.UserInfo;

public class LoginResponse extends BaseResponse {
    @SerializedName("searchMode")
    public String searchMode;
    @SerializedName("coinReceiveWatchAds")
    public String coinReceiveWatchAds;
    @SerializedName("coinCreateCampaign")
    public String coinCreateCampaign;
    @SerializedName("coinReceiveCampaign")
    public String coinReceiveCampaign;
    @SerializedName("updateApp")
    public String updateApp;
    @SerializedName("timer")
    public String timer;
    @SerializedName("playerType")
    public String playerType;
    @SerializedName("vipAddOn")
    public String vipAddOn;
    @SerializedName("vipTimer")
    public String vipTimer;
    /**
     * The key read here is userInfor, while GetUserInfoResponse reads userInfo. Each annotation
     * must match the key its own reply uses.
     */
    @SerializedName("userInfor")
    public UserInfo userInfor;
    @SerializedName("campaignMax")
    public String campaignMax;
    @SerializedName("campaignMin")
    public String campaignMin;
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("apiKey")
    public List<String> apiKey;
}
