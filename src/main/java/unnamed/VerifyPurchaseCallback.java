/*
 * Handles the server's reply to a VIP purchase made in the viewer. On success it hides progress,
 * sets the global VIP flag, and shows a closable dialog with the VIP coin bonus. On error it hides
 * progress and shows an error that includes the order id.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

/**
 * The server's answer to the VIP purchase made from the viewer: VIP on and the congratulations
 * dialog, or the VIP error.
 */
public final class VerifyPurchaseCallback implements ResponseCallback<BaseResponse> {
    public final VideoViewerActivity activity;
    public final PurchaseInfo purchaseInfo;

    public VerifyPurchaseCallback(VideoViewerActivity activity, PurchaseInfo purchaseInfo) {
        this.activity = activity;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.hideProgress();
        // Setting the shared flag right away lets code that reads it treat the user as VIP before
        // the next login answer.
        SubExApplication.userInfoExtra = "1";

        View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.layout_congrat_vip_user, null);
        ((TextView) dialogView.findViewById(R.id.tvBonusCoin)).setText("+ " + SubExApplication.vipAddOn + "% coin");
        Dialog dialog = new AlertDialog.Builder(activity.context).setView(dialogView).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialogView.findViewById(R.id.btnClose).setOnClickListener(new DismissDialogListener(dialog));
    }

    @Override
    public void onError(String message, int errorCode) {
        activity.hideProgress();
        // The order id is appended in parentheses, so the message reads like "error text
        // (orderId)" and points to this purchase.
        activity.showError(activity.getString(R.string.update_vip_error) + " (" + purchaseInfo.getOrderId() + ")");
    }
}
