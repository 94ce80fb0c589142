package unnamed;

/**
 * Theme attribute ids.
 */
public final class AttrResources {
    public static final int dialogTheme = androidx.appcompat.R.attr.dialogTheme;
}
