/*
 * Base RecyclerView adapter over a lazily created item list. Subclasses choose a layout for each
 * view type and build a BaseViewHolder from the inflated view, and bind receives each row's item
 * and position. addItems, clearItems and setItems change the list and report exactly the range
 * that changed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter {
    public List<T> items;

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T item, int position);
    }

    public abstract int getLayoutResId(int viewType);

    public abstract BaseViewHolder<T> createViewHolder(View view);

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<T>) holder).bind(items.get(position), position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = getLayoutResId(viewType);
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return createViewHolder(view);
    }

    public void addItems(List<? extends T> itemList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(itemList);
        // New rows follow the old ones: with 3 items, adding 2 gives size 5, so positionStart is 5
        // − 2 = 3.
        int positionStart = items.size() - itemList.size();
        int itemCount = itemList.size();

        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void clearItems() {
        // Nothing is reported when the list is null or already empty.
        if (items != null && items.size() > 0) {
            int itemCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
    }

    public void setItems(List<? extends T> itemList) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            // The old rows are cleared and reported removed before the new rows are added and
            // reported inserted.
            int itemCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
        items.addAll(itemList);
        int itemCount = itemList.size();
        // When the list did not exist yet, only the insert is reported, starting at position 0.
        notifyItemRangeInserted(0, itemCount);
    }
}
