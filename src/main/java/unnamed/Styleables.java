package unnamed;

import evdero.hdcstudio.dev.evdero.R;

/**
 * Attribute arrays of the app's own views (res/values/attrs.xml), read by index.
 */
public final class Styleables {
    public static final int[] ProgressWheel = R.styleable.ProgressWheel;
    public static final int[] TintDrawableTextView = R.styleable.TintDrawableTextView;
}
