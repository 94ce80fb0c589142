/*
 * Finishes the VideoViewerActivity it was created with when the toolbar's up button is tapped.
 */
package unnamed;

import android.view.View;

import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;

/**
 * The viewer toolbar's up button closes the viewer.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public NavigationClickListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
