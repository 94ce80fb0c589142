/*
 * Turns a click on the toolbar's navigation button into a home menu selection on the window
 * callback. The home item is built once, with id android.R.id.home and the wrapper's title at
 * construction time.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;

public class ToolbarNavigationListener implements View.OnClickListener {

      public final ToolbarWrapper toolbar;
      public final ActionMenuItem homeItem;

    public ToolbarNavigationListener(final ToolbarWrapper wrapper) {
        this.toolbar = wrapper;
        this.homeItem = new ActionMenuItem(wrapper.toolbar.getContext(), 0, android.R.id.home, 0, 0, wrapper.title);
    }

    @Override
    public void onClick(final View view) {
        final Window.Callback l = this.toolbar.windowCallback;
        // Nothing is sent while windowCallback is null or menuPrepared is false; featureId 0 is
        // passed.
        if (l != null && this.toolbar.menuPrepared) {
            l.onMenuItemSelected(0, this.homeItem);
        }
    }
}
