/*
 * Wraps support menu items and submenus as framework MenuItem and SubMenu objects. One wrapper is
 * cached per source object, so repeated calls return the same wrapper. Both caches are ArrayMaps
 * created on first use. Objects that are not support types pass through unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapperFactory {

      public final Context context;
      public ArrayMap<SupportMenuItem, MenuItem> menuItemMap;
      public ArrayMap<SupportSubMenu, SubMenu> subMenuMap;

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem supportMenuItem) {
        if (supportMenuItem instanceof SupportMenuItem) {
            SupportMenuItem menuItemWrapper = (SupportMenuItem) supportMenuItem;
            if (this.menuItemMap == null) {
                this.menuItemMap = new ArrayMap<SupportMenuItem, MenuItem>();
            }
            // The parameter is reused and from here holds the cached wrapper or null. For example,
            // wrapping the same SupportMenuItem twice builds one MenuItemWrapperICS and returns
            // that instance both times.
            supportMenuItem = menuItemMap.getOrDefault(supportMenuItem, null);
            if (supportMenuItem == null) {
                supportMenuItem = new MenuItemWrapperICS(context, menuItemWrapper);
                this.menuItemMap.put(menuItemWrapper, supportMenuItem);
            }
        }
        return supportMenuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu supportSubMenu) {
        // Same cache pattern as wrapMenuItem, keyed by the SupportSubMenu; a plain SubMenu is
        // returned as given.
        if (supportSubMenu instanceof SupportSubMenu) {
            SupportSubMenu subMenuWrapper = (SupportSubMenu) supportSubMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new ArrayMap<SupportSubMenu, SubMenu>();
            }
            SubMenu subMenuOrithis = subMenuMap.get(subMenuWrapper);
            if (subMenuOrithis == null) {
                supportSubMenu = new SubMenuWrapper(context, subMenuWrapper);
                this.subMenuMap.put(subMenuWrapper, supportSubMenu);
                return (SubMenu) supportSubMenu;
            }
            return subMenuOrithis;
        }
        return supportSubMenu;
    }
}
