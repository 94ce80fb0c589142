/*
 * Stores the initialised YouTube player in the owning fragment and attaches the fragment's
 * playback and state listeners before anything is cued.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Hands the ready player to the watch screen, wires its listeners and cues the campaign's video.
 */
public final class PlayerInitListener implements YouTubePlayer.OnInitializedListener {
    public final VideoWatchFragment owner;

    public PlayerInitListener(VideoWatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer player, boolean wasRestored) {
        owner.youTubePlayer = player;
        player.setPlaybackEventListener(owner.playbackListener);
        player.setPlayerStateChangeListener(owner.stateChangeListener);
        // A restored player keeps its earlier video and position; only a fresh one cues videoId,
        // which loads it without starting playback.
        if (!wasRestored) {
            player.cueVideo(owner.videoId);
        }
    }
}
