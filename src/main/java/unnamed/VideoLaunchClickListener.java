/*
 * Resumes video viewing from a running service when its attached view is clicked. If the service's
 * shouldResume flag is set, its saved video, campaign, filter, watch-time and coin values go into
 * an intent for the video viewer, which is started; the current time is saved as endTime and the
 * service stops itself. Otherwise the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import evdero.hdcstudio.dev.evdero.android_service.ResumeApplicationService;
import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

public class VideoLaunchClickListener implements View.OnClickListener{
    public final ResumeApplicationService service;

    public VideoLaunchClickListener(ResumeApplicationService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (this.service.shouldResume) {
            Intent intent = new Intent(this.service, VideoViewerActivity.class);
            intent.putExtra("orderBy", this.service.orderBy);
            intent.putExtra("videoId", this.service.videoId);
            intent.putExtra("campaignId", this.service.campaignId);
            intent.putExtra("category", this.service.category);
            intent.putExtra("category_value", this.service.categoryValue);
            intent.putExtra("country", this.service.country);
            intent.putExtra("country_value", this.service.countryValue);
            intent.putExtra("watchTime", this.service.watchTime);
            intent.putExtra("coinForVid", this.service.coinForVid);
            // Always true here, whatever the service holds.
            intent.putExtra("isSubscribe", true);
            // Started from a service, so the activity needs its own task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.service.startActivity(intent);
            // Stored as epoch milliseconds in string form, written before the service stops.
            PreferenceHelper.putString("endTime",
                    "" + System.currentTimeMillis());
            this.service.stopSelf();
        }
    }
}
