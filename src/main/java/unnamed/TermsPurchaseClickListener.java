/*
 * Handles the confirm click of a purchase dialog. If the terms box is unticked, it only shows a
 * toast and the dialog stays open. If ticked, it records the product as selected, starts a SKU
 * details query for that product id through the billing client, and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.ArrayList;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.coin.BuyCoinFragment;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity.MainActivityTask;

public class TermsPurchaseClickListener implements View.OnClickListener {
      public final BuyCoinFragment fragment;
      public final CheckBox termsCheckBox;
      public final Context context;
      public final ProductItem product;
      public final Dialog dialog;

      public TermsPurchaseClickListener(BuyCoinFragment buyCoinFragment, CheckBox checkBox, Context context, ProductItem product, Dialog dialog) {
        this.fragment = buyCoinFragment;
        this.termsCheckBox = checkBox;
        this.context = context;
        this.product = product;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!termsCheckBox.isChecked()) {
            Toast.makeText(context, context.getString(R.string.str_pls_check_term), Toast.LENGTH_LONG).show();

        } else {
            BuyCoinFragment.PurchaseListener listener = fragment.purchaseListener;
            // purchaseListener must be a MainActivityTask; its this$0 holds selectedProduct and
            // billingClient.
            MainActivityTask task = (MainActivityTask) listener;
            task.this$0.selectedProduct = product;
            String productId = product.productId;
            ArrayList<String> skus = new ArrayList<>();
            skus.add(task.this$0.selectedProduct.productId);
            ArrayList<String> skuList = new ArrayList<>(skus);
            BillingClient billingConnection = task.this$0.billingClient;
            SkuQuery query = new SkuQuery();
            query.skuType = "inapp";
            query.skus = skuList;
            // The result is handled asynchronously by SkuDetailsResultHandler, which is given the
            // task.
            billingConnection.querySkuDetails(query, new SkuDetailsResultHandler(task));

            // The dialog closes right after the query starts, without waiting for the result.
            dialog.dismiss();
        }

    }
}
