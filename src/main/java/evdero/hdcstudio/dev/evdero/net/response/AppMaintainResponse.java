/*
 * Adds a status string from the JSON reply to the base fields.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class AppMaintainResponse extends BaseResponse {
    @SerializedName("status")
    public String status;
}
