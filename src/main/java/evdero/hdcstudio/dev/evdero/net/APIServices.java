/*
 * Declares the Retrofit endpoints the app posts to: login, campaign listing, creation, progress
 * and deletion, viewer and rank lists, blacklisting a user, subscription updates and checks, coin
 * purchase items, update checks and invite rewards. Each method sends its map as form-encoded
 * fields in a POST body. Each returns a Retrofit Call that the caller executes or enqueues. The
 * reply is converted into the named response class; the ones extending BaseResponse also carry
 * success and error_code. The map keys are not fixed here, so each caller must build the fields
 * the server expects.
 */
package evdero.hdcstudio.dev.evdero.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.BlackListReponse;
import evdero.hdcstudio.dev.evdero.net.response.CreateCampaignResponse;
import evdero.hdcstudio.dev.evdero.net.response.GetUpdateAppResponse;
import evdero.hdcstudio.dev.evdero.net.response.InvitedRewardResponse;
import evdero.hdcstudio.dev.evdero.net.response.ListCampaignResponse;
import evdero.hdcstudio.dev.evdero.net.response.ListViewerResponse;
import evdero.hdcstudio.dev.evdero.net.response.LoginResponse;
import evdero.hdcstudio.dev.evdero.net.response.RankListResponse;
import evdero.hdcstudio.dev.evdero.net.response.ReportUserResponse;
import evdero.hdcstudio.dev.evdero.net.response.SubViewResponse;
import evdero.hdcstudio.dev.evdero.net.response.WatchVideoAdsResponse;

import unnamed.BuyCoinResponse;
import unnamed.ItemsResponse;

public interface APIServices {
    @FormUrlEncoded
    @POST("/users.logInvaaa3")
    Call<LoginResponse> login(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/campaign.getAllMyCampaigns")
    Call<ListCampaignResponse> getMyCampaign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/campaign.getAllViewCampaigns")
    Call<ListCampaignResponse> getAllViewCampaign(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/campaign.subOrView")
    Call<SubViewResponse> subOrView(@FieldMap Map<String, String> stringMap);

    /**
     * This path has no leading slash, unlike the others. Retrofit therefore resolves it against
     * the base URL's path rather than the host root, and the two only agree when the base URL has
     * no path.
     */
    @FormUrlEncoded
    @POST("campaign.updateCampaignProgress")
    Call<BaseResponse> startViewVideo(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/campaign.createNewvaaa3")
    Call<CreateCampaignResponse> createCampaign(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/campaign.deletevaaa3")
    Call<BaseResponse> removeCampaign(@FieldMap Map<String, String> stringMap);

    /**
     * The ad reward reply is read into WatchVideoAdsResponse, whose point field comes back as a
     * string.
     */
    @FormUrlEncoded
    @POST("/watchVideoCoin")
    Call<WatchVideoAdsResponse> watchVideoAds(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/getViewsSubsRank")
    Call<RankListResponse> getRankList(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/campaign.getListViewers")
    Call<ListViewerResponse> getListViewers(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/addUserToBlackList")
    Call<ReportUserResponse> reportUser(@FieldMap Map<String, String> stringMap);

    /**
     * Shares the blacklist reply shape, with its users list and lastUserId, described in
     * BlackListReponse.
     */
    @FormUrlEncoded
    @POST("/getBlackList")
    Call<BlackListReponse> getBlacklist(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/updateSubscriptionStatus")
    Call<BaseResponse> updateSubscription(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/subscriptionVerify")
    Call<BaseResponse> verifySubscription(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/getIAPItems")
    Call<ItemsResponse> getBuyCoinItems(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/iapv2")
    Call<BuyCoinResponse> buyCoinItem(@FieldMap Map<String, String> stringMap);

    @FormUrlEncoded
    @POST("/getUpdateApp")
    Call<GetUpdateAppResponse> getUpdateApp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/turnOffNotiInvite")
    Call<BaseResponse> turnOffInviteNoti(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/invite")
    Call<InvitedRewardResponse> invitedReward(@FieldMap Map<String, String> map);

}
