/*
 * Holds integer id constants, one per public static final int field, declared in ASCII order of
 * their names with values rising strictly in that same order. Most are compile-time constants with
 * inline initializers; thirteen are blank finals set in the static block, which runs once when the
 * class is initialized. Nothing here reads or changes the values, and the class has no methods.
 */
package com.baidu;

/**
 * Final, so it cannot be subclassed; with no constructor declared Java adds a public no-argument
 * one, yet an instance holds no state because every field is static.
 */
public final class ViewIds12 {
    /**
     * Sorts before the custom-action run and sits one below accessibility_custom_action_0, so the
     * 33 values from 2131361839 to 2131361871 form an unbroken block.
     */
    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * The 32 custom actions, suffixes 0 to 31, are numbered in string order, not numeric order: _0
     * is 2131361840 and _1 is 2131361841, but then _10 is 2131361842, so adding a suffix to the _0
     * value gives the wrong field.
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
    /**
     * _2 lands after _19 because '2' sorts after '1'; its value 2131361852 is 12 above _0, not 2,
     * so picking an action by index needs a per-name lookup rather than arithmetic.
     */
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
     * The run breaks here: action0 is 2131361878, seven above accessibility_custom_action_9, so
     * neighbouring fields are not always one apart and no value can be inferred from a neighbour.
     */
    public static final int action0 = 2131361878;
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
    /**
     * actions follows action_text because '_' sorts before 's', and its value 2131361912 is one
     * higher, so the name ordering holds across underscore and letter comparisons.
     */
    public static final int actions = 2131361912;
    public static final int activity_chooser_view_content = 2131361916;
    public static final int add = 2131361939;
    public static final int alertTitle = 2131361957;
    public static final int async = 2131362075;
    public static final int blocking = 2131362152;
    public static final int bottom = 2131362162;
    public static final int buttonPanel = 2131362297;
    public static final int button_cancel = 2131362301;
    public static final int cancelButton = 2131362317;
    public static final int cancel_action = 2131362318;
    /**
     * A blank final: it has no initializer, so its value comes only from the static block below,
     * and the compiler requires that block to assign it exactly once.
     */
    public static final int check_box;
    /**
     * checkbox and check_box are separate fields with different values, 2131362403 and 2131362397,
     * so the two spellings cannot be swapped.
     */
    public static final int checkbox = 2131362403;
    public static final int checked = 2131362415;
    public static final int chronometer = 2131362423;
    public static final int contact_permission = 2131362516;
    /**
     * Fields with a constant initializer like this one are compile-time constants, so javac copies
     * the number into referring classes; changing it here leaves already compiled callers holding
     * the old value until they are rebuilt.
     */
    public static final int content = 2131362530;
    public static final int contentPanel = 2131362534;
    public static final int contentToTitleSpace = 2131362537;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int decor_content_parent = 2131362662;
    public static final int default_activity_button = 2131362666;
    public static final int device_permission = 2131362698;
    public static final int dialog_button = 2131362699;
    public static final int edit_query = 2131362760;
    public static final int end = 2131362806;
    public static final int end_padder = 2131362809;
    public static final int expand_activities_button = 2131362835;
    public static final int expanded_menu = 2131362838;
    public static final int forever = 2131362936;
    public static final int glide_custom_view_target_tag = 2131362972;
    public static final int glide_tag = 2131362973;
    public static final int group_divider = 2131362984;
    public static final int home = 2131363041;
    public static final int icon = 2131363060;
    public static final int icon_group = 2131363069;
    /**
     * image and image_folder_list are blank finals; unlike icon just above, they cannot serve as
     * switch case labels or annotation values, which accept only constant expressions.
     */
    public static final int image;
    public static final int image_folder_list;
    public static final int info = 2131363136;
    public static final int italic = 2131363168;
    public static final int item_touch_helper_previous_elevation = 2131363182;
    public static final int left = 2131363378;
    public static final int left_icon = 2131363387;
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int listMode = 2131363417;
    public static final int list_item = 2131363422;
    public static final int location_permission = 2131363534;
    public static final int media_actions = 2131363607;
    public static final int message = 2131363651;
    public static final int multi_permission_layout = 2131363725;
    public static final int multiply = 2131363728;
    /**
     * name is another blank final; its value, 2131363740, assigned in the static block, falls
     * between multiply and none, matching its sorted position.
     */
    public static final int name;
    public static final int none = 2131363785;
    public static final int normal = 2131363792;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    public static final int notification_permission = 2131363808;
    public static final int off = 2131363826;
    public static final int on = 2131363831;
    public static final int parentPanel = 2131363926;
    public static final int permission_image_view = 2131363958;
    public static final int permission_text_view = 2131363959;
    /**
     * pick_cancel, pick_done and pick_num receive the consecutive values 2131363967 to 2131363969
     * in the static block.
     */
    public static final int pick_cancel;
    public static final int pick_done;
    public static final int pick_num;
    /**
     * progress_bar, a blank final, gets 2131364075, two below the constant progress_circular, so
     * blank and constant fields share one numbering sequence.
     */
    public static final int progress_bar;
    public static final int progress_circular = 2131364077;
    public static final int progress_horizontal = 2131364079;
    public static final int radio = 2131364139;
    public static final int recycler;
    public static final int right = 2131364228;
    public static final int right_icon = 2131364240;
    public static final int right_side = 2131364243;
    public static final int rl_root = 2131364264;
    /**
     * root is assigned 2131364293 in the static block, after rl_root at 2131364264, keeping ASCII
     * name order even for fields without initializers.
     */
    public static final int root;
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
    public static final int share_list = 2131364722;
    public static final int shortcut = 2131364732;
    public static final int spacer = 2131364811;
    public static final int split_action_bar = 2131364817;
    public static final int src_atop = 2131364825;
    public static final int src_in = 2131364826;
    public static final int src_over = 2131364827;
    public static final int start = 2131364830;
    public static final int status_bar_latest_event_content = 2131364843;
    public static final int storage_permission = 2131364853;
    public static final int submenuarrow = 2131364861;
    public static final int submit_area = 2131364862;
    public static final int tabMode = 2131364909;
    /**
     * Four tag_accessibility_ fields take consecutive values 2131364928 to 2131364931; the next
     * tag field jumps to 2131364948.
     */
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    public static final int text = 2131364963;
    public static final int text1 = 2131364965;
    public static final int text2 = 2131364966;
    public static final int textSpacerNoButtons = 2131364968;
    public static final int textSpacerNoTitle = 2131364969;
    /**
     * thumb, a blank final, takes 2131365013, which still sits below time at 2131365024 in line
     * with name order.
     */
    public static final int thumb;
    public static final int time = 2131365024;
    /**
     * title, titleDividerNoCustom and title_bar are separate ids, 2131365046, 2131365050 and
     * 2131365059; uppercase 'D' sorts before '_', so titleDividerNoCustom is declared between the
     * other two.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 2131365050;
    public static final int title_bar;
    public static final int title_template = 2131365070;
    public static final int top = 2131365087;
    public static final int topPanel = 2131365089;
    public static final int tv_permission_description = 2131365269;
    public static final int unchecked = 2131365346;
    public static final int uniform = 2131365347;
    public static final int up = 2131365352;
    public static final int voice_permission = 2131365553;
    /**
     * The highest value in the class is 2131365604; every value stays below Integer.MAX_VALUE,
     * 2147483647, so each fits a positive int.
     */
    public static final int wrap_content = 2131365604;

    // Assigned at class initialization, so these ids are not compile-time constants
    static {
        // Assignments follow the declaration order of the blank finals, and the block runs once,
        // when the class is first initialized.
        check_box = 2131362397;
        image = 2131363091;
        image_folder_list = 2131363098;
        name = 2131363740;
        pick_cancel = 2131363967;
        pick_done = 2131363968;
        pick_num = 2131363969;
        progress_bar = 2131364075;
        recycler = 2131364192;
        root = 2131364293;
        thumb = 2131365013;
        title = 2131365046;
        // Leaving out any of these thirteen assignments, or repeating one, is a compile error,
        // since each blank final static field must be definitely assigned exactly once.
        title_bar = 2131365059;
    }
}
