/*
 * Extends the base reply with a timer value, held as a string.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

public class TimerResponse extends BaseResponse {
    @SerializedName("timer")
    public String timer;
}
