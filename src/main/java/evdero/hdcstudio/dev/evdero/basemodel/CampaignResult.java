/*
 * Wraps the inherited campaign fields in getters, some returning the raw text and some display
 * text. The display getters resolve the category and country indexes through entry(), which reads
 * a string-array resource from SubExApplication.appContext, so that context must be set before
 * they are called.
 */
package evdero.hdcstudio.dev.evdero.basemodel;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.net.response.CampaignResponse;

/**
 * A campaign row: a video with its total views, watch time (seconds), category (type) and
 * country, the last two as indexes into the category and country lists.
 */
public class CampaignResult extends CampaignResponse {

    public CampaignResult() {
    }

    /** A video found from its URL: its title is not known, so it is sent and kept as "". */
    public CampaignResult(String videoId, String thumb) {
        this.sourceId = videoId;
        this.thumbUrl = thumb;
        this.sourceName = "";
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getThumb() {
        return thumbUrl;
    }

    public String getTotal() {
        return total;
    }

    public String getVideoTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getCountry() {
        return countryId;
    }

    public String getTypeDisplay() {
        return entry(R.array.categories, type);
    }

    public String getCountryDisplay() {
        return entry(R.array.countries, countryId);
    }

    public String getVideoTimeDisplay() {
        // Example: "30" becomes "30 seconds", while a null or empty time gives "" rather than "
        // seconds".
        return time == null || time.isEmpty() ? "" : time + " seconds";
    }

    /**
     * The name at an index given as text, "" when there is none.
     */
    public static String entry(int arrayId, String index) {
        // The array is loaded again on every call; nothing is cached.
        String[] names = SubExApplication.appContext.getResources().getStringArray(arrayId);
        try {
            // Example: with four names, "2" returns names[2], while "4", "-1", "abc" or null all
            // return "". Integer.parseInt throws NumberFormatException on null as well.
            int i = Integer.parseInt(index);
            return i >= 0 && i < names.length ? names[i] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
