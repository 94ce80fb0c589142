/*
 * Maps a blacklist reply into a list of users and a lastUserId string. Gson leaves both null when
 * the JSON lacks them.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.BlacklistUser;

public class BlackListReponse extends BaseResponse {
    @SerializedName("users")
    public List<BlacklistUser> users;
    @SerializedName("lastUserId")
    public String lastUserId;
}
