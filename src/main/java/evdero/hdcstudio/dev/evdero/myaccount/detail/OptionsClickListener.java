/*
 * Opens a small popup under a viewer row's options icon. onClick inflates option_popup_viewer and
 * wraps it in a PopupWindow sized to its content. It gives the report entry a ReportClickListener
 * holding this listener and the window. The report handler can then read the adapter and row
 * position stored here and close the popup.
 */
package evdero.hdcstudio.dev.evdero.myaccount.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import evdero.hdcstudio.dev.evdero.R;

public class OptionsClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final DetailCampaignAdapter adapter;

    public OptionsClickListener(DetailCampaignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) this.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.option_popup_viewer, null);
        PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout lnrReport = (LinearLayout) popupView.findViewById(R.id.lnrReport);
        lnrReport.setOnClickListener(new ReportClickListener(OptionsClickListener.this, popupWindow));
        // Outside touches dismiss the popup; the background drawable is set because older platform
        // versions only deliver outside touches to a popup that has a background.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // setElevation needs API 21, so older versions use the drop-down call without elevation or
        // gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(5.0f);
            popupWindow.showAsDropDown(v, 0, 0, Gravity.LEFT);
        } else {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }
}
