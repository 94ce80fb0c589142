/*
 * Receives select and hover events for appcompat menu items, each with its owning menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionCallback {
    void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuItemHovered(MenuBuilder menuBuilder, MenuItem menuItem);
}
