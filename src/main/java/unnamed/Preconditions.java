/*
 * Holds a drawable tinting helper.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class Preconditions {

    /**
     * A copy of drawable tinted with color.
     */
    public static Drawable tint(Drawable drawable, int color) {
        // mutate stops the tint from reaching other drawables that share the same state; wrap lets
        // DrawableCompat tint on older platform versions.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
