/*
 * Maps each listed view name to an int identifier through 176 public static final fields. All of
 * them get their values in one static initializer instead of at declaration. As blank finals
 * assigned there, none is a compile-time constant: other classes read each value at run time after
 * ViewIds11 is initialised, and no field can serve as a switch case label or an annotation value.
 * Names are sorted by character code, and each assigned value is larger than the one before it, so
 * no two names share an identifier.
 */
package com.baidu;

public final class ViewIds11 {
  /**
   * Each field needs exactly one assignment in the static block; a field left unassigned or
   * assigned twice fails to compile. Because the values are not inlined, classes that read them
   * see a changed value once only this class is recompiled.
   */
  public static final int action0;

  /**
   * action_bar through action_bar_title take seven consecutive values, 2131361891 to 2131361897;
   * action0 sits 13 below them at 2131361878.
   */
  public static final int action_bar;

  public static final int action_bar_activity_content;

  public static final int action_bar_container;

  public static final int action_bar_root;

  public static final int action_bar_spinner;

  public static final int action_bar_subtitle;

  public static final int action_bar_title;

  /**
   * action_container through actions cover 2131361901 to 2131361912 with one gap, 2131361905,
   * between action_image and action_menu_divider.
   */
  public static final int action_container;

  public static final int action_context_bar;

  public static final int action_divider;

  public static final int action_image;

  public static final int action_menu_divider;

  public static final int action_menu_presenter;

  public static final int action_mode_bar;

  public static final int action_mode_bar_stub;

  public static final int action_mode_close_button;

  public static final int action_text;

  public static final int actions;

  public static final int activity_chooser_view_content;

  /**
   * The ad_ fields are 2131361921 and 2131361926. add follows at 2131361939 because an underscore,
   * code 95, sorts below d, code 100.
   */
  public static final int ad_banner;

  public static final int ad_header_image;

  public static final int add;

  public static final int alertTitle;

  /**
   * appIcon and app_icon are separate names with separate values, 2131361988 and 2131361994.
   * appIcon sorts first because an uppercase letter has a lower code than an underscore.
   */
  public static final int appIcon;

  public static final int app_icon;

  public static final int async;

  public static final int audio_switcher;

  public static final int blocking;

  public static final int bottom;

  public static final int buttonPanel;

  /**
   * The four button_ fields span 2131362300 to 2131362304, skipping 2131362302 between
   * button_cancel and button_close; buttonPanel sits just below, at 2131362297.
   */
  public static final int button_ad_download;

  public static final int button_cancel;

  public static final int button_close;

  public static final int button_download_now;

  /**
   * cancel_action and cancel_btn hold the adjacent values 2131362318 and 2131362319.
   */
  public static final int cancel_action;

  public static final int cancel_btn;

  public static final int checkbox;

  public static final int chronometer;

  /**
   * The _permission fields are not grouped: contact_permission is 2131362516, location_permission
   * 2131363534, storage_permission 2131364853 and voice_permission 2131365553.
   */
  public static final int contact_permission;

  public static final int contentPanel;

  public static final int count_down_text;

  /**
   * custom and customPanel are adjacent, at 2131362642 and 2131362643.
   */
  public static final int custom;

  public static final int customPanel;

  public static final int decor_content_parent;

  public static final int default_activity_button;

  public static final int download_guide_container;

  public static final int edit_query;

  /**
   * end, end_padder and end_view_touch_zone are 2131362806, 2131362809 and 2131362811, gaps of 3
   * and 2.
   */
  public static final int end;

  public static final int end_padder;

  public static final int end_view_touch_zone;

  public static final int expand_activities_button;

  public static final int expanded_menu;

  public static final int forever;

  public static final int glide_tag;

  public static final int home;

  /**
   * icon, icon_close and icon_group are 2131363060, 2131363066 and 2131363069.
   */
  public static final int icon;

  public static final int icon_close;

  public static final int icon_group;

  public static final int image;

  public static final int image_download_guide;

  public static final int image_package_icon;

  public static final int info;

  public static final int italic;

  public static final int item_touch_helper_previous_elevation;

