/*
 * Maps each name to a fixed int, one static final field per name, so other code can refer to a
 * value by name. Each field is set from a literal and so is a compile-time constant: Java copies
 * the number into every class that reads it, and a changed value reaches those classes only after
 * they are recompiled as well. The values rise strictly in the order listed, so no two names share
 * one. They are not contiguous, though, and the names are sorted as plain text, not by any number
 * inside a name.
 */
package app.res;

/**
 * Declared final, with no instance fields. Every member is read statically as ColorRes.name.
 */
public final class ColorRes {

    /**
     * Like every field below, this is a constant expression, so it can serve as a case label in a
     * switch over an int as well as in comparisons.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2130968576;

    /**
     * Each _dark and _light pair in this table sits on adjacent values with the _light one higher,
     * as here with 2130968576 then 2130968577. That is how the listing stands; nothing in this
     * class enforces it, so look up the partner by name rather than adding 1.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2130968577;

    public static final int abc_btn_colored_borderless_text_material = 2130968578;

    public static final int abc_btn_colored_text_material = 2130968579;

    public static final int abc_color_highlight_material = 2130968580;

    /**
     * This pair has a _light form but no _dark suffix on its partner: the plain name is 2130968581
     * and the _light name is 2130968582.
     */
    public static final int abc_decor_view_status_guard = 2130968581;

    public static final int abc_decor_view_status_guard_light = 2130968582;

    public static final int abc_hint_foreground_material_dark = 2130968583;

    public static final int abc_hint_foreground_material_light = 2130968584;

    public static final int abc_primary_text_disable_only_material_dark = 2130968585;

    public static final int abc_primary_text_disable_only_material_light = 2130968586;

    public static final int abc_primary_text_material_dark = 2130968587;

    public static final int abc_primary_text_material_light = 2130968588;

    /**
     * The four abc_search_url_text names run on without a gap, from 2130968589 to 2130968592, in
     * text order of their suffixes.
     */
    public static final int abc_search_url_text = 2130968589;

    public static final int abc_search_url_text_normal = 2130968590;

    public static final int abc_search_url_text_pressed = 2130968591;

    public static final int abc_search_url_text_selected = 2130968592;

    public static final int abc_secondary_text_material_dark = 2130968593;

    public static final int abc_secondary_text_material_light = 2130968594;

    public static final int abc_tint_btn_checkable = 2130968595;

    public static final int abc_tint_default = 2130968596;

    public static final int abc_tint_edittext = 2130968597;

    public static final int abc_tint_seek_thumb = 2130968598;

    public static final int abc_tint_spinner = 2130968599;

    public static final int abc_tint_switch_track = 2130968600;

    public static final int accent_material_dark = 2130968601;

    public static final int accent_material_light = 2130968602;

    /**
     * The two androidx_core names are _light entries with no _dark partner here. They sit at
     * 2130968603 and 2130968604, just before the background_floating pair.
     */
    public static final int androidx_core_ripple_material_light = 2130968603;

    public static final int androidx_core_secondary_text_default_material_light = 2130968604;

    public static final int background_floating_material_dark = 2130968605;

    public static final int background_floating_material_light = 2130968606;

    public static final int background_material_dark = 2130968607;

    public static final int background_material_light = 2130968608;

    public static final int bright_foreground_disabled_material_dark = 2130968609;

    public static final int bright_foreground_disabled_material_light = 2130968610;

    public static final int bright_foreground_inverse_material_dark = 2130968611;

    public static final int bright_foreground_inverse_material_light = 2130968612;

    public static final int bright_foreground_material_dark = 2130968613;

    public static final int bright_foreground_material_light = 2130968614;

    public static final int button_material_dark = 2130968615;

    public static final int button_material_light = 2130968616;

    /**
     * button_material_light is 2130968616 and this is 2130968631, so the 14 values from 2130968617
     * to 2130968630 have no name in this class. Stepping by 1 from one constant to reach the next
     * lands on an unnamed value.
     */
    public static final int dim_foreground_disabled_material_dark = 2130968631;

    public static final int dim_foreground_disabled_material_light = 2130968632;

    public static final int dim_foreground_material_dark = 2130968633;

