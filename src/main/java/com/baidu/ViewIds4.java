/*
 * Holds int constants under view-style names, one public static final field per name, for other
 * code to reference. Most fields are compile-time constants given inline. The rest are blank
 * finals assigned in the static initializer. Java treats the two kinds differently: an inline
 * constant is copied into every class that reads it when that class is compiled, so changing its
 * value means recompiling those readers. A static-block value is read at run time and triggers
 * initialization of this class.
 */
package com.baidu;

public final class ViewIds4 {

    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * Values follow the names in plain string order, not by numeric suffix: _0 is ...840, _1 is
     * ...841, then _10 through _19 take ...842 to ...851, and _2 comes at ...852, so no custom
     * action's value can be computed from its number.
     */
    public static final int accessibility_custom_action_0 = 2131361840;
    public static final int accessibility_custom_action_1 = 2131361841;
    public static final int accessibility_custom_action_10 = 2131361842;
    public static final int accessibility_custom_action_11 = 2131361843;
    public static final int accessibility_custom_action_12 = 2131361844;
    public static final int accessibility_custom_action_13 = 2131361845;
    public static final int accessibility_custom_action_14 = 2131361846;
    public static final int accessibility_custom_action_15 = 2131361847;
    public static final int accessibility_custom_action_16 = 2131361848;
    public static final int accessibility_custom_action_17 = 2131361849;
    public static final int accessibility_custom_action_18 = 2131361850;
    public static final int accessibility_custom_action_19 = 2131361851;
    public static final int accessibility_custom_action_2 = 2131361852;
    public static final int accessibility_custom_action_20 = 2131361853;
    public static final int accessibility_custom_action_21 = 2131361854;
    public static final int accessibility_custom_action_22 = 2131361855;
    public static final int accessibility_custom_action_23 = 2131361856;
    public static final int accessibility_custom_action_24 = 2131361857;
    public static final int accessibility_custom_action_25 = 2131361858;
    public static final int accessibility_custom_action_26 = 2131361859;
    public static final int accessibility_custom_action_27 = 2131361860;
    public static final int accessibility_custom_action_28 = 2131361861;
    public static final int accessibility_custom_action_29 = 2131361862;
    public static final int accessibility_custom_action_3 = 2131361863;
    public static final int accessibility_custom_action_30 = 2131361864;
    public static final int accessibility_custom_action_31 = 2131361865;
    public static final int accessibility_custom_action_4 = 2131361866;
    public static final int accessibility_custom_action_5 = 2131361867;
    public static final int accessibility_custom_action_6 = 2131361868;
    public static final int accessibility_custom_action_7 = 2131361869;
    public static final int accessibility_custom_action_8 = 2131361870;
    public static final int accessibility_custom_action_9 = 2131361871;
    /**
     * A blank final assigned in the static block, so it is not a compile-time constant and cannot
     * serve as a switch case label, unlike the inline fields.
     */
    public static final int action_bar;
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    /**
     * action_bar_root is inline while action_bar is set in the static block, so fields sharing a
     * prefix can be initialised either way; their values still form one run, from action_bar at
     * ...891 to action_bar_title at ...897.
     */
    public static final int action_bar_root = 2131361894;
    public static final int action_bar_spinner = 2131361895;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_container = 2131361901;
    public static final int action_context_bar;
    public static final int action_divider = 2131361903;
    public static final int action_image = 2131361904;
    public static final int action_menu_divider = 2131361906;
    public static final int action_menu_presenter;
    public static final int action_mode_bar = 2131361908;
    public static final int action_mode_bar_stub;
    public static final int action_mode_close_button;
    public static final int action_text = 2131361911;
    public static final int actions = 2131361912;
    public static final int activity_chooser_view_content;
    /**
     * Values are not contiguous across the list: activity_chooser_view_content is ...916 and add
     * is ...939, so no value should be derived by offset from another.
     */
    public static final int add = 2131361939;
    public static final int alertTitle;
    public static final int async = 2131362075;
    public static final int blocking = 2131362152;
    public static final int buttonPanel;
    public static final int checkbox = 2131362403;
    public static final int checked = 2131362415;
    public static final int chronometer = 2131362423;
    public static final int content;
    public static final int contentPanel;
    public static final int custom;
    public static final int customPanel;
    public static final int decor_content_parent;
    public static final int default_activity_button;
    public static final int dialog_button = 2131362699;
    public static final int edit_query;
    public static final int expand_activities_button;
    public static final int expanded_menu = 2131362838;
    public static final int forever = 2131362936;
    public static final int fragment_container_view_tag = 2131362938;
    public static final int group_divider;
    public static final int home = 2131363041;
    public static final int icon;
    public static final int icon_group = 2131363069;
    public static final int image;
    public static final int info = 2131363136;
    public static final int italic = 2131363168;
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int listMode = 2131363417;
    public static final int list_item;
    public static final int message;
    public static final int multiply = 2131363728;
    public static final int none = 2131363785;
    public static final int normal = 2131363792;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    public static final int off = 2131363826;
    public static final int on = 2131363831;
    public static final int parentPanel;
    public static final int progress_circular = 2131364077;
    public static final int progress_horizontal = 2131364079;
    public static final int radio = 2131364139;
    public static final int right_icon = 2131364240;
    public static final int right_side = 2131364243;
    public static final int screen = 2131364604;
    public static final int scrollIndicatorDown;
    public static final int scrollIndicatorUp;
    public static final int scrollView;
    /**
     * search_badge and search_bar are inline and the other search_ fields come from the static
     * block, yet their values keep ascending in name order from ...620 to ...654.
     */
    public static final int search_badge = 2131364620;
    public static final int search_bar = 2131364621;
    public static final int search_button;
    public static final int search_close_btn;
    public static final int search_edit_frame;
    public static final int search_go_btn;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int search_src_text;
    public static final int search_voice_btn;
    public static final int select_dialog_listview = 2131364666;
    public static final int shortcut;
    public static final int spacer;
    public static final int special_effects_controller_view_tag = 2131364812;
    public static final int split_action_bar;
    public static final int src_atop = 2131364825;
    public static final int src_in = 2131364826;
    public static final int src_over = 2131364827;
    public static final int submenuarrow;
    public static final int submit_area;
    public static final int tabMode = 2131364909;
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    public static final int tag_on_apply_window_listener = 2131364943;
    public static final int tag_on_receive_content_listener = 2131364944;
    public static final int tag_on_receive_content_mime_types = 2131364945;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_state_description = 2131364949;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    public static final int tag_window_insets_animation_callback = 2131364954;
    public static final int text = 2131364963;
    public static final int text2 = 2131364966;
    public static final int textSpacerNoButtons;
    public static final int textSpacerNoTitle;
    public static final int time = 2131365024;
    public static final int title;
    public static final int titleDividerNoCustom;
    public static final int title_template;
    public static final int topPanel;
    public static final int unchecked = 2131365346;
    public static final int uniform = 2131365347;
    public static final int up = 2131365352;
    public static final int view_tree_lifecycle_owner = 2131365461;
    public static final int view_tree_saved_state_registry_owner = 2131365462;
    public static final int view_tree_view_model_store_owner = 2131365463;
    public static final int visible_removing_fragment_view_tag = 2131365490;
    public static final int wrap_content = 2131365604;

