package unnamed;

import android.content.Context;

/**
 * AppCompat's stand-alone menu item, built from group, id, order and title.
 */
public class ActionMenuItem extends androidx.appcompat.view.menu.ActionMenuItem {
    public ActionMenuItem(Context context, int group, int id, int order, CharSequence title) {
        super(context, group, id, 0, order, title);
    }
}
