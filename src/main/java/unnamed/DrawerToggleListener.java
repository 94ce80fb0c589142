package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggleListener implements View.OnClickListener {

    public final DrawerLayout drawerLayout;

    public DrawerToggleListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onClick(View v) {
        // Read once up front: a drawer locked open is never closed here, and one locked closed is
        // never opened.
        int drawerLockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
        // A missing START drawer counts as false here, so the else branch runs and throws unless
        // the lock mode is LOCKED_CLOSED.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)
                && (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(GravityCompat.START, true);
        }
    }
}
