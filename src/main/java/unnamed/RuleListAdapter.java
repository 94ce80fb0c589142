/*
 * Shows a numbered list of rule strings in a RecyclerView. Each row inflates the rule item layout,
 * and binding puts the text at a position into the content view and a one-based number into the
 * number view; addItem appends one string and redraws the list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import evdero.hdcstudio.dev.evdero.R;

public class RuleListAdapter extends RecyclerView.Adapter {

    public List<String> items = new ArrayList<>();

    public RuleListAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RuleViewHolder itemViewHolder = (RuleViewHolder) viewHolder;

        String temp = items.get(i);
        itemViewHolder.contentView.setText(temp);
        // Positions start at zero, so the first rule shows as "1." and the fifth as "5.".
        itemViewHolder.numberView.setText(i + 1 + ".");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflaterUtil
                .inflate(viewGroup, R.layout.app_rule_item, viewGroup, false);
        return new RuleViewHolder(view);
    }

    public void addItem(String str) {
        // Recreates the list if the public field was set to null, so adding never fails on a
        // missing list.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(str);
        notifyDataSetChanged();
    }

    public class RuleViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView numberView;

        public RuleViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view
                    .findViewById(R.id.number);
            this.contentView = (TextView) view
                    .findViewById(com.google.android.material.R.id.content);
        }
    }
}
