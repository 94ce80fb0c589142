/*
 * Handles the report entry in a viewer's options popup. It finds the viewer for the stored row and
 * shows a confirmation BaseDialog whose ReportConfirmListener receives the listener and that
 * viewer. It then closes the popup.
 */
package evdero.hdcstudio.dev.evdero.myaccount.detail;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.dialog.BaseDialog;

import unnamed.ReportConfirmListener;
import unnamed.Viewer;
import unnamed.ViewerActionListener;

public class ReportClickListener implements android.view.View.OnClickListener {
    public final OptionsClickListener optionsListener;
    public final PopupWindow window;

    public ReportClickListener(OptionsClickListener optionsListener, PopupWindow window) {
        this.optionsListener = optionsListener;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        DetailCampaignAdapter.ItemListener itemListener = this.optionsListener.adapter.itemListener;
        int position = this.optionsListener.position;
        // The adapter's itemListener must be a ViewerActionListener, because the viewer list is
        // reached through that listener's activity.
        ViewerActionListener listener = (ViewerActionListener) itemListener;
        // The position counts the header row, so row 1 maps to index 0 of viewers.
        Viewer viewer = listener.activity.adapter.viewers.get(position - 1);
        Activity activity = listener.activity;
        new BaseDialog(activity, activity.getString(R.string.report_user),
                listener.activity.getString(R.string.confirm_report_user),
                new ReportConfirmListener(listener, viewer)).show();
        // The popup closes right after the dialog is shown, leaving the choice to the dialog.
        this.window.dismiss();
    }
}
