// Stands in for the YouTube Android Player API: the player as the app drives it (see YouTubePlayerSupportFragment).
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads the video and plays it. */
    void a(String videoId);

    /** Plays the loaded video. */
    void b();

    /** Cues the video; this stand-in then plays it as loading does. */
    void e(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player, boolean wasRestored);
    }

    /** a() playing, b(buffering), c() paused, d() stopped, e(ms) seek. */
    interface PlaybackEventListener {
        void a();

        void b(boolean isBuffering);

        void c();

        void d();

        void e(int newPositionMillis);
    }

    /** d(reason) reports a video that cannot be played. */
    interface PlayerStateChangeListener {
        void a();

        void b();

        void c();

        void d(ErrorReason reason);

        void e(String videoId);

        void f();
    }

    enum ErrorReason {
        NOT_PLAYABLE
    }
}
