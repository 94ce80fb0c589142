/*
 * Handles the server's reply to a coin purchase check. On success it hides loading, stores the new
 * point total globally, shows it formatted, and opens a dialog with the bought coins. On error it
 * hides loading and opens the update-coin dialog with the purchase details.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.math.BigInteger;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * The server's answer to a coin purchase: the new coins and the success dialog, or the dialog
 * offering a mail to support.
 */
public final class VerifyCallback implements ResponseCallback<BuyCoinResponse> {
    public final MainActivity activity;
    public final PurchaseInfo purchaseInfo;

    public VerifyCallback(MainActivity activity, PurchaseInfo purchaseInfo) {
        this.activity = activity;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public void onSuccess(BuyCoinResponse response) {
        activity.hideLoading();
        SubExApplication.userPoint = response.point;
        // point arrives as a String, so it is parsed to a long and wrapped as a BigInteger before
        // formatting.
        activity.coinText.setText(CommonUtils.formatNumber(BigInteger.valueOf(Long.valueOf(response.point))));

        View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.dialog_update_coin_success, null);
        ((TextView) dialogView.findViewById(R.id.tvContent)).setText(R.string.congratulations);
        ((TextView) dialogView.findViewById(R.id.tv_coin)).setText("+ " + activity.selectedProduct.coin);
        Dialog dialog = new AlertDialog.Builder(activity.context).setView(dialogView).create();
        dialog.show();
        // Both buttons only dismiss the dialog, because the coin change is already applied above.
        dialogView.findViewById(R.id.btnOk).setOnClickListener(new DialogDismissClickListener(dialog));
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(dialog));
    }

    @Override
    public void onError(String message, int errorCode) {
        activity.hideLoading();
        // purchaseInfo is passed on so the error dialog has this purchase's details.
        MainActivity.showUpdateCoinDialog(activity, R.string.error, R.string.err_unknown, 0, purchaseInfo);
    }
}
