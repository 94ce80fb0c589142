/*
 * Builds its view in code as a bare RecyclerView and fills it with the coin packs the server
 * returns. loadItems shows the host's progress dialog and requests the list. On success it
 * installs a new ItemAdapter; on failure it shows a toast. Tapping a row opens an alert dialog
 * with the terms layout. Its OK button hands the pack, the agree checkbox and the dialog to
 * TermsPurchaseClickListener, and its Cancel button goes to DialogDismissClickListener.
 */
package evdero.hdcstudio.dev.evdero.coin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evdero.hdcstudio.dev.evdero.R;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback;
import unnamed.BaseFragment;
import unnamed.DialogDismissClickListener;
import unnamed.ItemListAdapter;
import unnamed.ItemsResponse;
import unnamed.ProductItem;
import unnamed.ResponseCallback;
import unnamed.TermsPurchaseClickListener;

/**
 * The Buy coin tab: the server's coin packs; tapping one opens the terms dialog that starts its
 * purchase.
 */
public class BuyCoinFragment extends BaseFragment {

    /**
     * The screen that buys the pack chosen here (MainActivity.MainActivityTask).
     */
    public interface PurchaseListener {
    }

    public PurchaseListener purchaseListener;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new list is made on each onCreateView, so the packs are requested again every time the
        // view is rebuilt.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        loadItems();
        return recyclerView;
    }

    public final void loadItems() {
        // The message is empty and the dialog cannot be cancelled; it appears only when the host
        // is a BaseActivity.
        showLoading("", false);
        ResponseCallback<ItemsResponse> callback = new ResponseCallback<ItemsResponse>() {
            @Override
            public void onSuccess(ItemsResponse response) {
                hideLoading();
                // A new adapter for each reply, so a reload replaces the rows rather than adding
                // to them.
                ItemAdapter adapter = new ItemAdapter();
                adapter.setItems(response.items);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(String message, int errorCode) {
                hideLoading();
                // The toast takes the list's context, which exists once onCreateView has run.
                Toast.makeText(recyclerView.getContext(), message, Toast.LENGTH_LONG).show();
            }
        };
        ApiClient.apiServices.getBuyCoinItems(ApiClient.commonParams()).enqueue(new ApiResponseCallback<>(callback));
    }

    public final void showPurchaseDialog(ProductItem item) {
        // Inflated with no parent because the AlertDialog hosts it through setView.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_terms, null);
        // Title example: coin "100" and price "0.99" give "100 coins - 0.99".
        Dialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(item.coin + " coins - " + item.price)
                .setView(dialogView)
                .create();
        // The dialog is shown before its buttons are wired, and both button listeners are handed
        // this same dialog object.
        dialog.show();
        CheckBox chkAgree = dialogView.findViewById(R.id.cbAgree);
        dialogView.findViewById(R.id.btnOk).setOnClickListener(
                new TermsPurchaseClickListener(this, chkAgree, getContext(), item, dialog));
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(dialog));
    }

    /**
     * One row per pack: its coins over its price.
     */
    public class ItemAdapter extends ItemListAdapter<ProductItem> {
        @Override
        public int getLayoutResId(int viewType) {
            // A two-line platform row: text1 holds the coins and text2 the price.
            return android.R.layout.simple_list_item_2;
        }

        @Override
        public BaseViewHolder<ProductItem> createViewHolder(View view) {
            return new BaseViewHolder<ProductItem>(view) {
                @Override
                public void bind(final ProductItem item, int position) {
                    ((TextView) itemView.findViewById(android.R.id.text1)).setText(item.coin + " coins");
                    ((TextView) itemView.findViewById(android.R.id.text2)).setText(item.price);
                    // The listener captures this row's item, so a recycled row gets a new listener
                    // for its new pack each time it is bound.
                    itemView.setOnClickListener(v -> showPurchaseDialog(item));
                }
            };
        }
    }
}
