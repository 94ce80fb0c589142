/*
 * Shows a confirm dialog for removing one campaign and wires its two buttons. Yes hands the
 * fragment, the campaign, its position and the dialog to CampaignRemoveClickListener, and Cancel
 * gets a DialogDismissClickListener on the same dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignAdapter;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignFragment;

/**
 * A row's options icon: asks to confirm removal, and Yes removes the campaign at that position.
 */
public class CampaignOptionsClickListener implements View.OnClickListener {
    public final CampaignAdapter.ViewHolder holder;
    public final int position;
    public final CampaignInfo info;

    public CampaignOptionsClickListener(CampaignAdapter.ViewHolder holder, int position, CampaignInfo info) {
        this.holder = holder;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a CampaignFragment, or this cast fails.
        CampaignFragment fragment = (CampaignFragment) holder.adapter.listener;
        // Reuses the create-campaign dialog layout, so its tvContent is overwritten with the
        // removal question.
        View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_create_campaign, null);
        ((TextView) dialogView.findViewById(R.id.tvContent)).setText("Remove this campaign?");
        Dialog dialog = new AlertDialog.Builder(v.getContext()).setView(dialogView).create();
        dialog.show();
        // The buttons live in dialogView, so wiring them after show() still takes effect before
        // any tap.
        dialogView.findViewById(R.id.btnAgree).setOnClickListener(new CampaignRemoveClickListener(fragment, info, position, dialog));
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(dialog));
    }
}
