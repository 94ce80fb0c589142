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
        // Read once up front: a drawer locked open is never passed to b, and one locked closed is
        // never passed to r.
        int drawerLockMode = holder.drawerLayout.h(GravityCompat.START);
        DrawerLayout drawerLayout = holder.drawerLayout;
        View drawerView = drawerLayout.e(GravityCompat.START);
        // A missing START drawer counts as false here, so the else branch runs and throws unless
        // the lock mode is LOCKED_CLOSED.
        if ((drawerView != null ? drawerLayout.p(drawerView) : false)
                && (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            holder.drawerLayout.b(GravityCompat.START);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            DrawerLayout layout = holder.drawerLayout;
            View startDrawer = layout.e(GravityCompat.START);
            if (startDrawer == null) {
                throw new IllegalArgumentException(TextUtil.newBuilder("No drawer view found with gravity ")
                        .append(DrawerLayout.k(GravityCompat.START)).toString());
            }
            layout.r(startDrawer, true);
        }
    }
}
