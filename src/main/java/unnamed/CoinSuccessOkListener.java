/*
 * Closes the purchase dialog and prepares a support mail describing the purchase, then lets the
 * user pick a mail app through a chooser.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

/**
 * Closes the purchase dialog and writes a mail to support with the purchase; type 1 is a VIP
 * purchase, 0 coins.
 */
public final class CoinSuccessOkListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final PurchaseInfo purchaseInfo;
    public final int type;

    public CoinSuccessOkListener(MainActivity activity, Dialog dialog, PurchaseInfo purchaseInfo, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.purchaseInfo = purchaseInfo;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog closes even when no mail app is found.
        dialog.dismiss();
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that send mail.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // Any type other than 1 gets the coins subject.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, type == 1 ? "VIP upgrade not applied" : "Coins not received");
        // The body carries the stored account e-mail plus the order id, product, raw purchase time
        // and token, so support can match the purchase.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email : " + PreferenceHelper.getString("pref_user_email")
                + "\nOrder id : " + purchaseInfo.getOrderId()
                + "\nProduct : " + purchaseInfo.getProductId()
                + "\nPurchase time : " + purchaseInfo.getPurchaseTime()
                + "\nToken : " + purchaseInfo.purchaseToken);
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
