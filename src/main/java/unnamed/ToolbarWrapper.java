/*
 * Plain mutable holder with no logic; menuPrepared starts false and title starts null until a
 * caller sets them.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as a window's action bar: its title, the window callback and whether the menu is
 * prepared.
 */
public class ToolbarWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
