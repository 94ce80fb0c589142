// Stands in for the YouTube Android Player API: the player as the app drives it (see YouTubePlayerSupportFragment).
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads the video and plays it. */
    void loadVideo(String videoId);

    /** Plays the loaded video. */
    void play();

    /** Cues the video; this stand-in then plays it as loading does. */
    void cueVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player, boolean wasRestored);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onBuffering(boolean isBuffering);

        void onPaused();

        void onStopped();

        void onSeekTo(int newPositionMillis);
    }

    /** onError(reason) reports a video that cannot be played. */
    interface PlayerStateChangeListener {
        void onLoading();

        void onAdStarted();

        void onVideoStarted();

        void onError(ErrorReason reason);

        void onLoaded(String videoId);

        void onVideoEnded();
    }

    enum ErrorReason {
        NOT_PLAYABLE
    }
}
