package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggleListener implements View.OnClickListener {

    public final ActionBarToggleListener holder;

    public DrawerToggleListener(ActionBarToggleListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read once up front: a drawer locked open is never closed here, and one locked closed is
        // never opened.
        int drawerLockMode = holder.drawerLayout.getDrawerLockMode(GravityCompat.START);
        DrawerLayout drawerLayout = holder.drawerLayout;
        // A missing START drawer counts as false here, so the else branch runs and throws unless
        // the lock mode is LOCKED_CLOSED.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)
                && (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            holder.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            DrawerLayout layout = holder.drawerLayout;
            layout.openDrawer(GravityCompat.START, true);
        }
    }
}
