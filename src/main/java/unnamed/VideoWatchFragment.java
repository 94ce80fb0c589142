/*
 * Runs one video-watch step of a campaign: it shows the campaign's details, plays the video in an
 * embedded YouTube player or in the YouTube app, and tells the host activity when the required
 * wait has passed. onViewCreated reads the arguments and sets waitSeconds through initWaitTime. In
 * the embedded player, playbackListener reports the view once and drives a CountDownTimer that
 * pauses and resumes with playback. The external path runs onClick, verifyAndOpenVideo,
 * openYoutubeVideo, which starts ResumeApplicationService and records startTime, and onResume then
 * compares a stored end time with it. A skip, a player error or a full campaign loads another
 * campaign through sendCampaignRequest.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.Objects;
import java.util.Random;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.android_service.ResumeApplicationService;
import evdero.hdcstudio.dev.evdero.earncoin.view.ProgressView;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

public class VideoWatchFragment extends BaseFragment implements View.OnClickListener {
    public static final int ZERO_VALUE = 0;
    /**
     * Guards listener.onWatchCompleted so it fires at most once per fragment; both timers'
     * onFinish and onResume check and clear it.
     */
    public boolean notifyPending = true;
    public String videoId;
    public String category = "";
    public String watchTime = "";
    public String coinForVid = "";
    public String country = "";
    /**
     * countryValue and categoryValue come from the arguments and are sent as strings by
     * sendCampaignRequest and as ints to ResumeApplicationService.
     */
    public int countryValue = ZERO_VALUE;

    public View rootView;
    public CheckBox autoCommentCheck;
    public ProgressView progressView;
    /**
     * Only one countdown is kept: each new timer cancels and replaces the previous one, and
     * onPaused and onPause cancel it.
     */
    public CountDownTimer countDownTimer;
    public Button skipButton;
    /**
     * True while the video is watched outside this fragment; set by openYoutubeVideo or the
     * isSubscribe argument, and checked in onResume.
     */
    public boolean watching = false;
    /**
     * Skipping loads another campaign without telling the listener that this one was watched.
     */
    public View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendCampaignRequest();
        }
    };

    public YouTubePlayer youTubePlayer;
    /**
     * Only a player error acts, by loading another campaign; the other player states are ignored.
     */
    public YouTubePlayer.PlayerStateChangeListener stateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            sendCampaignRequest();
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onVideoEnded() {
        }
    };

    public TextView categoryText;
    /**
     * Set when onPaused cancels a running timer and never cleared in this class, so after the
     * first pause every onPlaying takes the resume branch.
     */
    public boolean paused = false;
    /**
     * Seconds left on the countdown, rewritten on each tick and used as the length of the resumed
     * timer.
     */
    public int remainingSeconds;
    public SwitchCompat autoPlaySwitch;
    public boolean autoPlay = false;
    /**
     * Set before the first reportVideoView call and not reset, so the view is reported at most
     * once whether playback starts in the embedded player or the external app.
     */
    public boolean requesting = false;

    public final YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
            // A timer cancelled in onPaused() resumes here with only the remaining time. Otherwise
            // this is the first run: the view is reported once and a full countdown starts.
            if (paused) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // The resumed timer runs remainingSeconds but uses the same formula as the full
                // one, so the circle continues where it stopped: with waitSeconds 60 and 31
                // seconds left, a tick at 31000 ms gives (61000 - 31000) * 360 / 60000 + 6 = 186
                // degrees.
                countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Elapsed share of the wait time, in degrees of the progress circle
                        long progress = (((waitSeconds + 1) * 1000 - millisUntilFinished) * 360L) / (waitSeconds * 1000) + 360 / waitSeconds;
                        progressView.setProgress((int) progress);
                        String showText = String.valueOf((int) (millisUntilFinished / 1000) - 1);
                        // Stores one more than the shown digit, so a resume after pausing at text
                        // 30 runs 31 seconds.
                        remainingSeconds = Integer.valueOf(showText) + 1;
                        // In the last second showText is -1; the text keeps its last value while
                        // remainingSeconds drops to 0.
                        if ((millisUntilFinished / 1000) - 1 >= 0) {
                            progressView.setText(showText);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A full circle is forced at the end regardless of the last tick's value.
                        progressView.setProgress(360);
                        if (listener != null && notifyPending) {
                            notifyPending = false;
                            listener.onWatchCompleted(campaignId, coinForVid, autoPlay);
                        }
                    }
                };
                countDownTimer.start();
            } else {
                if (!requesting) {
                    requesting = true;
                    // The first play reports the view; success needs no action, and an error,
                    // shown as the campaign being full, either loads the next campaign at once in
                    // autoplay mode or waits for the dialog's OK.
                    ApiClient.reportVideoView(campaignId, SubExApplication.userInfoExtra, new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                        }

                        @Override
                        public void onError(String message, int errorCode) {
                            if (autoPlay) {
                                showToast(R.string.campaign_full);
                                sendCampaignRequest();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setCancelable(false).setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sendCampaignRequest();
                                    }
                                }).setMessage(R.string.campaign_full);
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                    });
                }

                // The countdown below starts whatever the report's outcome.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // The full timer runs waitSeconds + 1 seconds so the shown count reaches 0 before
                // onFinish. With waitSeconds 60, a tick at 61000 ms gives 0 + 360 / 60 = 6 degrees
                // and text 60, and a tick at 31000 ms gives 186 degrees and text 30.
                countDownTimer = new CountDownTimer((waitSeconds + 1) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Elapsed share of the wait time, in degrees of the progress circle
                        long progress = (((waitSeconds + 1) * 1000 - millisUntilFinished) * 360L) / (waitSeconds * 1000) + 360 / waitSeconds;
                        progressView.setProgress((int) progress);
                        String showText = String.valueOf((int) (millisUntilFinished / 1000) - 1);
                        remainingSeconds = Integer.valueOf(showText) + 1;
                        if ((millisUntilFinished / 1000) - 1 >= 0) {
                            progressView.setText(showText);
                        }
                    }

                    @Override
                    public void onFinish() {
                        progressView.setProgress(360);
                        if (listener != null && notifyPending) {
                            notifyPending = false;
                            listener.onWatchCompleted(campaignId, coinForVid, autoPlay);
                        }
                    }
                };
                countDownTimer.start();
            }
        }

        @Override
        public void onBuffering(boolean b) {
        }

        @Override
        public void onPaused() {
            // The timer is stopped and paused is set only if a countdown exists. The next
            // onPlaying() then resumes from remainingSeconds.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                paused = true;
            }
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onSeekTo(int i) {
        }
    };
    /**
     * Set in onAttach to the host activity; receives onWatchCompleted.
     */
    public VideoWatchListener listener;
    /**
     * Default wait, replaced by initWaitTime; it is a divisor in the progress formula.
     */
    public int waitSeconds = 60;
    public String campaignId = String.valueOf(Integer.MAX_VALUE);
    public TextView watchTimeText;
    public TextView coinText;
    public int categoryValue = 0;
    public TextView countryText;
    public Button goYoutubeButton;
    /**
     * Whether the notice before the external watch has been shown; it starts equal to watching, so
     * an already-running watch skips it.
     */
    public boolean introShown = false;
    /**
     * Reset by openYoutubeVideo when the external app is opened; onResume measures the watch from
     * it.
     */
    public long startTime = System.currentTimeMillis();
    public String orderBy = "1";
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };

    public VideoWatchFragment() {

    }

    /**
     * Requests campaigns with the current filters, the current campaignId and orderBy;
     * CampaignLoadCallback gets this fragment to act on the response.
     */
    public void sendCampaignRequest() {
        ApiClient.loadCampaigns("" + countryValue, "" + categoryValue, campaignId, "1", orderBy, new CampaignLoadCallback(this));
    }

    /**
     * Sets waitSeconds and remainingSeconds together; onViewCreated calls it before showing the
     * wait. Without a coin value the wait is random, from 60 to 79 seconds.
     */
    public final void initWaitTime() {
        if (CommonUtils.hasValue(coinForVid)) {
            // coinReceiveCampaign must parse as a non-zero integer: a non-number throws
            // NumberFormatException and zero an ArithmeticException in the division.
            int maxCoin = Integer.parseInt(SubExApplication.coinReceiveCampaign);
            // The wait scales with the reward. For example, coinForVid "30" with coinReceiveCampaign
            // "10" gives 30 * 60 / 10 = 180 seconds. It is at least one second, since the timer
            // divides by it.
            waitSeconds = Math.max(1, Integer.valueOf(coinForVid) * 60 / maxCoin);
        } else {
            Random r = new Random();
            waitSeconds = 60 + r.nextInt(20);
        }
        remainingSeconds = waitSeconds;
    }

    /**
     * On Android M and later without the overlay permission, it only opens the permission screen
     * with request code 100 and returns, so the user must tap again afterwards. Otherwise it
     * starts ResumeApplicationService with the campaign data and wait time, marks the watch as
     * running, records startTime and opens the video.
     */
    public final void openYoutubeVideo() {
        Context context = requireContext();
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            startActivityForResult(intent, 100);
            result = false;
        } else {
            Intent intent = new Intent(context, ResumeApplicationService.class);
            intent.putExtra("videoId", videoId);
            intent.putExtra("campaignId", campaignId);
            intent.putExtra("orderBy", orderBy);
            intent.putExtra("category", category);
            intent.putExtra("watchTime", watchTime);
            intent.putExtra("coinForVid", coinForVid);
            intent.putExtra("category_value", categoryValue);
            intent.putExtra("country", country);
            intent.putExtra("country_value", countryValue);
            intent.putExtra("timeWaitView", waitSeconds);
            requireContext().startService(intent);
            result = true;

        }

        if (result) {
            watching = true;
            startTime = System.currentTimeMillis();
            // The YouTube app is tried first; if it is not installed, ActivityNotFoundException
            // falls back to any app that can view the URL.
            String url = String.format("http://www.youtube.com/video/%s", videoId);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }
    }

    /**
     * Reports the view before opening the video and opens it only if the report succeeds. Once
     * requesting is set, later calls open the video directly without reporting again.
     */
    public final void verifyAndOpenVideo() {
        if (!requesting) {
            requesting = true;
            showProgress(getString(R.string.loading), false);
            ApiClient.reportVideoView(campaignId, SubExApplication.userInfoExtra, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    dismissProgress();
                    openYoutubeVideo();
                }

                @Override
                public void onError(String message, int errorCode) {
                    dismissProgress();
                    if (autoPlay) {
                        showToast(R.string.campaign_full);
                        sendCampaignRequest();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setCancelable(false).setPositiveButton(R.string.str_ok, new RetryClickListener(VideoWatchFragment.this)).setMessage(R.string.campaign_full);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });
        } else {
            openYoutubeVideo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoWatchListener; otherwise attaching fails with a
        // RuntimeException.
        if (!(context instanceof VideoWatchListener)) {
            throw new RuntimeException(context + " should implement " + VideoWatchListener.class.getSimpleName());
        }
        listener = (VideoWatchListener) context;
    }

    /**
     * Binds the views and listeners, then adds a YouTubePlayerSupportFragment into youtube_layout
     * and initialises it with the stored API key; PlayerInitListener gets this fragment to set up
     * the player. onViewCreated relies on the views bound here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_earn_view, container, false);

        autoCommentCheck = rootView.findViewById(R.id.auto_comment);
        progressView = rootView.findViewById(R.id.progress_view);
        skipButton = rootView.findViewById(R.id.skip);
        skipButton.setOnClickListener(skipClickListener);
        autoCommentCheck.setOnCheckedChangeListener(checkedChangeListener);

        categoryText = rootView.findViewById(R.id.tvCategory);
        countryText = rootView.findViewById(R.id.tvCountry);
        watchTimeText = rootView.findViewById(R.id.tvWatchTime);
        coinText = rootView.findViewById(R.id.tvCoin);
        goYoutubeButton = rootView.findViewById(R.id.btnGoYoutube);
        goYoutubeButton.setOnClickListener(this);

        autoPlaySwitch = rootView.findViewById(R.id.autoPlay);
        autoPlaySwitch.setOnCheckedChangeListener(new AutoPlayCheckListener(this));

        YouTubePlayerSupportFragment frag =
                new YouTubePlayerSupportFragment();
        FragmentManager fragmentManager = getFragmentManager();
        // Throws NullPointerException if the fragment has no FragmentManager, before any
        // transaction starts.
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.youtube_layout, frag);
        transaction.commit();

        String developerKey = ApiKeyHolder.apiKey;
        PlayerInitListener initListener = new PlayerInitListener(this);
        frag.initialize(developerKey, initListener);

        return rootView;
    }

    @Override
    public void onPause() {
        // Cancels the timer without setting paused or clearing countDownTimer; remainingSeconds
        // keeps the last tick's value.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        // The service started by openYoutubeVideo is stopped whenever the fragment comes back to
        // the foreground.
        super.onResume();
        Intent startIntent0 = new Intent(requireContext(), ResumeApplicationService.class);
        requireContext().stopService(startIntent0);

        Intent stopIntent = new Intent(requireContext(), ResumeApplicationService.class);
        requireContext().stopService(stopIntent);

        // The watch counts as done when the stored endTime is at least waitSeconds after
        // startTime. For example, waitSeconds 60, startTime 1000 and endTime 62000 give 61000 >=
        // 60000, so it is done; a missing endTime counts as not done.
        if (watching) {
            String endTime0 = PreferenceHelper.getString("endTime");
            boolean finishedWatch;
            if (!TextUtils.isEmpty(endTime0)) {
                long endTime = Long.valueOf(endTime0);
                finishedWatch = endTime - startTime >= Integer.valueOf(waitSeconds) * 1000;
            } else {
                finishedWatch = false;
            }

            if (finishedWatch) {
                // With no videoId nothing happens, and watching stays true.
                if (videoId != null && videoId.length() > 0) {
                    watching = false;
                    progressView.setProgress(360);
                    if (listener != null && notifyPending) {
                        notifyPending = false;
                        listener.onWatchCompleted(campaignId, coinForVid, autoPlay);
                    }
                }
            } else {
                // If not finished, watching stays true so the check repeats on the next resume,
                // and a dialog offers to watch again or cancel.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_create_campaign, null);
                Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                Button btnOK = dialogView.findViewById(R.id.btnAgree);
                btnOK.setText(R.string.watch);

                TextView contentView = dialogView.findViewById(R.id.tvContent);
                contentView.setText(R.string.no_watch_video);
                builder.setTitle(R.string.attention);
                builder.setView(dialogView);
                Dialog walletDialog = builder.create();

                walletDialog.show();

                btnOK.setOnClickListener(new ConfirmClickListener(this, walletDialog));
                btnCancel.setOnClickListener(new CancelClickListener(this, walletDialog));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The arguments bundle must be present and the pref_player_type preference non-null, or
        // this throws NullPointerException.
        Bundle arguments = getArguments();
        videoId = arguments.getString("videoId");
        campaignId = arguments.getString("campaignId");
        orderBy = arguments.getString("orderBy");
        category = arguments.getString("category");
        watchTime = arguments.getString("watchTime");
        coinForVid = arguments.getString("coinForVid");
        categoryValue = arguments.getInt("category_value");
        country = arguments.getString("country");
        countryValue = arguments.getInt("country_value");
        watching = arguments.getBoolean("isSubscribe");
        introShown = watching;
        String playerType = PreferenceHelper.getString("pref_player_type");
        // Player type 1 hides the button that opens the external app.
        goYoutubeButton.setVisibility(playerType.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
        // initWaitTime must run before the progress text, which shows the full wait.
        initWaitTime();
        progressView.setProgress(ZERO_VALUE);
        progressView.setText("" + waitSeconds);
        categoryText.setText(category);
        countryText.setText(country);
        coinText.setText(coinForVid);
        watchTimeText.setText(watchTime);
        countryText.setVisibility(TextUtils.isEmpty(country) ? View.GONE : View.VISIBLE);
        categoryText.setVisibility(TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The first press shows a notice with confirm and cancel handlers; later presses go
        // straight to verifyAndOpenVideo.
        if (v.getId() == R.id.btnGoYoutube) {
            if (!introShown) {
                introShown = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_create_campaign, null);
                Button btnOK = dialogView.findViewById(R.id.btnAgree);
                Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                TextView contentView = dialogView.findViewById(R.id.tvContent);
                contentView.setText(R.string.before_view_notice);
                builder.setTitle(R.string.attention);
                builder.setView(dialogView);
                Dialog walletDialog = builder.create();
                walletDialog.show();
                btnOK.setOnClickListener(new ConfirmWatchClickListener(this, walletDialog));
                btnCancel.setOnClickListener(new CancelWatchClickListener(this, walletDialog));
            } else {
                verifyAndOpenVideo();
            }
        }
    }

    /**
     * Implemented by the host activity, which is told when a watch finishes or is cancelled.
     */
    public interface VideoWatchListener {
        void onWatchCompleted(String campaignId, String coinForVid, boolean autoPlay);

        void onWatchCancelled();
    }
}
