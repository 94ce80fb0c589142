/*
 * Applies a campaign list response to a VideoWatchFragment. The first campaign's video, labels and
 * coin reward are copied into the fragment's fields and views. The player is then loaded or cued,
 * and the wait countdown is reset. An empty list or an error only shows a toast.
 */
package unnamed;

import android.widget.Toast;

import java.util.List;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.ListCampaignResponse;

public class CampaignLoadCallback implements ResponseCallback {
    public final VideoWatchFragment owner;

    public CampaignLoadCallback(VideoWatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        final ListCampaignResponse listCampaignResponse = (ListCampaignResponse) baseResponse;
        List<CampaignInfo> _campaigns = CommonUtils.toList(listCampaignResponse.campaigns);
        // Only the first campaign is used; any later entries are ignored.
        if (_campaigns.size() > 0) {
            // The previous countdown is cancelled and dropped before initWaitTime runs, so the old
            // video's timer does not keep running.
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
                owner.countDownTimer = null;
            }

            owner.notifyPending = true;

            owner.videoId = _campaigns.get(0).getSourceId();


            owner.category = _campaigns.get(0).getTypeDisplay();


            owner.categoryText.setText(owner.category);

            owner.country = _campaigns.get(0).getCountryDisplay();

            owner.countryText.setText(owner.country);

            owner.watchTime = _campaigns.get(0).getVideoTimeDisplay();

            owner.watchTimeText.setText(owner.watchTime);


            // Coins scale with video length: getVideoTime divided by 60, times the rate in
            // coinReceiveCampaign, rounded. For "90" and "10", 90 / 60 * 10 = 15.0 gives "15". A
            // non-numeric video time skips this block and keeps the previous coinForVid. A
            // non-numeric rate throws NumberFormatException.
            if (CommonUtils.isNumeric(_campaigns.get(0).getVideoTime())) {
                final double LM = Double.parseDouble(SubExApplication.coinReceiveCampaign);
                final double _LM = Double.parseDouble(_campaigns.get(0).getVideoTime()) / 60.0 * LM;

                owner.coinForVid = String.valueOf(Math.round(_LM));
            }


            owner.coinText.setText(owner.coinForVid);

            // autoPlay picks loadVideo, which starts playback, over cueVideo, which only prepares
            // the video.
            if (owner.autoPlay) {
                owner.youTubePlayer.loadVideo(owner.videoId);
            } else {
                owner.youTubePlayer.cueVideo(owner.videoId);
            }

            owner.paused = false;

            // initWaitTime runs first because waitSeconds is read just below for the progress
            // text.
            owner.initWaitTime();

            owner.progressView.setProgress(0);
            owner.progressView.invalidate();


            owner.progressView.setText(String.valueOf(owner.waitSeconds));

            owner.campaignId = listCampaignResponse.lastCampaignId;

            owner.requesting = false;

            if (owner.autoPlay) {
                owner.youTubePlayer.play();
            }
        } else {
            Toast.makeText(owner.getActivity(), R.string.string_no_campaign_loaded_message, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onError(String msg, int code) {
        // msg and code are ignored; every error shows the same toast.
        Toast.makeText(owner.getContext(), owner.getString(R.string.string_load_campaign_error), Toast.LENGTH_LONG).show();
    }
}