  public static final int iv_close;

  /**
   * The two layout_ video fields are adjacent, at 2131363362 and 2131363363.
   */
  public static final int layout_html_video_end;

  public static final int layout_image_video_end;

  public static final int left;

  public static final int left_icon;

  /**
   * line1 is 2131363398 and line3 is 2131363400, two apart.
   */
  public static final int line1;

  public static final int line3;

  public static final int listMode;

  public static final int list_item;

  public static final int location_permission;

  public static final int media_actions;

  public static final int message;

  public static final int multi_permission_layout;

  /**
   * multi_permission_layout sorts before multiply because an underscore's code, 95, is below p's
   * code, 112. Their values, 2131363725 and 2131363728, keep the same order.
   */
  public static final int multiply;

  public static final int none;

  public static final int normal;

  /**
   * notification_main_column and its container field are adjacent at 2131363806 and 2131363807,
   * two above notification_background's 2131363804.
   */
  public static final int notification_background;

  public static final int notification_main_column;

  public static final int notification_main_column_container;

  public static final int ok_btn;

  public static final int parentPanel;

  /**
   * The four progress_ fields run from 2131364075 to 2131364084, with gaps of 2, 2 and 5.
   */
  public static final int progress_bar;

  public static final int progress_circular;

  public static final int progress_horizontal;

  public static final int progress_text;

  public static final int radio;

  public static final int res_searchbox_background;

  public static final int right;

  public static final int right_icon;

  public static final int right_side;

  public static final int root;

  /**
   * The 29 sailor_ fields, from sailor_address to sailor_warnings_header, take the consecutive
   * values 2131364322 to 2131364350, the longest unbroken run in the class.
   */
  public static final int sailor_address;

  public static final int sailor_address_header;

  public static final int sailor_by_common;

  public static final int sailor_by_common_header;

  public static final int sailor_by_org;

  public static final int sailor_by_org_header;

  public static final int sailor_by_org_unit;

  public static final int sailor_by_org_unit_header;

  public static final int sailor_error_page_tip;

  public static final int sailor_expires_on;

  public static final int sailor_expires_on_header;

  public static final int sailor_issued_by_header;

  public static final int sailor_issued_on;

  public static final int sailor_issued_on_header;

  public static final int sailor_issued_to_header;

  public static final int sailor_noapp_support_warnings_header;

  public static final int sailor_noapp_support_warnings_text;

  public static final int sailor_placeholder;

  public static final int sailor_title;

  public static final int sailor_title_separator;

  public static final int sailor_to_common;

  public static final int sailor_to_common_header;

  public static final int sailor_to_org;

  public static final int sailor_to_org_header;

  public static final int sailor_to_org_unit;

  public static final int sailor_to_org_unit_header;

  public static final int sailor_validity_header;

  public static final int sailor_warning;

  public static final int sailor_warnings_header;

  /**
   * screen, at 2131364604, sits 254 above sailor_warnings_header, the second widest gap between
   * neighbouring fields.
   */
  public static final int screen;

  public static final int scrollIndicatorDown;

  public static final int scrollIndicatorUp;

  public static final int scrollView;

  /**
   * The ten search_ fields lie between 2131364620 and 2131364654 but are not consecutive.
   */
  public static final int search_badge;

  public static final int search_bar;

  public static final int search_button;

  public static final int search_close_btn;

  public static final int search_edit_frame;

  public static final int search_go_btn;

  public static final int search_mag_icon;

  public static final int search_plate;

  public static final int search_src_text;

  public static final int search_voice_btn;

  public static final int select_dialog_listview;

  public static final int share_list;

  public static final int shortcut;

  public static final int spacer;

  public static final int split_action_bar;

  /**
   * src_atop, src_in and src_over take the consecutive values 2131364825 to 2131364827.
   */
  public static final int src_atop;

  public static final int src_in;

  public static final int src_over;

  public static final int start;

  public static final int status_bar_latest_event_content;

  public static final int storage_permission;

  public static final int submenuarrow;

  public static final int submit_area;

  public static final int tabMode;

  public static final int tag_transition_group;

