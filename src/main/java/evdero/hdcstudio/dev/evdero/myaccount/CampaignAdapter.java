/*
 * Shows a list of CampaignInfo as rows built from item_video_campaign, with a thumbnail, source
 * id, category and a bar of views done against the total. The adapter supplies only the layout and
 * the holder to its ItemListAdapter base. Each ViewHolder binds its view fields through
 * ButterKnife when it is created, and bind then fills them from one campaign each time a row is
 * shown. Rows are reused, so bind sets or clears most views in both branches of each check. Clicks
 * on the row and on the options icon go to listener objects built with the holder.
 */
package evdero.hdcstudio.dev.evdero.myaccount;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;

import unnamed.CampaignItemClickListener;
import unnamed.CampaignListener;
import unnamed.CampaignOptionsClickListener;
import unnamed.ItemListAdapter;

public class CampaignAdapter extends ItemListAdapter<CampaignInfo> {

    /**
     * Used in bind to read the views string and the accent colour.
     */
    public Context context;
    /**
     * Set by the owning fragment to itself just after construction.
     */
    public CampaignListener listener;

    /**
     * CampaignFragment passes an empty list here and later appends each page through addItems.
     */
    public CampaignAdapter(List<CampaignInfo> dataModels, Context context) {
        this.setItems(dataModels);
        this.context = context;
    }

    @Override
    public int getLayoutResId(int itemViewType) {
        // Every row uses the same layout, whatever itemViewType is.
        return R.layout.item_video_campaign;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<CampaignInfo> {
        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.tvSourceId)
        public TextView tvSourceId;
        @BindView(R.id.ivState)
        public ImageView ivState;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.pbState)
        public ProgressBar pbState;
        @BindView(R.id.ivOptions)
        public ImageView ivOptions;

        @BindView(R.id.tvCategory)
        public TextView tvCategory;
        /**
         * Exposes the enclosing adapter through the holder, which is what the click listeners
         * below receive.
         */
        public final CampaignAdapter adapter = CampaignAdapter.this;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row. If the layout lacks any of the seven ids,
            // the bind fails.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(CampaignInfo data, final int position) {
            CampaignInfo dataModel = data;
            // An empty thumb URL clears the image and any load still pending for the row's earlier
            // campaign. Picasso is given no callback.
            if(!TextUtils.isEmpty(dataModel.getThumb())){
                Picasso.get().load(dataModel.getThumb()).into(ivThumb, null);
            }else {
                Picasso.get().cancelRequest(ivThumb);
                ivThumb.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(dataModel.getSourceId())){
                tvSourceId.setText(dataModel.getSourceId());
            }else {
                // An empty source id is written as "" so that a reused row does not keep the
                // previous campaign's text.
                tvSourceId.setText("");
            }

            if(!TextUtils.isEmpty(dataModel.getTypeDisplay())){
                tvCategory.setText(dataModel.getTypeDisplay());
                tvCategory.setVisibility(View.VISIBLE);
            }else {
                // With no display type the category label is collapsed, not just made blank.
                tvCategory.setVisibility(View.GONE);
            }

            // Both counts must be present, and Integer.parseInt throws on text that is not a whole
            // number. For example, total "100" with progress "40" gives the working icon, a bar at
            // 40 of 100 and the text "40/100" followed by the views string. Progress "120" against
            // total "100" gives the completed icon instead.
            if(!TextUtils.isEmpty(dataModel.getTotal()) && !TextUtils.isEmpty(dataModel.getProgress())){
                pbState.setVisibility(View.VISIBLE);
                int total = Integer.parseInt(dataModel.getTotal());
                int progress = Integer.parseInt(dataModel.getProgress());
                if(progress >= total){
                    ivState.setImageResource(R.mipmap.ic_completed);
                }else {
                    ivState.setImageResource(R.mipmap.ic_working);
                }
                pbState.setMax(total);
                pbState.setProgress(progress);

                String stateText = String.format(Locale.getDefault(), "%d/%d %s", progress, total, context.getString(R.string.views));
                tvState.setText(stateText);
                // SRC_IN keeps the shape of the bar's drawable but paints it in colorAccent.
                pbState.getProgressDrawable().setColorFilter(
                        context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }else {
                // Without both counts, only the bar is hidden.
                pbState.setVisibility(View.GONE);
            }

            // New listeners are made on every bind, so they carry this row's position and campaign
            // rather than those of the item the row last showed.
            itemView.setOnClickListener(new CampaignItemClickListener(this));
            ivOptions.setOnClickListener(new CampaignOptionsClickListener(this, position, dataModel));
        }
    }

}