    static {
        // Runs once when the class is initialised; Java requires each blank final declared above
        // to be definitely assigned here exactly once, or the class does not compile.
        action_bar = 2131361891;
        action_bar_activity_content = 2131361892;
        action_bar_container = 2131361893;
        action_bar_subtitle = 2131361896;
        action_bar_title = 2131361897;
        action_context_bar = 2131361902;
        action_menu_presenter = 2131361907;
        action_mode_bar_stub = 2131361909;
        action_mode_close_button = 2131361910;
        activity_chooser_view_content = 2131361916;
        alertTitle = 2131361957;
        buttonPanel = 2131362297;
        content = 2131362530;
        contentPanel = 2131362534;
        custom = 2131362642;
        customPanel = 2131362643;
        decor_content_parent = 2131362662;
        default_activity_button = 2131362666;
        edit_query = 2131362760;
        expand_activities_button = 2131362835;
        group_divider = 2131362984;
        icon = 2131363060;
        image = 2131363091;
        list_item = 2131363422;
        message = 2131363651;
        parentPanel = 2131363926;
        scrollIndicatorDown = 2131364607;
        scrollIndicatorUp = 2131364608;
        scrollView = 2131364610;
        search_button = 2131364629;
        search_close_btn = 2131364632;
        search_edit_frame = 2131364634;
        search_go_btn = 2131364642;
        search_mag_icon = 2131364646;
        search_plate = 2131364647;
        search_src_text = 2131364653;
        search_voice_btn = 2131364654;
        shortcut = 2131364732;
        spacer = 2131364811;
        split_action_bar = 2131364817;
        submenuarrow = 2131364861;
        submit_area = 2131364862;
        textSpacerNoButtons = 2131364968;
        textSpacerNoTitle = 2131364969;
        title = 2131365046;
        titleDividerNoCustom = 2131365050;
        title_template = 2131365070;
        topPanel = 2131365089;
    }
}
