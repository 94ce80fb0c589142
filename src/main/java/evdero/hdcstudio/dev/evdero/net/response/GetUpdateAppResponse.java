/*
 * Adds updateApp and forceUpdate to the base fields as strings, not booleans.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class GetUpdateAppResponse extends BaseResponse {
    @SerializedName("updateApp")
    public String updateApp;
    @SerializedName("forceUpdate")
    public String forceUpdate;
}
