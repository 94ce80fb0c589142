/*
 * Maps a viewer list reply into Viewer objects plus a lastViewerId string, each null when absent.
 */
package evdero.hdcstudio.dev.evdero.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.Viewer;

public class ListViewerResponse extends BaseResponse {
    @SerializedName("viewers")
    public List<Viewer> viewers;
    @SerializedName("lastViewerId")
    public String lastViewerId;
}
