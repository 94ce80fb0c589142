/*
 * Copies the switch's state into the owning fragment's autoPlay field on every change; it keeps no
 * state of its own.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The auto-play switch: when on, a finished watch moves straight to the next campaign and plays it.
 */
public final class AutoPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoWatchFragment owner;

    public AutoPlayCheckListener(VideoWatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.autoPlay = isChecked;
    }
}
