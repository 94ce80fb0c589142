/*
 * Extends the base reply with a version string read from JSON.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse extends BaseResponse {
    @SerializedName("version")
    public String version;
}
