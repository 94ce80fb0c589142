/*
 * Saves a check box's state as a boolean in the app's private preferences and copies it into the
 * activity's showVoteDialog field, so the current session follows the choice without rereading
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * "Don't show again": stored where onCreate reads it, and applied to this session's back key.
 */
public final class VoteCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public VoteCheckChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() writes in the background; the file and key names both come from string
        // resources, so the reader must use the same two resources.
        activity.getSharedPreferences(activity.getString(R.string.pref_show_vote), Context.MODE_PRIVATE).edit()
                .putBoolean(activity.getString(R.string.str_show_vote_dialog), isChecked).apply();
        activity.showVoteDialog = isChecked;
    }
}
