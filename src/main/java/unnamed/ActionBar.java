/*
 * Defines an abstract action bar API that subclasses implement for title, display options,
 * visibility, animation and key shortcuts. A few hooks have defaults: onMenuKeyEvent,
 * collapseActionView, hasIcon and isOverflowEnabled return false, and startActionMode returns
 * null, so a subclass overrides only what it supports. The nested LayoutParams adds a gravity
 * value to margin layout params, either read from XML or fixed by the width/height constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Deprecated
    public static abstract class OnDismissListener {
        public abstract void onDismiss();
    }

    /**
     * Empty by default, so subclasses with nothing to release need not override it.
     */
    public void onDestroy() {
    }

    public abstract Context getThemedContext();

    public abstract boolean isShowing();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setHideOnContentScrollEnabled(boolean enabled);

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public boolean isOverflowEnabled() {
        return false;
    }

    public abstract void setWindowTitle(CharSequence title);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public abstract int getDisplayOptions();

    public abstract void setDisplayOptions(int options);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setTitle(CharSequence title);

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        
        /**
         * Zero is Gravity.NO_GRAVITY. The XML constructor keeps 0 when the attribute is unset, and
         * the width/height constructor replaces it.
         */
        public int gravity = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads android:layout_gravity through the ActionBarLayout styleable and then recycles
            // the TypedArray, which must not be used after recycle.
            TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            this.gravity = typedArray.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
            typedArray.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        /**
         * Takes only what the generic superclass constructor copies, and gravity stays at 0.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
