/*
 * Handles the agree button of a terms dialog. An unchecked box only shows a reminder toast and
 * leaves the dialog open; a checked box stores the agreement in preferences, closes the dialog and
 * has the main activity show its video fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

public class TermsAgreeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox termsCheckBox;
    public final Context context;
    public final Dialog dialog;

    public TermsAgreeClickListener(MainActivity activity, CheckBox termsCheckBox, Context context, Dialog dialog) {
        this.activity = activity;
        this.termsCheckBox = termsCheckBox;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!termsCheckBox.isChecked()) {
            Toast.makeText(context, context
                            .getString(R.string.str_pls_check_term),
                    Toast.LENGTH_LONG).show();
        } else {
            // Records agreement as the string "1" under this key.
            PreferenceHelper.putString("pref_agreed_term", "1");
            dialog.dismiss();
            activity.showVideoFragment();
        }
    }
}
