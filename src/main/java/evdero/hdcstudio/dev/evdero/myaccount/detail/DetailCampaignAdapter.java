/*
 * Feeds the campaign detail RecyclerView: position 0 is a header describing the CampaignInfo, and
 * each later position is one Viewer from the viewers list, shifted by one. getItemViewType picks
 * the header type only for position 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the position to the holder's bind. The holders are inner classes that
 * read the adapter's viewers, campaignInfo, context and itemListener directly. The activity
 * appends pages to viewers and calls notifyDataSetChanged itself. Each row's options icon opens a
 * popup through OptionsClickListener, which carries the adapter position.
 */
package evdero.hdcstudio.dev.evdero.myaccount.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;

import unnamed.AvatarDrawable;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.LayoutInflaterUtil;
import unnamed.Viewer;
import unnamed.ViewerActionListener;

public class DetailCampaignAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_LOADMORE = 2;
    public List<Viewer> viewers;
    public CampaignInfo campaignInfo;
    public ItemListener itemListener;
    public Context context;

    /**
     * Holds its own ArrayList filled with the passed viewers, so later appends go to this list and
     * not to the caller's.
     */
    public DetailCampaignAdapter(List<Viewer> viewers, CampaignInfo campaignInfo, Context context) {
        if (this.viewers == null) {
            this.viewers = new ArrayList<>();
        } else {
            int sz = this.viewers.size();
            this.viewers.clear();
            notifyItemRangeRemoved(0, sz);
        }
        this.viewers.addAll(viewers);
        notifyDataSetChanged();
        this.campaignInfo = campaignInfo;
        this.context = context;
    }

    /**
     * Has no methods; the code that uses it casts it to ViewerActionListener.
     */
    public interface ItemListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view;
        BaseViewHolder holder;
        // Any view type other than the header gets a viewer row.
        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflaterUtil.inflate(parent, R.layout.header_campaign_detail, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflaterUtil.inflate(parent, R.layout.item_campaign_viewer, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except 0 returns VIEW_TYPE_LOADMORE, which onCreateViewHolder turns into
        // a viewer row.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_LOADMORE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 10 viewers give 11 positions, 0 to 10, and an empty list
        // still shows the header.
        return viewers.size() + 1;
    }

    /**
     * Common base, so onBindViewHolder can bind either kind of row with one cast.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    public class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.tvSourceName)
        public TextView tvSourceName;
        @BindView(R.id.tvSourceId)
        public TextView tvSourceId;
        @BindView(R.id.tvCreatedAt)
        public TextView tvCreatedAt;
        @BindView(R.id.tvFinishedAt)
        public TextView tvFinishedAt;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.ivState)
        public ImageView ivState;
        @BindView(R.id.tvProgress)
        public TextView tvProgress;
        @BindView(R.id.tvTotal)
        public TextView tvTotal;
        @BindView(R.id.pbState)
        public ProgressBar pbState;
        @BindView(R.id.tvViewers)
        public TextView tvViewers;
        @BindView(R.id.tvCategory)
        public TextView tvCategory;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            Picasso.get().load(campaignInfo.getThumb()).into(ivThumb, null);
            if (!TextUtils.isEmpty(campaignInfo.getTypeDisplay())) {
                tvCategory.setText(campaignInfo.getTypeDisplay());
                tvCategory.setVisibility(View.VISIBLE);
            } else {
                tvCategory.setVisibility(View.GONE);
            }
            tvSourceName.setText(Html.fromHtml(campaignInfo.getSourceName()));
            tvSourceId.setText(campaignInfo.getSourceId());
            // Times arrive as strings of seconds and are scaled to milliseconds before formatting,
            // so "1500000000" becomes 1500000000000.
            tvCreatedAt.setText(CommonUtils.formatTime(Long.valueOf(campaignInfo.getTimeCreate()) * 1000));
            // An empty finish time means the campaign has not ended, so the in-progress label is
            // shown instead of a date.
            if (TextUtils.isEmpty(campaignInfo.getTimeFinish())) {
                tvFinishedAt.setText(context.getString(R.string.inprogress));
            } else {
                String finish = CommonUtils.formatTime(Long.valueOf(campaignInfo.getTimeFinish()) * 1000);
                tvFinishedAt.setText(finish);
            }

            // Both counts arrive as numeric strings; text that is not an integer makes parseInt
            // throw NumberFormatException.
            int total = Integer.parseInt(campaignInfo.getTotal());
            int progress = Integer.parseInt(campaignInfo.getProgress());

            // Reaching or passing the total counts as finished: 10 of 10 and 12 of 10 show
            // completed, while 9 of 10 shows in progress.
            if (progress >= total) {
                ivState.setImageResource(R.mipmap.ic_completed);
                tvState.setText(context.getString(R.string.finished));
            } else {
                ivState.setImageResource(R.mipmap.ic_working);
                tvState.setText(context.getString(R.string.inprogress));
            }
            tvProgress.setText(campaignInfo.getProgress());
            // The bar takes the total as its maximum, so a progress of 3 out of 12 fills a quarter
            // of it.
            pbState.setMax(Integer.parseInt(campaignInfo.getTotal()));
            pbState.setProgress(Integer.parseInt(campaignInfo.getProgress()));
            tvTotal.setText(campaignInfo.getTotal());
            tvViewers.setText(context.getString(R.string.Viewers));
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvChannelName)
        public TextView tvChannelName;
        @BindView(R.id.tvViewAt)
        public TextView tvViewAt;
        @BindView(R.id.tvChannelId)
        public TextView tvChannelId;
        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.ivOptions)
        public ImageView ivOptions;
        @BindView(R.id.lrVip)
        public LinearLayout lrVip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // position 0 is the header, so viewers are shifted by one
            Viewer viewer = viewers.get(position - 1);
            tvChannelName.setText(viewer.email);
            // Masks the name. "abcdefghi" (9 chars) keeps "abc", adds 9 - 6 = 3 stars, and keeps
            // "ghi", giving "abc***ghi". Names of 6 characters or fewer are shown in full.
            String viewerEmail = viewer.email.replaceAll("@gmail.com", "");
            StringBuilder sb = new StringBuilder();
            if (viewerEmail.length() > 6) {
                sb.append(viewerEmail.substring(0, 3));
                for (int i = 3; i < viewerEmail.length() - 3; i++) {
                    sb.append("*");
                }
                sb.append(viewerEmail.substring(viewerEmail.length() - 3, viewerEmail.length()));
                viewerEmail = sb.toString();
            }
            tvChannelName.setText(viewerEmail);
            tvChannelId.setVisibility(View.GONE);
            String viewAt = context.getString(R.string.viewed_at);
            // viewedAt is in seconds like the header times, so it is multiplied by 1000, and the
            // formatted time fills the viewed_at format string.
            tvViewAt.setText(String.format(viewAt, CommonUtils.formatTime(Long.parseLong(viewer.viewedAt) * 1000)));
            // Only the exact string "1" marks a VIP; null or any other value hides the badge.
            if (viewer.vip != null && viewer.vip.equals("1")) {
                lrVip.setVisibility(View.VISIBLE);
            } else {
                lrVip.setVisibility(View.GONE);
            }
            // The avatar and its color are built from the full email, not from the masked name
            // shown beside it.
            AvatarDrawable avatar = new AvatarDrawable(context, ColorUtils.colorFor(viewer.email), viewer.email, 30);
            ivThumb.setImageDrawable(avatar);
            // The cast requires ivThumb to sit inside a LinearLayout; the 54dp size is written
            // into its existing params.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivThumb.getLayoutParams();
            params.height = CommonUtils.dpToPx(context, 54);
            params.width = CommonUtils.dpToPx(context, 54);

            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Objects.requireNonNull((ViewerActionListener) itemListener);
                }
            });

            // Passes the adapter position, which counts the header; ReportClickListener subtracts
            // one to reach the viewer.
            ivOptions.setOnClickListener(new OptionsClickListener(DetailCampaignAdapter.this, position));
        }
    }
}
