/*
 * Exposes the campaign-level fields inherited through CampaignResult as getters; each one returns
 * the stored string unchanged, with no formatting or parsing.
 */
package evdero.hdcstudio.dev.evdero.basemodel;

/**
 * A campaign row as the server lists it, with its owner, progress and times (seconds).
 */
public class CampaignInfo extends CampaignResult {

    public String getCampagnId() {
        return campaignId;
    }

    public String getUserName() {
        return userName;
    }

    public String getProgress() {
        return progress;
    }

    public String getTimeCreate() {
        return timeCreate;
    }

    public String getTimeFinish() {
        return timeFinish;
    }
}
