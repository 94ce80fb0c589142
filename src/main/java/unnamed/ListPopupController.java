/*
 * Lets callers show, dismiss and check a popup and reach its ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopupController {
    boolean isShowing();

    ListView getListView();

    void dismiss();

    void show();
}
