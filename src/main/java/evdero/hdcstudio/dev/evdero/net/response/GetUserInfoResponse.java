/*
 * Reads the JSON userInfo object into the Java field named user.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import unnamed.UserInfo;

public class GetUserInfoResponse extends BaseResponse {
    @SerializedName("userInfo")
    public UserInfo user;
}
