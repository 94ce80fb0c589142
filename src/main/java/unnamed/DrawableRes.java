/*
 * Collects fixed int constants under drawable-style names so other code can refer to each by name
 * instead of by a raw number.
 */
package unnamed;

public final class DrawableRes {
    /**
     * As compile-time constants these are copied into code that reads them, so changing a value
     * needs that code rebuilt.
     */
    public static final int abc_vector_test = 2131230812;
    public static final int notification_action_background = 2131230930;
    public static final int notification_bg = 2131230931;
    public static final int notification_bg_low = 2131230932;
    public static final int notification_bg_low_normal = 2131230933;
    public static final int notification_bg_low_pressed = 2131230934;
    public static final int notification_bg_normal = 2131230935;
    public static final int notification_bg_normal_pressed = 2131230936;
    public static final int notification_icon_background = 2131230937;
    public static final int notification_template_icon_bg = 2131230938;
    public static final int notification_template_icon_low_bg = 2131230939;
    public static final int notification_tile_bg = 2131230940;
    public static final int notify_panel_notification_icon_bg = 2131230941;
}
