/*
 * Empty RecyclerView holder whose protected constructor passes null as its item view.
 */
package evdero.hdcstudio.dev.evdero.earncoin.view;

import androidx.recyclerview.widget.RecyclerView;

public class SubApdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected SubApdapter$ViewHolder() {
        super(null);
    }
}
