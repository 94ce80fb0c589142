/*
 * RecyclerView adapter that shows a list of CampaignInfo entries as rows. The constructor copies
 * the given campaigns into both campaigns and items and notifies observers. getItemViewType
 * returns 0 for every position, so onCreateViewHolder inflates layout_view_item and binds its
 * views through ButterKnife. onBindViewHolder casts each item back to CampaignInfo and fills the
 * thumbnail, the labels and a coin count. The coin count is worked out from the item's watch time
 * and the application-wide coin rate. A new click listener holding the holder and its current item
 * is attached on every bind.
 */
package evdero.hdcstudio.dev.evdero.earncoin.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;

import unnamed.CampaignClickListener;
import unnamed.LayoutInflaterUtil;

public class ViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds its own copy of the references passed to the constructor, so later changes to the
     * caller's list do not show here.
     */
    public List<CampaignInfo> campaigns = new ArrayList();

    public ItemListener listener;
    /**
     * Holds the same CampaignInfo objects as campaigns, in the same order; rows are counted and
     * bound from this list.
     */
    public List<T> items = new ArrayList();

    public interface ItemListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public RelativeLayout container;
        @BindView(R.id.tvCategory)
        public TextView tvCategory;
        @BindView(R.id.tvCoin)
        public TextView tvCoin;
        @BindView(R.id.tvCountry)
        public TextView tvCountry;
        @BindView(R.id.tvWatchTime)
        public TextView tvWatchTime;
        @BindView(R.id.thumb)
        public ImageView thumb;
        @BindView(R.id.userName)
        public TextView userName;
        @BindView(R.id.videoId)
        public TextView videoId;
        /**
         * Refers to the adapter that created the holder.
         */
        public final ViewAdapter<T> adapter = ViewAdapter.this;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row, and throws if any required id is missing
            // from the layout.
            ButterKnife.bind(ViewHolder.this, view);
        }
    }


    public ViewAdapter(List<CampaignInfo> campaigns, Context context) {
        // An empty input clears both lists, notifies observers and returns, leaving zero rows.
        if (campaigns.isEmpty() && !(this.campaigns == null)) {
            int size = this.items.size();
            this.campaigns.clear();
            this.items.clear();
            ViewAdapter.this.notifyItemRangeRemoved(0, size);
            ViewAdapter.this.notifyDataSetChanged();
            return;
        }
        if (this.campaigns == null) {
            this.campaigns = new ArrayList(campaigns);
        }
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // Both lists are cleared before refilling, so each ends with exactly the passed campaigns
        // in their given order.
        this.items.clear();
        this.campaigns.clear();
        ViewAdapter.this.notifyDataSetChanged();
        for (int i = 0; i < campaigns.size(); i++) {
            // The unchecked cast to T stores CampaignInfo objects; onBindViewHolder relies on this
            // when it casts them back.
            this.items.add((T) campaigns.get(i));
        }
        this.campaigns.addAll(campaigns);
        ViewAdapter.this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType returns 0 for every position, so each holder is inflated from
        // layout_view_item.
        switch (viewType) {
            case 0:
                return new ViewHolder(LayoutInflaterUtil.inflate(viewGroup, R.layout.layout_view_item,
                        viewGroup, false));
            default:
                return new ViewHolder(viewGroup);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This cast requires every element of items to be a CampaignInfo, which the constructor
        // ensures.
        CampaignInfo info = (CampaignInfo) this.items.get(position);
        // An empty thumbnail clears the image and any load still pending for a recycled holder.
        // An empty text value leaves the previous text in place. Only tvCategory and tvCountry are
        // hidden instead.
        if (!TextUtils.isEmpty(info.getThumb())) {
            Picasso.get().load(info.getThumb()).into(viewHolder.thumb, null);
        } else {
            Picasso.get().cancelRequest(viewHolder.thumb);
            viewHolder.thumb.setImageDrawable(null);
        }
        // An empty userName, sourceId or videoTimeDisplay keeps whatever text a recycled holder
        // showed before.
        if (!TextUtils.isEmpty(info.getUserName())) {
            viewHolder.userName.setText("User : " + info.getUserName());
        }
        if (!TextUtils.isEmpty(info.getSourceId())) {
            viewHolder.videoId.setText("Id : " + info.getSourceId());
        }
        if (!TextUtils.isEmpty(info.getTypeDisplay())) {
            viewHolder.tvCategory.setText(info.getTypeDisplay());
            viewHolder.tvCategory.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCategory.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getVideoTimeDisplay())) {
            viewHolder.tvWatchTime.setText(info.getVideoTimeDisplay());
        }
        if (!TextUtils.isEmpty(info.getCountryDisplay())) {
            viewHolder.tvCountry.setText(info.getCountryDisplay());
            viewHolder.tvCountry.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCountry.setVisibility(View.GONE);
        }
        // Both strings must parse as numbers or parseDouble throws NumberFormatException. Example:
        // videoTime "90" and rate "2" give 90/60*2 = 3.0, shown as "3"; "45" and "1" give 0.75,
        // which rounds to "1".
        if (!TextUtils.isEmpty(info.getVideoTime())) {
            // coins = watch time in minutes times the coin rate
            double coinRate = Double.parseDouble(SubExApplication.coinReceiveCampaign);
            double coins = Double.parseDouble(info.getVideoTime()) / 60.0 * coinRate;
            viewHolder.tvCoin.setText(String.valueOf(Math.round(coins)));
        }
        // A new listener is attached on each bind and replaces the old one, so a recycled row
        // reports the item it currently shows.
        viewHolder.container.setOnClickListener(new CampaignClickListener(viewHolder, info));
    }

    @Override
    public int getItemCount() {
        // The row count comes from items, not campaigns.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
