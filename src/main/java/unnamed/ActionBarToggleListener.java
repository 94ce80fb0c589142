package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * appcompat's drawer toggle under the name the activity uses, with the members the activity reads
 * when it syncs the toolbar's button with the drawer.
 */
public class ActionBarToggleListener extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final DrawerToggleIcon drawerIcon;
    public final int descriptionWhenOpen;
    public final int descriptionWhenClosed;
    public boolean indicatorChecked = false;
    public final Delegate delegate;

    public ActionBarToggleListener(Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar,
                                   int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        this.drawerLayout = drawerLayout;
        this.descriptionWhenOpen = closeDescription;
        this.descriptionWhenClosed = openDescription;
        // The toolbar's button shows the icon and describes what a click does.
        this.delegate = new Delegate() {
            @Override
            public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
                toolbar.setNavigationIcon(upDrawable);
                setActionBarDescription(contentDescRes);
            }

            @Override
            public void setActionBarDescription(int contentDescRes) {
                toolbar.setNavigationContentDescription(contentDescRes);
            }

            @Override
            public Drawable getThemeUpIndicator() {
                return toolbar.getNavigationIcon();
            }

            @Override
            public Context getActionBarThemedContext() {
                return toolbar.getContext();
            }

            @Override
            public boolean isNavigationVisible() {
                return true;
            }
        };
        this.drawerIcon = new DrawerToggleIcon(toolbar.getContext());
        setDrawerArrowDrawable(drawerIcon);
        toolbar.setNavigationOnClickListener(new DrawerToggleListener(this));
    }

    /**
     * 0 shows the closed drawer's icon, 1 the open one's.
     */
    public void setPosition(float position) {
        onDrawerSlide(drawerLayout, position);
    }
}
