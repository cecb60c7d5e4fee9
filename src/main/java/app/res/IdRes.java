/*
 * Maps 197 names to fixed int ids, one static final field each, for other code to use by name.
 * Each field is a compile-time constant, so Java copies its number into every class that reads it,
 * and a changed value reaches those classes only after they are recompiled. The values rise
 * strictly in the listed order, so each id is distinct. The order follows the names sorted by
 * character code, with uppercase before '_' and '_' before lowercase. The lowest id here,
 * 2131230726, is above the highest value in ColorRes, 2130968717, so the two tables never share a
 * number.
 */
package app.res;

/**
 * Declared final and holds no instance state, so all access is static, as in IdRes.name.
 */
public final class IdRes {

    /**
     * This opens a run of 52 contiguous values, from 2131230726 to 2131230777, that lasts through
     * activity_chooser_view_content.
     */
    public static final int accessibility_action_clickable_span = 2131230726;

    /**
     * The numbered names sort as text, so suffixes 10 to 19 fall between 1 and 2. As a result,
     * accessibility_custom_action_0 plus 2 is 2131230729, which is _10, not _2 at 2131230739. Pick
     * one of these ids by its name or from a table built from the names, never by adding the
     * suffix to _0.
     */
    public static final int accessibility_custom_action_0 = 2131230727;

    public static final int accessibility_custom_action_1 = 2131230728;

    public static final int accessibility_custom_action_10 = 2131230729;

    public static final int accessibility_custom_action_11 = 2131230730;

    public static final int accessibility_custom_action_12 = 2131230731;

    public static final int accessibility_custom_action_13 = 2131230732;

    public static final int accessibility_custom_action_14 = 2131230733;

    public static final int accessibility_custom_action_15 = 2131230734;

    public static final int accessibility_custom_action_16 = 2131230735;

    public static final int accessibility_custom_action_17 = 2131230736;

    public static final int accessibility_custom_action_18 = 2131230737;

    public static final int accessibility_custom_action_19 = 2131230738;

    public static final int accessibility_custom_action_2 = 2131230739;

    public static final int accessibility_custom_action_20 = 2131230740;

    public static final int accessibility_custom_action_21 = 2131230741;

    public static final int accessibility_custom_action_22 = 2131230742;

    public static final int accessibility_custom_action_23 = 2131230743;

    public static final int accessibility_custom_action_24 = 2131230744;

    public static final int accessibility_custom_action_25 = 2131230745;

    public static final int accessibility_custom_action_26 = 2131230746;

    public static final int accessibility_custom_action_27 = 2131230747;

    public static final int accessibility_custom_action_28 = 2131230748;

    public static final int accessibility_custom_action_29 = 2131230749;

    public static final int accessibility_custom_action_3 = 2131230750;

    public static final int accessibility_custom_action_30 = 2131230751;

    public static final int accessibility_custom_action_31 = 2131230752;

    public static final int accessibility_custom_action_4 = 2131230753;

    public static final int accessibility_custom_action_5 = 2131230754;

    public static final int accessibility_custom_action_6 = 2131230755;

    public static final int accessibility_custom_action_7 = 2131230756;

    public static final int accessibility_custom_action_8 = 2131230757;

    /**
     * _9 is the last of the numbered run at 2131230758, after _8 at 2131230757, because '9' sorts
     * last among the single-digit suffixes.
     */
    public static final int accessibility_custom_action_9 = 2131230758;

    public static final int action_bar = 2131230759;

    public static final int action_bar_activity_content = 2131230760;

    public static final int action_bar_container = 2131230761;

    public static final int action_bar_root = 2131230762;

    public static final int action_bar_spinner = 2131230763;

    public static final int action_bar_subtitle = 2131230764;

    public static final int action_bar_title = 2131230765;

    public static final int action_container = 2131230766;

    public static final int action_context_bar = 2131230767;

    public static final int action_divider = 2131230768;

    public static final int action_image = 2131230769;

    public static final int action_menu_divider = 2131230770;

    public static final int action_menu_presenter = 2131230771;

    public static final int action_mode_bar = 2131230772;

    public static final int action_mode_bar_stub = 2131230773;

    public static final int action_mode_close_button = 2131230774;

    public static final int action_text = 2131230775;

    public static final int actions = 2131230776;

    public static final int activity_chooser_view_content = 2131230777;

    /**
     * 2131230778 is skipped here. alertTitle then jumps to 2131230789, leaving the nine values
     * from 2131230780 to 2131230788 unnamed.
     */
    public static final int add = 2131230779;

