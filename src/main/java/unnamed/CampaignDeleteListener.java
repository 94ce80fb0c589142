/*
 * Handles a tap on a campaign row's delete control. It reads the row's adapter position, removes
 * that entry from the host's historyItems and hands it to DeleteCampaignTask on a new thread. It
 * then removes the same position from the adapter's items and refreshes the list.
 */
package unnamed;

import android.view.View;

import java.util.List;

import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignAdapter;

public class CampaignDeleteListener implements View.OnClickListener {
    public final NewCampaignAdapter.ViewHolder holder;

    public CampaignDeleteListener(NewCampaignAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NewCampaignAdapter.ViewHolder holder = this.holder;
        CampaignActionHandler itemListener = holder.adapter.listener;
        int position = holder.getAdapterPosition();
        CampaignActionHandlerImpl handler = (CampaignActionHandlerImpl) itemListener;
        // The same position indexes historyItems and the adapter's items, so both lists must be
        // kept in the same order.
        SearchHistory campaign = handler.host.historyItems.get(position);
        handler.host.historyItems.remove(campaign);
        // The database delete runs on a separate thread, and the list is updated without
        // waiting for it.
        new Thread(new DeleteCampaignTask(handler, campaign)).start();
        NewCampaignAdapter adapter = handler.host.adapter;
        List<CampaignItem> items = adapter.items;
        // When the adapter has no item list, only historyItems shrinks.
        if (items != null) {
            items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
