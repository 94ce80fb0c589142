/*
 * Shows a list of CampaignItem rows in the item_search layout, each with a thumbnail, a source
 * name, a source id and a delete icon. The two overrides give ItemListAdapter the row layout and
 * the holder for each inflated row. Each holder binds its views with Butter Knife once and refills
 * them for every item it is bound to. The holders read the adapter's context and showDelete fields
 * at bind time.
 */
package evdero.hdcstudio.dev.evdero.myaccount.newcampaign;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import evdero.hdcstudio.dev.evdero.R;

import unnamed.CampaignActionHandler;
import unnamed.CampaignDeleteListener;
import unnamed.CampaignItem;
import unnamed.CampaignItemClickListener;
import unnamed.CommonUtils;
import unnamed.ItemListAdapter;

public class NewCampaignAdapter extends ItemListAdapter<CampaignItem> {
    public Context context;
    /**
     * Read in bind(), so changing it only affects rows as they are rebound. False hides the icon
     * with GONE, so it takes no space.
     */
    public boolean showDelete = false;

    public CampaignActionHandler listener;

    public NewCampaignAdapter(List<CampaignItem> items, Context context) {
        setItems(items);
        this.context = context;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_search;
    }

    @Override
    public BaseViewHolder<CampaignItem> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<CampaignItem> {
        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.tvSourceName)
        public TextView tvSourceName;
        @BindView(R.id.tvSourceId)
        public TextView tvSourceId;
        @BindView(R.id.ivDelete)
        public ImageView ivDelete;
        /**
         * Gives anything that holds this row a direct reference to the enclosing adapter.
         */
        public final NewCampaignAdapter adapter = NewCampaignAdapter.this;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the four @BindView fields from itemView or
            // throws if one is missing.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(CampaignItem data, int position) {
            ivDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            // TextUtils.isEmpty treats null and "" alike, so both fall to the placeholder branch.
            if (!TextUtils.isEmpty(data.thumbUrl)) {
                Picasso.get().load(data.thumbUrl).into(ivThumb, null);
            } else {
                // A load still pending for the row's previous item would overwrite the placeholder.
                Picasso.get().cancelRequest(ivThumb);
                ivThumb.setImageResource(R.mipmap.ic_done);
            }

            if (!TextUtils.isEmpty(data.sourceName)) {
                tvSourceName.setText(data.sourceName);
            } else {
                // Rows are recycled, so the text must be cleared explicitly. Otherwise an earlier
                // item's name would remain on an item that has none.
                tvSourceName.setText("");
            }

            if (!TextUtils.isEmpty(data.sourceId)) {
                tvSourceId.setText(data.sourceId);
            } else {
                tvSourceId.setText("");
            }

            // New listeners are created on every bind and replace the ones set for this row's
            // previous item.
            ivDelete.setOnClickListener(new CampaignDeleteListener(this));
            tvSourceName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            ((RelativeLayout.LayoutParams) ivThumb.getLayoutParams()).height = CommonUtils.dpToPx(context, 97);
            itemView.setOnClickListener(new CampaignItemClickListener(this));
        }
    }
}