    /**
     * camelCase names sort by character code like the rest. 'l' follows 'd', so alertTitle comes
     * after add.
     */
    public static final int alertTitle = 2131230789;

    public static final int async = 2131230791;

    public static final int auto = 2131230792;

    public static final int base_tabbed_title_container_scroller = 2131230794;

    /**
     * bitmap_load_references_tag, at 2131230796, and load_references_tag, at 2131230898, share a
     * suffix but are distinct ids.
     */
    public static final int bitmap_load_references_tag = 2131230796;

    public static final int blocking = 2131230797;

    public static final int bottom = 2131230802;

    public static final int buttonPanel = 2131230803;

    public static final int center = 2131230810;

    public static final int checkbox = 2131230813;

    public static final int checked = 2131230814;

    public static final int chronometer = 2131230815;

    /**
     * content is 2131230818 and contentPanel is 2131230819, because a name that is a prefix of
     * another sorts first.
     */
    public static final int content = 2131230818;

    public static final int contentPanel = 2131230819;

    public static final int custom = 2131230820;

    public static final int customPanel = 2131230821;

    public static final int decor_content_parent = 2131230823;

    public static final int default_activity_button = 2131230824;

    public static final int dialog_button = 2131230825;

    /**
     * The 16 div_ names from here to div_transition_position are contiguous, from 2131230827 to
     * 2131230842.
     */
    public static final int div_additional_background_layer_tag = 2131230827;

    public static final int div_custom_tag = 2131230828;

    public static final int div_default_background_list_tag = 2131230829;

    public static final int div_focused_background_list_tag = 2131230830;

    public static final int div_gallery = 2131230831;

    public static final int div_gallery_item_index = 2131230832;

    public static final int div_non_transition_alpha = 2131230833;

    public static final int div_penetrating_longtap_tag = 2131230834;

    public static final int div_releasable_list = 2131230835;

    public static final int div_tabbed_tab_title_item = 2131230836;

    public static final int div_tabs_block = 2131230837;

    public static final int div_tabs_container_helper = 2131230838;

    public static final int div_tabs_divider = 2131230839;

    public static final int div_tabs_pager_container = 2131230840;

    public static final int div_tooltips_tag = 2131230841;

    public static final int div_transition_position = 2131230842;

    public static final int edit_query = 2131230845;

    public static final int expand_activities_button = 2131230847;

    public static final int expanded_menu = 2131230848;

    public static final int fill = 2131230851;

    public static final int fit = 2131230852;

    public static final int fixed = 2131230855;

    public static final int forever = 2131230856;

    public static final int ghost_view = 2131230858;

    public static final int ghost_view_holder = 2131230859;

    public static final int group_divider = 2131230861;

    public static final int home = 2131230865;

    public static final int icon = 2131230867;

    public static final int icon_group = 2131230868;

    public static final int image = 2131230874;

    public static final int image_loaded_flag = 2131230875;

    public static final int info = 2131230876;

    public static final int italic = 2131230882;

    /**
     * item1 to item4 are contiguous, from 2131230883 to 2131230886, and their single-digit
     * suffixes stay in numeric order. So item1 plus 3 is item4, unlike the accessibility actions
     * above.
     */
    public static final int item1 = 2131230883;

    public static final int item2 = 2131230884;

    public static final int item3 = 2131230885;

    public static final int item4 = 2131230886;

    public static final int item_touch_helper_previous_elevation = 2131230887;

    /**
     * No line2 is named, so line1 at 2131230893 is followed directly by line3 at 2131230894.
     */
    public static final int line1 = 2131230893;

    public static final int line3 = 2131230894;

    /**
     * listMode comes before list_item because 'M', code 77, sorts before '_', code 95. The same
     * rule places tabMode before tab_height_cache and titleDividerNoCustom between title and
     * title_template.
     */
    public static final int listMode = 2131230895;

    public static final int list_item = 2131230896;

    public static final int load_references_tag = 2131230898;

    public static final int message = 2131230901;

    public static final int multiply = 2131230903;

    public static final int noScale = 2131230906;

    public static final int none = 2131230907;

    public static final int normal = 2131230908;

    public static final int notification_background = 2131230909;

    public static final int notification_main_column = 2131230910;

    public static final int notification_main_column_container = 2131230911;

    public static final int off = 2131230912;

    public static final int on = 2131230913;

    public static final int overflow_menu = 2131230914;

