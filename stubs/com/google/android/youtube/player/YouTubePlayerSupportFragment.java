// Stands in for the YouTube Android Player API: a player fragment that renders the video's state in a plain view.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment {
    public String developerKey;
    /** Told when the player is ready. */
    public YouTubePlayer.OnInitializedListener listener;
    public Player player;
    public TextView view;

    /** Initializes the player with the developer key, which may not be empty. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        this.developerKey = developerKey;
        this.listener = listener;
        startPlayer();
    }

    /** Starts the player: at once when the view exists, else when it is created. */
    public void startPlayer() {
        if (listener != null && view != null && player == null) {
            player = new Player();
            view.setOnClickListener(player);
            listener.onInitializationSuccess(player, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        if (player != null) {
            view.setOnClickListener(player);
            player.render();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    /** The player; a tap on its view plays or pauses. Like the real player, it reports loading later. */
    public class Player implements YouTubePlayer, View.OnClickListener, Runnable {
        public String videoId;
        public boolean playing;
        public PlaybackEventListener playbackListener;
        public PlayerStateChangeListener stateListener;
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            play();
        }

        @Override
        public void play() {
            playing = !TextUtils.isEmpty(videoId);
            render();
            handler.post(this);
        }

        /** Reports what play() started: playing, or a video that cannot be played. */
        @Override
        public void run() {
            if (playing) {
                playbackListener.onPlaying();
            } else if (TextUtils.isEmpty(videoId)) {
                stateListener.onError(ErrorReason.NOT_PLAYABLE);
            }
        }

        public void pause() {
            if (playing) {
                playing = false;
                render();
                playbackListener.onPaused();
            }
        }

        @Override
        public void cueVideo(String videoId) {
            loadVideo(videoId);
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (playing) {
                pause();
            } else {
                play();
            }
        }

        public void render() {
            if (view != null) {
                view.setText(TextUtils.isEmpty(videoId) ? "" : (playing ? "\u25B6 " : "\u275A\u275A ") + videoId);
            }
        }
    }
}
