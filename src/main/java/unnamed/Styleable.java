package unnamed;

/**
 * Styleable attribute arrays and their indexes.
 */
public final class Styleable {
    public static final int[] ActionBarLayout = androidx.appcompat.R.styleable.ActionBarLayout;
    public static final int ActionBarLayout_android_layout_gravity = androidx.appcompat.R.styleable.ActionBarLayout_android_layout_gravity;
}
