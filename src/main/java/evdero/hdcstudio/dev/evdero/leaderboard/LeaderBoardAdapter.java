/*
 * RecyclerView adapter that renders ranked users in one of three leaderboard modes. Each row shows
 * an email, a thumbnail, a rank number and a count. For the View mode the count is followed by a
 * text unit, and for the Coin mode by a coin icon. Rows are inflated by onCreateViewHolder, wired
 * by ViewHolder through ButterKnife, and filled in onBindViewHolder from items. items is the same
 * list the caller passed in, so code that adds to adapter.items must call a notify method
 * afterwards.
 */
package evdero.hdcstudio.dev.evdero.leaderboard;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import evdero.hdcstudio.dev.evdero.R;

import unnamed.LayoutInflaterUtil;
import unnamed.RankUser;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {
    public List<RankUser> items;
    public Context context;
    public LeaderType leaderType;

    public LeaderBoardAdapter(List<RankUser> mData, Context context, LeaderType leaderType) {
        // items is always null while the constructor runs, so this branch creates the temporary
        // list.
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            int size = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, size);
        }
        this.items.addAll(mData);
        notifyDataSetChanged();

        // The temporary copy is discarded: the adapter now holds the caller's list itself, so
        // LeaderboardFragment's later additions to adapter.items change the list that is
        // displayed.
        this.items = mData;
        this.context = context;
        this.leaderType = leaderType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RankUser l = items.get(position);

        // The email is parsed as HTML, so markup in it is rendered rather than shown as text; an
        // empty or null email shows "Unknown".
        if (!TextUtils.isEmpty(l.email)) {
            holder.tvEmail.setText(Html.fromHtml(l.email));
        } else {
            holder.tvEmail.setText("Unknown");
        }

        if (!TextUtils.isEmpty(l.thumbnail)) {
            // The null callback means load success or failure is not observed; a missing thumbnail
            // falls back to the people icon.
            Picasso.get().load(l.thumbnail).into(holder.ivThumb, null);
        } else {
            Picasso.get().load(R.drawable.ic_people_black_24dp)
                    .into(holder.ivThumb, null);
        }

        // Only View and Coin are handled; with Sub the unit, icon and count views keep whatever a
        // recycled row last showed.
        if (leaderType == LeaderType.View) {
            holder.tvUnit.setVisibility(View.VISIBLE);
            holder.tvUnit.setText(context.getString(R.string.view_org));
            holder.ivCoin.setVisibility(View.GONE);
            // Counts are strings, and a null count shows as empty text.
            holder.tvCount.setText(l.viewCount != null ? l.viewCount : "");
        } else if (leaderType == LeaderType.Coin) {
            holder.tvUnit.setVisibility(View.GONE);
            holder.ivCoin.setVisibility(View.VISIBLE);
            holder.tvCount.setText(l.coinCount != null ? l.coinCount : "");
        }
        // The rank is the 1-based position padded to two digits: position 0 gives "01", position
        // 11 gives "12", and position 99 gives "100".
        holder.tvIndex.setText(String.format(Locale.getDefault(), "%02d", (position + 1)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtil.inflate(parent, R.layout.item_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner, non-static class; its fields are assigned by
     * LeaderBoardAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.tvEmail)
        public TextView tvEmail;
        @BindView(R.id.tvCount)
        public TextView tvCount;
        @BindView(R.id.tvUnit)
        public TextView tvUnit;
        @BindView(R.id.tvIndex)
        public TextView tvIndex;
        @BindView(R.id.ivCoin)
        public ImageView ivCoin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public enum LeaderType {
        Sub,
        View,
        Coin
    }
}