    public static final int parentPanel = 2131230915;

    public static final int parent_matrix = 2131230916;

    public static final int progress_circular = 2131230919;

    public static final int progress_horizontal = 2131230920;

    public static final int radio = 2131230921;

    public static final int right_icon = 2131230928;

    public static final int right_side = 2131230930;

    public static final int save_non_transition_alpha = 2131230933;

    public static final int save_overlay_view = 2131230934;

    public static final int screen = 2131230935;

    /**
     * The names from scrollIndicatorDown to scrollable take 2131230936 to 2131230939 in that
     * order, because 'I' sorts before 'V' and 'V' before 'a' in character codes.
     */
    public static final int scrollIndicatorDown = 2131230936;

    public static final int scrollIndicatorUp = 2131230937;

    public static final int scrollView = 2131230938;

    public static final int scrollable = 2131230939;

    public static final int search_badge = 2131230940;

    public static final int search_bar = 2131230941;

    public static final int search_button = 2131230942;

    public static final int search_close_btn = 2131230943;

    public static final int search_edit_frame = 2131230944;

    public static final int search_go_btn = 2131230945;

    public static final int search_mag_icon = 2131230946;

    public static final int search_plate = 2131230947;

    public static final int search_src_text = 2131230948;

    public static final int search_voice_btn = 2131230949;

    public static final int select_dialog_listview = 2131230953;

    public static final int shortcut = 2131230955;

    public static final int spacer = 2131230959;

    public static final int split_action_bar = 2131230960;

    public static final int src_atop = 2131230965;

    public static final int src_in = 2131230966;

    public static final int src_over = 2131230967;

    public static final int start = 2131230969;

    public static final int stretch = 2131230974;

    public static final int submenuarrow = 2131230975;

    public static final int submit_area = 2131230976;

    public static final int tabMode = 2131230977;

    public static final int tab_height_cache = 2131230978;

    public static final int tab_sliding_oval_indicator = 2131230979;

    /**
     * The 13 tag_ names run without a gap from 2131230983 to 2131230995, and text continues the
     * run at 2131230996.
     */
    public static final int tag_accessibility_actions = 2131230983;

    public static final int tag_accessibility_clickable_spans = 2131230984;

    public static final int tag_accessibility_heading = 2131230985;

    public static final int tag_accessibility_pane_title = 2131230986;

    public static final int tag_on_apply_window_listener = 2131230987;

    public static final int tag_on_receive_content_listener = 2131230988;

    public static final int tag_on_receive_content_mime_types = 2131230989;

    public static final int tag_screen_reader_focusable = 2131230990;

    public static final int tag_state_description = 2131230991;

    public static final int tag_transition_group = 2131230992;

    public static final int tag_unhandled_key_event_manager = 2131230993;

    public static final int tag_unhandled_key_listeners = 2131230994;

    public static final int tag_window_insets_animation_callback = 2131230995;

    public static final int text = 2131230996;

    /**
     * text2, at 2131230997, sorts before textSpacerNoButtons, at 2131230998, because '2' has a
     * lower character code than 'S'.
     */
    public static final int text2 = 2131230997;

    public static final int textSpacerNoButtons = 2131230998;

    public static final int textSpacerNoTitle = 2131230999;

    public static final int time = 2131231001;

    public static final int title = 2131231004;

    public static final int titleDividerNoCustom = 2131231005;

    public static final int title_template = 2131231006;

    public static final int top = 2131231007;

    public static final int topPanel = 2131231008;

    /**
     * After topPanel at 2131231008, the values from 2131231009 to 2131231011 have no name, and the
     * transition_ names then run from 2131231012 to 2131231016.
     */
    public static final int transition_current_scene = 2131231012;

    public static final int transition_layout_save = 2131231013;

    public static final int transition_position = 2131231014;

    public static final int transition_scene_layoutid_cache = 2131231015;

    public static final int transition_transform = 2131231016;

    public static final int unchecked = 2131231017;

    public static final int uniform = 2131231019;

    public static final int up = 2131231020;

    /**
     * up is 2131231020, so the eight values from 2131231021 to 2131231028 are unnamed before this
     * id at 2131231029.
     */
    public static final int view_tree_lifecycle_owner = 2131231029;

    /**
     * This is the highest id, 2131231034, and the four values after view_tree_lifecycle_owner are
     * skipped. The range from 2131230726 spans 309 numbers for 197 names, so 112 values in it have
     * no name here.
     */
    public static final int wrap_content = 2131231034;
}
