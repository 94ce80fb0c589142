/*
 * Handles the create-campaign response on behalf of CreateCampaignActivity. Both outcomes first
 * hide its loading view. Success passes a success extra to MainActivity, and failure chooses by
 * code between the duplicate dialog and the given message.
 */
package unnamed;

import android.content.Intent;

import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.CreateCampaignActivity;
import evdero.hdcstudio.dev.evdero.net.response.CreateCampaignResponse;

/**
 * On success keeps the coins left and goes back to MainActivity, whose Campaign tab reloads.
 */
public class CampaignCreateCallback implements ResponseCallback<CreateCampaignResponse> {
    /**
     * The server's answer when the user already runs a campaign for the video.
     */
    public static final int DUPLICATE_CAMPAIGN = 605;

    public final CreateCampaignActivity activity;

    /**
     * campaign is accepted but not kept.
     */
    public CampaignCreateCallback(CreateCampaignActivity activity, CampaignResult campaign) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CreateCampaignResponse response) {
        activity.hideLoading();
        // From here on, every screen that reads SubExApplication.userPoint sees the balance the
        // server returned.
        SubExApplication.userPoint = response.point;
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the back stack and closes the
        // screens above it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("intent_key_is_success", true);
        activity.startActivity(intent);
    }

    @Override
    public void onError(String message, int code) {
        activity.hideLoading();
        // Only code 605 gets the dialog; any other code shows the message text as it was given.
        if (code == DUPLICATE_CAMPAIGN) {
            activity.showDuplicateDialog();
        } else {
            activity.showMessage(message);
        }
    }
}
