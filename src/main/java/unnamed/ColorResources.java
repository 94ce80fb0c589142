/*
 * Holds a fixed table of named int constants with distinct values. Most get their value from a
 * literal. Eight are blank finals assigned in the static initializer. Within each run the values
 * climb by one in declaration order, and some runs are separated by gaps.
 */
package unnamed;

public final class ColorResources {
    /**
     * A field set from a literal is a constant variable. Code that reads it gets the value copied
     * in when built and does not load this class, so changing a value here requires rebuilding the
     * callers.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * This blank final is assigned in the static block, so it is not a constant variable. Reading
     * it triggers initialization of this class first.
     */
    public static final int abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    /**
     * The six blank finals from abc_tint_btn_checkable to abc_tint_switch_track must each be
     * assigned exactly once in the static block. Java rejects a missing or a second assignment.
     */
    public static final int abc_tint_btn_checkable;
    public static final int abc_tint_default;
    public static final int abc_tint_edittext;
    public static final int abc_tint_seek_thumb;
    public static final int abc_tint_spinner;
    public static final int abc_tint_switch_track;
    /**
     * The run continues in steps of one: 2131099673 follows abc_tint_switch_track, which the
     * static block sets to 2131099672.
     */
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int androidx_core_ripple_material_light = 2131099675;
    public static final int androidx_core_secondary_text_default_material_light = 2131099676;
    public static final int background_floating_material_dark = 2131099677;
    public static final int background_floating_material_light = 2131099678;
    public static final int background_material_dark = 2131099679;
    public static final int background_material_light = 2131099680;
    /**
     * Gap: background_material_light is 2131099680 and this value jumps to 2131099685, so
     * 2131099681 to 2131099684 have no name here.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099685;
    public static final int bright_foreground_disabled_material_light = 2131099686;
    public static final int bright_foreground_inverse_material_dark = 2131099687;
    public static final int bright_foreground_inverse_material_light = 2131099688;
    public static final int bright_foreground_material_dark = 2131099689;
    public static final int bright_foreground_material_light = 2131099690;
    public static final int button_material_dark = 2131099691;
    public static final int button_material_light = 2131099692;
    public static final int dim_foreground_disabled_material_dark = 2131099750;
    public static final int dim_foreground_disabled_material_light = 2131099751;
    public static final int dim_foreground_material_dark = 2131099752;
    public static final int dim_foreground_material_light = 2131099753;
    public static final int error_color_material_dark = 2131099754;
    public static final int error_color_material_light = 2131099755;
    public static final int foreground_material_dark = 2131099756;
    public static final int foreground_material_light = 2131099757;
    public static final int highlighted_text_material_dark = 2131099761;
    public static final int highlighted_text_material_light = 2131099762;
    public static final int material_blue_grey_800 = 2131099764;
    public static final int material_blue_grey_900 = 2131099765;
    public static final int material_blue_grey_950 = 2131099766;
    public static final int material_deep_teal_200 = 2131099767;
    public static final int material_deep_teal_500 = 2131099768;
    public static final int material_grey_100 = 2131099769;
    public static final int material_grey_300 = 2131099770;
    public static final int material_grey_50 = 2131099771;
    public static final int material_grey_600 = 2131099772;
    public static final int material_grey_800 = 2131099773;
    public static final int material_grey_850 = 2131099774;
    public static final int material_grey_900 = 2131099775;
    /**
     * Another gap: material_grey_900 ends at 2131099775 and this run starts at 2131099843.
     */
    public static final int notification_action_color_filter = 2131099843;
    public static final int notification_icon_bg_color = 2131099844;
    public static final int primary_dark_material_dark = 2131099847;
    public static final int primary_dark_material_light = 2131099848;
    public static final int primary_material_dark = 2131099849;
    public static final int primary_material_light = 2131099850;
    public static final int primary_text_default_material_dark = 2131099851;
    public static final int primary_text_default_material_light = 2131099852;
    public static final int primary_text_disabled_material_dark = 2131099853;
    public static final int primary_text_disabled_material_light = 2131099854;
    public static final int ripple_material_dark = 2131099859;
    public static final int ripple_material_light = 2131099860;
    public static final int secondary_text_default_material_dark = 2131099861;
    public static final int secondary_text_default_material_light = 2131099862;
    public static final int secondary_text_disabled_material_dark = 2131099863;
    public static final int secondary_text_disabled_material_light = 2131099864;
    public static final int switch_thumb_disabled_material_dark = 2131099868;
    public static final int switch_thumb_disabled_material_light = 2131099869;
    public static final int switch_thumb_material_dark = 2131099870;
    public static final int switch_thumb_material_light = 2131099871;
    public static final int switch_thumb_normal_material_dark = 2131099872;
    public static final int switch_thumb_normal_material_light = 2131099873;
    public static final int tooltip_background_dark = 2131099878;
    public static final int tooltip_background_light = 2131099879;

    static {
        // The locals n and n2 only carry the first value of each run. abc_decor_view_status_guard
        // gets 2131099653, between abc_color_highlight_material at 2131099652 and the _light field
        // at 2131099654.
        final int n = 2131099653;
        final int n2 = 2131099667;
        abc_decor_view_status_guard = n;
        abc_decor_view_status_guard_light = 2131099654;
        // abc_tint_btn_checkable gets 2131099667 through n2, right after
        // abc_secondary_text_material_light at 2131099666. The next five take 2131099668 to
        // 2131099672 in declaration order.
        abc_tint_btn_checkable = n2;
        abc_tint_default = 2131099668;
        abc_tint_edittext = 2131099669;
        abc_tint_seek_thumb = 2131099670;
        abc_tint_spinner = 2131099671;
        abc_tint_switch_track = 2131099672;
    }
}
