package com.baidu;

/**
 * Resource identifiers, kept in name order. The values rise with that order, so
 * accessibility_custom_action_2 sorts after _19 and takes the next value. Gaps between values are
 * normal. Each value must match the identifier the layouts and views use at run time. A wrong
 * number finds the wrong view or none at all.
 */
public final class IdRes {
    public static final int accessibility_action_clickable_span = 2131361839;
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
    public static final int action_bar = 2131361891;
    public static final int action_bar_activity_content = 2131361892;
    public static final int action_bar_container = 2131361893;
    public static final int action_bar_root = 2131361894;
    public static final int action_bar_spinner = 2131361895;
    public static final int action_bar_subtitle = 2131361896;
    public static final int action_bar_title = 2131361897;
    public static final int action_container = 2131361901;
    public static final int action_context_bar = 2131361902;
    public static final int action_divider = 2131361903;
    public static final int action_image = 2131361904;
    public static final int action_menu_divider = 2131361906;
    public static final int action_menu_presenter = 2131361907;
    public static final int action_mode_bar = 2131361908;
    public static final int action_mode_bar_stub = 2131361909;
    public static final int action_mode_close_button = 2131361910;
    public static final int action_text = 2131361911;
    public static final int actions = 2131361912;
    public static final int activity_chooser_view_content = 2131361916;
    public static final int add = 2131361939;
    public static final int alertTitle = 2131361957;
    public static final int async = 2131362075;
    public static final int blocking = 2131362152;
    public static final int bottom = 2131362162;
    public static final int buttonPanel = 2131362297;
    public static final int checkbox = 2131362403;
    public static final int checked = 2131362415;
    public static final int chronometer = 2131362423;
    public static final int content = 2131362530;
    public static final int contentPanel = 2131362534;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int decor_content_parent = 2131362662;
    public static final int default_activity_button = 2131362666;
    public static final int dialog_button = 2131362699;
    public static final int edit_query = 2131362760;
    public static final int end = 2131362806;
    public static final int expand_activities_button = 2131362835;
    public static final int expanded_menu = 2131362838;
    public static final int forever = 2131362936;
    public static final int glide_custom_view_target_tag = 2131362972;
    /**
     * This field is assigned in the static block, not initialised inline, so it is not a
     * compile-time constant. Callers read it at run time instead of copying the number into their
     * own code, and it cannot be used as a switch case label.
     */
    public static final int glide_tag;
    public static final int group_divider = 2131362984;
    public static final int home = 2131363041;
    public static final int icon = 2131363060;
    public static final int icon_group = 2131363069;
    public static final int image = 2131363091;
    public static final int info = 2131363136;
    public static final int italic = 2131363168;
    public static final int left = 2131363378;
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int listMode = 2131363417;
    public static final int list_item = 2131363422;
    public static final int message = 2131363651;
    public static final int multiply = 2131363728;
    public static final int none = 2131363785;
    public static final int normal = 2131363792;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    public static final int off = 2131363826;
    public static final int on = 2131363831;
    public static final int parentPanel = 2131363926;
    public static final int progress_circular = 2131364077;
    public static final int progress_horizontal = 2131364079;
    public static final int radio = 2131364139;
    public static final int right = 2131364228;
    public static final int right_icon = 2131364240;
    public static final int right_side = 2131364243;
    public static final int screen = 2131364604;
    public static final int scrollIndicatorDown = 2131364607;
    public static final int scrollIndicatorUp = 2131364608;
    public static final int scrollView = 2131364610;
    public static final int search_badge = 2131364620;
    public static final int search_bar = 2131364621;
    public static final int search_button = 2131364629;
    public static final int search_close_btn = 2131364632;
    public static final int search_edit_frame = 2131364634;
    public static final int search_go_btn = 2131364642;
    public static final int search_mag_icon = 2131364646;
    public static final int search_plate = 2131364647;
    public static final int search_src_text = 2131364653;
    public static final int search_voice_btn = 2131364654;
    public static final int select_dialog_listview = 2131364666;
    public static final int shortcut = 2131364732;
    public static final int spacer = 2131364811;
    public static final int split_action_bar = 2131364817;
    public static final int src_atop = 2131364825;
    public static final int src_in = 2131364826;
    public static final int src_over = 2131364827;
    public static final int start = 2131364830;
    public static final int submenuarrow = 2131364861;
    public static final int submit_area = 2131364862;
    public static final int tabMode = 2131364909;
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    public static final int text = 2131364963;
    public static final int text2 = 2131364966;
    public static final int textSpacerNoButtons = 2131364968;
    public static final int textSpacerNoTitle = 2131364969;
    public static final int time = 2131365024;
    public static final int title = 2131365046;
    public static final int titleDividerNoCustom = 2131365050;
    public static final int title_template = 2131365070;
    public static final int top = 2131365087;
    public static final int topPanel = 2131365089;
    public static final int unchecked = 2131365346;
    public static final int uniform = 2131365347;
    public static final int up = 2131365352;
    public static final int wrap_content = 2131365604;

    static {
        // One more than glide_custom_view_target_tag.
        glide_tag = 2131362973;
    }
}
