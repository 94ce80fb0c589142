/*
 * Holds success and error_code, which every subclass reply shares, kept as raw strings.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("success")
    public String success;
    @SerializedName("error_code")
    public String errorCode;
}