    public static final int dim_foreground_material_light = 2130968634;

    /**
     * The ten div_ names are contiguous, from 2130968635 to 2130968644.
     */
    public static final int div_button_color = 2130968635;

    public static final int div_indicator_default_color = 2130968636;

    public static final int div_indicator_selected_color = 2130968637;

    public static final int div_separator_color = 2130968638;

    public static final int div_tab_indicator = 2130968639;

    public static final int div_text_dark_disabled_40 = 2130968640;

    public static final int div_text_dark_disabled_50 = 2130968641;

    public static final int div_text_dark_disabled_80 = 2130968642;

    public static final int div_title_menu_color = 2130968643;

    public static final int div_traffic_item_stroke_color = 2130968644;

    public static final int error_color_material_dark = 2130968645;

    public static final int error_color_material_light = 2130968646;

    /**
     * error_color_material_light is 2130968646 and this is 2130968648, so 2130968647 is skipped.
     */
    public static final int foreground_material_dark = 2130968648;

    public static final int foreground_material_light = 2130968649;

    public static final int highlighted_text_material_dark = 2130968650;

    public static final int highlighted_text_material_light = 2130968651;

    public static final int material_blue_grey_800 = 2130968652;

    public static final int material_blue_grey_900 = 2130968653;

    public static final int material_blue_grey_950 = 2130968654;

    public static final int material_deep_teal_200 = 2130968655;

    public static final int material_deep_teal_500 = 2130968656;

    public static final int material_grey_100 = 2130968657;

    public static final int material_grey_300 = 2130968658;

    /**
     * Names sort as text, so the 50 shade comes after 300 because '5' follows '3'. Its value,
     * 2130968659, lies between grey_300 at 2130968658 and grey_600 at 2130968660, so the value
     * order here does not follow the number in the name.
     */
    public static final int material_grey_50 = 2130968659;

    public static final int material_grey_600 = 2130968660;

    public static final int material_grey_800 = 2130968661;

    public static final int material_grey_850 = 2130968662;

    public static final int material_grey_900 = 2130968663;

    /**
     * material_grey_900 is 2130968663, so the 28 values from 2130968664 to 2130968691 have no name
     * before this one at 2130968692.
     */
    public static final int notification_action_color_filter = 2130968692;

    public static final int notification_icon_bg_color = 2130968693;

    public static final int primary_dark_material_dark = 2130968694;

    public static final int primary_dark_material_light = 2130968695;

    public static final int primary_material_dark = 2130968696;

    public static final int primary_material_light = 2130968697;

    public static final int primary_text_default_material_dark = 2130968698;

    public static final int primary_text_default_material_light = 2130968699;

    public static final int primary_text_disabled_material_dark = 2130968700;

    public static final int primary_text_disabled_material_light = 2130968701;

    public static final int ripple_material_dark = 2130968702;

    public static final int ripple_material_light = 2130968703;

    public static final int secondary_text_default_material_dark = 2130968704;

    public static final int secondary_text_default_material_light = 2130968705;

    public static final int secondary_text_disabled_material_dark = 2130968706;

    public static final int secondary_text_disabled_material_light = 2130968707;

    /**
     * 2130968708 is skipped between secondary_text_disabled_material_light at 2130968707 and this
     * value, 2130968709.
     */
    public static final int switch_thumb_disabled_material_dark = 2130968709;

    public static final int switch_thumb_disabled_material_light = 2130968710;

    public static final int switch_thumb_material_dark = 2130968711;

    public static final int switch_thumb_material_light = 2130968712;

    public static final int switch_thumb_normal_material_dark = 2130968713;

    public static final int switch_thumb_normal_material_light = 2130968714;

    /**
     * tab_text_color, at 2130968715, has no _dark or _light form. It sits between the switch_thumb
     * pairs and the tooltip pair.
     */
    public static final int tab_text_color = 2130968715;

    public static final int tooltip_background_dark = 2130968716;

    /**
     * This is the highest value, 2130968717, and the lowest is 2130968576. That range covers 142
     * numbers but holds 98 names, and the 44 unnamed ones are the gaps of 14, 1, 28 and 1 noted
     * above.
     */
    public static final int tooltip_background_light = 2130968717;
}
