/*
 * Backs a dropdown of CategoryItem entries and shows a check icon beside the one item whose
 * selected flag is true. SetSelectedIndex keeps that flag on a single item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import evdero.hdcstudio.dev.evdero.R;

public class CategoryAdapter extends ArrayAdapter<CategoryItem> {

    public int selectedIndex = 0;

    public CategoryAdapter(Context context, int resource, List<CategoryItem> objects) {
        super(context, resource, objects);
    }

    /**
     * Clears the previous item's flag before setting the new one. SelectedIndex starts at 0, so
     * the list must be non-empty before the first call.
     */
    public void setSelectedIndex(int index) {
        getItem(selectedIndex).selected = false;
        getItem(index).selected = true;
        selectedIndex = index;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view for each row and ignores convertView, so every row redraws its
        // current name and selection state.
        View view = LayoutInflaterUtil.inflate(parent, R.layout.item_dropdown_category, parent, false);
        ((TextView) view.findViewById(R.id.tv)).setText(this.getItem(position).name);
        ((ImageView) view.findViewById(R.id.iv)).setVisibility(this.getItem(position).selected ? View.VISIBLE : View.GONE);
        return view;
    }
}
