/*
 * Gathers int constants under readable names in one final class whose fields are all static. Most
 * are constant expressions set where they are declared, while the share_fab group is declared
 * blank and assigned in the static initializer. The two groups therefore behave differently for
 * callers. The first group is copied into calling code when that code compiles. The second is read
 * from this class at run time, after its static initialization has run. Nothing in this class
 * reads or writes any of the fields.
 */
package com.baidu;

/**
 * Final, so it cannot be subclassed. With no declared constructor, Java supplies a public
 * no-argument one, but an instance carries no state because every field is static.
 */
public final class CommonViewIds {
    /**
     * Each static final int with a literal value is a constant expression. A change here reaches
     * other classes only when they are recompiled, and these fields may serve as case labels in a
     * switch.
     */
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
    public static final int chronometer = 2131362423;
    public static final int content = 2131362530;
    public static final int contentPanel = 2131362534;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int decor_content_parent = 2131362662;
    public static final int default_activity_button = 2131362666;
    public static final int edit_query = 2131362760;
    public static final int end = 2131362806;
    public static final int expand_activities_button = 2131362835;
    public static final int expanded_menu = 2131362838;
    public static final int forever = 2131362936;
    public static final int group_divider = 2131362984;
    public static final int home = 2131363041;
    public static final int icon = 2131363060;
    public static final int icon_group = 2131363069;
    public static final int image = 2131363091;
    public static final int info = 2131363136;
    /**
     * Declaration order does not follow numeric order throughout. This value, 2131363182, is
     * larger than the one for italic just below, 2131363168, so nothing should rely on the list
     * being sorted.
     */
    public static final int item_touch_helper_previous_elevation = 2131363182;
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
    public static final int uniform = 2131365347;
    public static final int up = 2131365352;
    public static final int wrap_content = 2131365604;
    /**
     * From here to share_fab_more the fields are blank finals with no initializer, and the static
     * block must assign each exactly once or the class does not compile. Because they are not
     * constant expressions, they cannot be switch case labels. Reading one from another class
     * first runs this class's static initialization.
     */
    public static final int share_fab_share;
    public static final int share_fab_whatsapp;
    public static final int share_fab_fb;
    public static final int share_fab_twitter;
    public static final int share_fab_messenger;
    public static final int share_fab_kik;
    public static final int share_fab_instagram;
    public static final int share_fab_skype_raider;
    public static final int share_fab_skype_polaris;
    public static final int share_fab_new_link;
    public static final int share_fab_new_more;
    public static final int share_fab_publish;
    public static final int share_fab_more;

    static {
        // The thirteen assignments fill the run 2131364704 through 2131364716 with no gaps or
        // repeats. Sorted by value, they follow the alphabetical order of the names: share_fab_fb
        // takes the lowest, 2131364704, and share_fab_whatsapp the highest, 2131364716. Setting
        // them out of declaration order is harmless, since each is set once before any outside
        // read.
        share_fab_share = 2131364712;
        share_fab_whatsapp = 2131364716;
        share_fab_fb = 2131364704;
        share_fab_twitter = 2131364715;
        share_fab_messenger = 2131364707;
        share_fab_kik = 2131364706;
        share_fab_instagram = 2131364705;
        share_fab_skype_raider = 2131364714;
        share_fab_skype_polaris = 2131364713;
        share_fab_new_link = 2131364709;
        share_fab_new_more = 2131364710;
        share_fab_publish = 2131364711;
        share_fab_more = 2131364708;
    }
}
