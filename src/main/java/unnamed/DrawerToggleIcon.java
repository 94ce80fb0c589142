package unnamed;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer button's icon: appcompat's arrow drawable under the name the activity uses.
 */
public class DrawerToggleIcon extends DrawerArrowDrawable {
    public DrawerToggleIcon(Context context) {
        super(context);
    }
}