  /**
   * text, text1, text2 and the two textSpacer fields are 2131364963, 2131364965, 2131364966,
   * 2131364968 and 2131364969.
   */
  public static final int text;

  public static final int text1;

  public static final int text2;

  public static final int textSpacerNoButtons;

  public static final int textSpacerNoTitle;

  /**
   * The six text_ fields run from 2131364977 to 2131364994; text_agree, text_app_description and
   * text_app_name are three consecutive values.
   */
  public static final int text_agree;

  public static final int text_app_description;

  public static final int text_app_name;

  public static final int text_deny;

  public static final int text_download_guide;

  public static final int text_message;

  public static final int time;

  /**
   * title, titleDividerNoCustom and title_template are 2131365046, 2131365050 and 2131365070.
   */
  public static final int title;

  public static final int titleDividerNoCustom;

  public static final int title_template;

  public static final int top;

  public static final int topPanel;

  /**
   * uniform, at 2131365347, sits 258 above topPanel's 2131365089, the widest gap between
   * neighbouring fields.
   */
  public static final int uniform;

  public static final int up;

  public static final int view_score;

  public static final int voice_permission;

  /**
   * wrap_content holds the largest value, 2131365604.
   */
  public static final int wrap_content;

  static {
    // Assignments follow the declaration order and run once, when the class is initialised on
    // first use. Every literal fits in an int: the largest, 2131365604, is below
    // Integer.MAX_VALUE, 2147483647.
    action0 = 2131361878;
    action_bar = 2131361891;
    action_bar_activity_content = 2131361892;
    action_bar_container = 2131361893;
    action_bar_root = 2131361894;
    action_bar_spinner = 2131361895;
    action_bar_subtitle = 2131361896;
    action_bar_title = 2131361897;
    action_container = 2131361901;
    action_context_bar = 2131361902;
    action_divider = 2131361903;
    action_image = 2131361904;
    action_menu_divider = 2131361906;
    action_menu_presenter = 2131361907;
    action_mode_bar = 2131361908;
    action_mode_bar_stub = 2131361909;
    action_mode_close_button = 2131361910;
    action_text = 2131361911;
    actions = 2131361912;
    activity_chooser_view_content = 2131361916;
    ad_banner = 2131361921;
    ad_header_image = 2131361926;
    add = 2131361939;
    alertTitle = 2131361957;
    appIcon = 2131361988;
    app_icon = 2131361994;
    async = 2131362075;
    audio_switcher = 2131362076;
    blocking = 2131362152;
    bottom = 2131362162;
    buttonPanel = 2131362297;
    button_ad_download = 2131362300;
    button_cancel = 2131362301;
    button_close = 2131362303;
    button_download_now = 2131362304;
    cancel_action = 2131362318;
    cancel_btn = 2131362319;
    checkbox = 2131362403;
    chronometer = 2131362423;
    contact_permission = 2131362516;
    contentPanel = 2131362534;
    count_down_text = 2131362582;
    custom = 2131362642;
    customPanel = 2131362643;
    decor_content_parent = 2131362662;
    default_activity_button = 2131362666;
    download_guide_container = 2131362732;
    edit_query = 2131362760;
    end = 2131362806;
    end_padder = 2131362809;
    end_view_touch_zone = 2131362811;
    expand_activities_button = 2131362835;
    expanded_menu = 2131362838;
    forever = 2131362936;
    glide_tag = 2131362973;
    home = 2131363041;
    icon = 2131363060;
    icon_close = 2131363066;
    icon_group = 2131363069;
    image = 2131363091;
    image_download_guide = 2131363097;
    image_package_icon = 2131363104;
    info = 2131363136;
    italic = 2131363168;
    item_touch_helper_previous_elevation = 2131363182;
    iv_close = 2131363207;
    layout_html_video_end = 2131363362;
    layout_image_video_end = 2131363363;
    left = 2131363378;
    left_icon = 2131363387;
    line1 = 2131363398;
    line3 = 2131363400;
    listMode = 2131363417;
    list_item = 2131363422;
    location_permission = 2131363534;
    media_actions = 2131363607;
    message = 2131363651;
    multi_permission_layout = 2131363725;
    multiply = 2131363728;
    none = 2131363785;
    normal = 2131363792;
    notification_background = 2131363804;
    notification_main_column = 2131363806;
    notification_main_column_container = 2131363807;
    ok_btn = 2131363830;
    parentPanel = 2131363926;
    progress_bar = 2131364075;
    progress_circular = 2131364077;
    progress_horizontal = 2131364079;
    progress_text = 2131364084;
    radio = 2131364139;
    res_searchbox_background = 2131364214;
    right = 2131364228;
    right_icon = 2131364240;
    right_side = 2131364243;
    root = 2131364293;
    // These 29 assignments rise by exactly one each, from 2131364322 to 2131364350.
    sailor_address = 2131364322;
    sailor_address_header = 2131364323;
    sailor_by_common = 2131364324;
    sailor_by_common_header = 2131364325;
    sailor_by_org = 2131364326;
    sailor_by_org_header = 2131364327;
    sailor_by_org_unit = 2131364328;
    sailor_by_org_unit_header = 2131364329;
    sailor_error_page_tip = 2131364330;
    sailor_expires_on = 2131364331;
    sailor_expires_on_header = 2131364332;
    sailor_issued_by_header = 2131364333;
    sailor_issued_on = 2131364334;
    sailor_issued_on_header = 2131364335;
    sailor_issued_to_header = 2131364336;
    sailor_noapp_support_warnings_header = 2131364337;
    sailor_noapp_support_warnings_text = 2131364338;
    sailor_placeholder = 2131364339;
    sailor_title = 2131364340;
    sailor_title_separator = 2131364341;
    sailor_to_common = 2131364342;
    sailor_to_common_header = 2131364343;
    sailor_to_org = 2131364344;
    sailor_to_org_header = 2131364345;
    sailor_to_org_unit = 2131364346;
    sailor_to_org_unit_header = 2131364347;
    sailor_validity_header = 2131364348;
    sailor_warning = 2131364349;
    sailor_warnings_header = 2131364350;
    screen = 2131364604;
    scrollIndicatorDown = 2131364607;
    scrollIndicatorUp = 2131364608;
    scrollView = 2131364610;
    search_badge = 2131364620;
    search_bar = 2131364621;
    search_button = 2131364629;
    search_close_btn = 2131364632;
    search_edit_frame = 2131364634;
    search_go_btn = 2131364642;
    search_mag_icon = 2131364646;
    search_plate = 2131364647;
    search_src_text = 2131364653;
    search_voice_btn = 2131364654;
    select_dialog_listview = 2131364666;
    share_list = 2131364722;
    shortcut = 2131364732;
    spacer = 2131364811;
    split_action_bar = 2131364817;
    src_atop = 2131364825;
    src_in = 2131364826;
    src_over = 2131364827;
    start = 2131364830;
    status_bar_latest_event_content = 2131364843;
    storage_permission = 2131364853;
    submenuarrow = 2131364861;
    submit_area = 2131364862;
    tabMode = 2131364909;
    tag_transition_group = 2131364950;
    text = 2131364963;
    text1 = 2131364965;
    text2 = 2131364966;
    textSpacerNoButtons = 2131364968;
    textSpacerNoTitle = 2131364969;
    text_agree = 2131364977;
    text_app_description = 2131364978;
    text_app_name = 2131364979;
    text_deny = 2131364982;
    text_download_guide = 2131364983;
    text_message = 2131364994;
    time = 2131365024;
    title = 2131365046;
    titleDividerNoCustom = 2131365050;
    title_template = 2131365070;
    // top and topPanel are two apart, at 2131365087 and 2131365089.
    top = 2131365087;
    topPanel = 2131365089;
    uniform = 2131365347;
    up = 2131365352;
    view_score = 2131365456;
    voice_permission = 2131365553;
    // The whole table spans 2131365604 − 2131361878 = 3726, so its 176 values fill fewer than one
    // in twenty of the 3727 numbers in that range.
    wrap_content = 2131365604;
  }
}
