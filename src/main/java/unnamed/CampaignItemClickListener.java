/*
 * Turns a tap on a campaign row into a screen change. The item is read from the ItemListAdapter of
 * the RecyclerView holding v, at the holder's adapter position. So v must sit directly in that
 * list, and the holder must still be bound when the tap arrives.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;
import evdero.hdcstudio.dev.evdero.myaccount.detail.CampaignDetailActivity;
import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.CreateCampaignActivity;

/**
 * A tap on a campaign row: one of my campaigns opens its detail, a video search row opens the
 * campaign form for that video.
 */
public class CampaignItemClickListener implements View.OnClickListener {
    public final ItemListAdapter.BaseViewHolder<?> holder;

    public CampaignItemClickListener(ItemListAdapter.BaseViewHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row's item, from the adapter of the list the row sits in
        Object item = ((ItemListAdapter<?>) ((RecyclerView) v.getParent()).getAdapter()).items.get(holder.getAdapterPosition());
        boolean mine = item instanceof CampaignInfo;
        Intent intent = new Intent(v.getContext(), mine ? CampaignDetailActivity.class : CreateCampaignActivity.class);
        // The two screens read different extra keys, and every item that is not a CampaignInfo
        // must still be a CampaignResult for this cast to pass.
        intent.putExtra(mine ? "intent_key_campaign_info" : "intent_key_camp_info", (CampaignResult) item);
        v.getContext().startActivity(intent);
    }
}
