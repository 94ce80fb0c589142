/*
 * Fades a view in over 500 ms by setting its alpha to 0, making it visible, and then animating
 * alpha to 1.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class ViewHelper {

    /**
     * Shows view with a fade-in; listener (may be null) hears the animation.
     */
    public static void animateIn(View view, Animator.AnimatorListener listener) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(500).setListener(listener);
    }
}
