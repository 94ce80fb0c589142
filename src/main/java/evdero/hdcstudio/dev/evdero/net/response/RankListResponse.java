/*
 * Maps a rank list reply into RankUser objects plus a lastUserId string, null when absent.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.RankUser;

public class RankListResponse extends BaseResponse {
    @SerializedName("users")
    public List<RankUser> users;
    @SerializedName("lastUserId")
    public String lastUserId;
}
