/*
 * Maps names to fixed int values, nearly all written as literals in one narrow window from
 * 2131361793 (BLOCK) to 2131365618 (zero_corner_chip); the last four fields instead take their
 * values from com.baidu.input_vivo.R.id. There are no methods and no mutable state: callers read a
 * field by name and pass the number on. Every literal field is a compile-time constant, so javac
 * copies its value into each class that reads it, and editing a number only reaches callers that
 * are recompiled. Many names differ only in letter case or spelling style yet hold different
 * numbers, so the exact identifier matters.
 */
package com.baidu;

/**
 * Declared final so it cannot be subclassed; with no constructor of its own the compiler supplies
 * a default one, though nothing here needs an instance, since every field is static.
 */
public final class IdRes {
  /**
   * Names that start with a capital letter come first and hold the lowest numbers. The names sort
   * by character code, where every capital letter precedes every lowercase one, so BLOCK at
   * 2131361793 sits below accelerate at 2131361837, and the capital block ascends without a break
   * in order up to Translate at 2131361834.
   */
  public static final int BLOCK = 2131361793;
  public static final int BOTH = 2131361794;
  /**
   * BOTTOM (2131361795) and bottom (2131362162) are different fields with different numbers. Java
   * names are case-sensitive, so writing one for the other compiles without complaint and passes
   * the other number. The same split holds for FILL/fill, NONE/none, NORMAL/normal, STROKE/stroke,
   * Scale/scale, TOP/top and TRIANGLE/triangle.
   */
  public static final int BOTTOM = 2131361795;
  public static final int BOTTOM_END = 2131361796;
  public static final int BOTTOM_START = 2131361797;
  /**
   * Numbers here are not contiguous: 2131361798 and 2131361799, between BOTTOM_START and FILL,
   * belong to no field, so a value cannot be found by counting fields from BLOCK.
   */
  public static final int FILL = 2131361800;
  /**
   * FixedBehind and FixedFront sort into the capital block by their first letter and hold
   * neighbouring numbers, 2131361802 and 2131361803; only the second word tells them apart.
   */
  public static final int FixedBehind = 2131361802;
  public static final int FixedFront = 2131361803;
  /**
   * Only the last word separates these two, and their values are one apart (2131361805 and
   * 2131361806), so mixing up the suffix yields a neighbouring number rather than an obviously
   * wrong one.
   */
  public static final int ID_PULLTOREFRESH_GRIDVIEW = 2131361805;
  public static final int ID_PULLTOREFRESH_WEBVIEW = 2131361806;
  public static final int IconWithBottomText = 2131361807;
  public static final int LINE = 2131361808;
  public static final int MatchLayout = 2131361810;
  public static final int NONE = 2131361812;
  public static final int NORMAL = 2131361813;
  public static final int NO_DEBUG = 2131361814;
  public static final int POINT = 2131361816;
  public static final int SELECT = 2131361819;
  public static final int SHOW_ALL = 2131361821;
  public static final int SHOW_PATH = 2131361822;
  public static final int SHOW_PROGRESS = 2131361823;
  public static final int STROKE = 2131361824;
  public static final int Scale = 2131361826;
  public static final int TOP = 2131361830;
  public static final int TOP_END = 2131361831;
  public static final int TOP_START = 2131361832;
  public static final int TRIANGLE = 2131361833;
  public static final int Translate = 2131361834;
  /**
   * Lowercase names begin here. From this point the listing mostly keeps the same character-code
   * order as the numbers, with a few spots noted below where neighbouring lines are swapped or a
   * group sits out of name order.
   */
  public static final int accelerate = 2131361837;
  public static final int accessibility_action_clickable_span = 2131361839;
  /**
   * The 32 accessibility_custom_action fields, suffixes 0 to 31, take consecutive numbers from
   * 2131361840 to 2131361871, but in text order of the suffix, not numeric order: _10 follows _1
   * at 2131361842, and _2 only comes at 2131361852. So the number for suffix n is not 2131361840 +
   * n; for n = 2 that sum gives _10's number. Each value has to be taken from its own field.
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
   * _2 lands here, after _19 (2131361851), because the character 2 sorts after the string 19 once
   * 1 and 2 are compared; the same happens to _3 after _29 and _4 after _31.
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
   * action0 (2131361878) precedes action_bar (2131361891) because the digit 0 has a lower
   * character code than the underscore; the same ordering puts contentPanel ahead of
   * content_text_view further down.
   */
  public static final int action0 = 2131361878;
  /**
   * The action_ fields share a prefix but not one run of numbers: action_bar_title is 2131361897
   * and action_container is 2131361901, with nothing in between, so each must be read from its own
   * field.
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
  /**
   * The ad_ fields are spaced unevenly (2131361921, 2131361922, 2131361926, 2131361927,
   * 2131361935), so none of their numbers can be derived from another.
   */
  public static final int ad_banner = 2131361921;

  public static final int ad_bg = 2131361922;

  public static final int ad_header_image = 2131361926;

  public static final int ad_image = 2131361927;

  public static final int ad_tag = 2131361935;
  public static final int add = 2131361939;

  public static final int agreement = 2131361953;
  public static final int alertTitle = 2131361957;
  public static final int align = 2131361961;
  public static final int alignBounds = 2131361962;
  public static final int alignMargins = 2131361966;
  public static final int aligned = 2131361967;
  public static final int animateToEnd = 2131361981;
  public static final int animateToStart = 2131361982;
  /**
   * appIcon (2131361988) and app_icon (2131361994) differ only in spelling style yet hold
   * different numbers. The same split appears for imageView/image_view, recyclerView/recycler_view
   * and textView/text_view/textview, so switching style changes the number passed on.
   */
  public static final int appIcon = 2131361988;

  public static final int app_bar = 2131361989;
  public static final int app_icon = 2131361994;
  public static final int arc = 2131362064;

  public static final int area_jump_svip = 2131362065;
  public static final int asConfigured = 2131362072;
  public static final int async = 2131362075;
  public static final int audio_switcher = 2131362076;

  public static final int author = 2131362077;

  public static final int author_text_view = 2131362079;
  public static final int auto = 2131362080;
  public static final int autoComplete = 2131362081;
  public static final int autoCompleteToEnd = 2131362082;
  public static final int autoCompleteToStart = 2131362083;

  public static final int avatar = 2131362088;

  public static final int background = 2131362094;

  /**
   * The banner_ fields skip numbers as they go (2131362099, 2131362101, 2131362104, 2131362105,
   * 2131362108, 2131362111), so banner_pos_key is not banner_data_key plus a fixed step.
   */
  public static final int banner = 2131362099;
  public static final int banner_back = 2131362101;
  public static final int banner_data_key = 2131362104;
  public static final int banner_heading = 2131362105;
  public static final int banner_imageview = 2131362108;
  public static final int banner_pos_key = 2131362111;
  public static final int barrier = 2131362116;
  public static final int baseline = 2131362117;

  public static final int bg = 2131362135;
  public static final int bg_go = 2131362138;
  public static final int bg_layout = 2131362139;
  public static final int blocking = 2131362152;

  public static final int blurView = 2131362154;
  public static final int blur_bg = 2131362155;
  public static final int bottom = 2131362162;
  public static final int bounce = 2131362186;
  public static final int bt_title = 2131362216;
  public static final int btn = 2131362221;

  public static final int btn_left = 2131362261;

  public static final int btn_retry = 2131362268;

  public static final int btn_right = 2131362269;
  public static final int buttonPanel = 2131362297;
  public static final int buttonToBottomSpace = 2131362298;
  public static final int button_ad_download = 2131362300;
  public static final int button_cancel = 2131362301;
  public static final int button_close = 2131362303;
  public static final int button_download_now = 2131362304;
  public static final int buttonbarPanel = 2131362308;
  /**
   * cancelButton, cancel_action, cancel_btn, cancel_button, cancel_clip_btn and cancel_tv are six
   * separate numbers in a row, 2131362317 to 2131362322; choosing among these near-synonyms picks
   * a different number each time.
   */
  public static final int cancelButton = 2131362317;
  public static final int cancel_action = 2131362318;
  public static final int cancel_btn = 2131362319;
  public static final int cancel_button = 2131362320;
  public static final int cancel_clip_btn = 2131362321;

  public static final int cancel_tv = 2131362322;

  public static final int card_bg_view = 2131362335;

  public static final int cate1 = 2131362366;
  public static final int cate2 = 2131362367;
  public static final int cate3 = 2131362368;
  public static final int center = 2131362376;
  public static final int centerCrop = 2131362377;
  public static final int centerInside = 2131362378;
  public static final int chain = 2131362382;
  public static final int check_code = 2131362399;
  public static final int checkbox = 2131362403;
  public static final int checked = 2131362415;
  public static final int chip = 2131362416;
  /**
   * chip1 to chip3 follow chip (2131362416) one apart each, so here the suffix n does give chip's
   * number plus n. That only holds because no suffix reaches two digits, unlike the accessibility
   * series above.
   */
  public static final int chip1 = 2131362417;
  public static final int chip2 = 2131362418;
  public static final int chip3 = 2131362419;
  public static final int chip_group = 2131362420;
  public static final int chronometer = 2131362423;
  public static final int circle_center = 2131362429;
  public static final int cl_select = 2131362446;
  public static final int clear_text = 2131362451;
  public static final int clickRemove = 2131362453;

  /**
   * close_btn (2131362461) is listed above clockwise (2131362459) although its number is higher;
   * by character code clockwise sorts first, which matches the numbers, so the listing position is
   * not a reliable guide to numeric order.
   */
  public static final int close_btn = 2131362461;
  public static final int clockwise = 2131362459;
  public static final int code_container = 2131362477;
  public static final int collect_lottie_view = 2131362488;

  public static final int color_recycler_view = 2131362496;

  public static final int color_section = 2131362497;

  public static final int compat_latest = 2131362506;
  public static final int compat_rom11 = 2131362507;
  public static final int confirm_button = 2131362511;
  public static final int constraint_layout = 2131362514;
  public static final int contact_permission = 2131362516;

  /**
   * container (2131362518) and container0 to container3 (2131362519 to 2131362522) form one
   * unbroken run of five. container_left comes after an unused 2131362523, and
   * container_ratio_3_to_4 sits between container_left and container_right at 2131362525.
   */
  public static final int container = 2131362518;

  public static final int container0 = 2131362519;

  public static final int container1 = 2131362520;

  public static final int container2 = 2131362521;

  public static final int container3 = 2131362522;

  public static final int container_left = 2131362524;

  public static final int container_ratio_3_to_4 = 2131362525;

  public static final int container_right = 2131362526;
  public static final int content = 2131362530;

  /**
   * content_text_view is placed above contentPanel, but its number, 2131362559, is 25 larger. By
   * character code the underscore follows capital letters, so contentPanel, contentToButtonSpace
   * and contentToTitleSpace come first, and content_text_view falls after
   * content_progress_layout_text (2131362554).
   */
  public static final int content_text_view = 2131362559;
  public static final int contentPanel = 2131362534;
  public static final int contentToButtonSpace = 2131362536;
  public static final int contentToTitleSpace = 2131362537;
  public static final int content_checkbox_layout = 2131362539;
  public static final int content_description = 2131362541;
  public static final int content_loading_layout_desc = 2131362546;
  public static final int content_loading_layout_progressbar = 2131362547;
  public static final int content_progress_layout = 2131362549;
  public static final int content_progress_layout_num = 2131362551;
  public static final int content_progress_layout_percent = 2131362552;
  public static final int content_progress_layout_progressbar = 2131362553;
  public static final int content_progress_layout_text = 2131362554;
  public static final int contiguous = 2131362563;
  public static final int coordinator = 2131362571;
  public static final int cos = 2131362580;
  public static final int count_down_text = 2131362582;
  public static final int counterclockwise = 2131362584;
  public static final int coupon_flag = 2131362587;

  public static final int curPrice = 2131362635;
  public static final int cus_share = 2131362641;
  public static final int custom = 2131362642;
  public static final int customPanel = 2131362643;
  public static final int cut = 2131362645;
  /**
   * cw_0, cw_180, cw_270 and cw_90 hold 2131362646 to 2131362649 in text order of their digits, so
   * cw_90 holds the largest number although 90 is less than 180 and 270. Code mapping a number to
   * one of these must name each field rather than compute an offset from cw_0.
   */
  public static final int cw_0 = 2131362646;
  public static final int cw_180 = 2131362647;
  public static final int cw_270 = 2131362648;
  public static final int cw_90 = 2131362649;
  public static final int date_picker_actions = 2131362659;
  public static final int decelerate = 2131362660;
  public static final int decelerateAndComplete = 2131362661;
  public static final int decor_content_parent = 2131362662;

  /**
   * default_container (2131362667) is listed ahead of default_activity_button (2131362666),
   * another spot where listing order and numeric order disagree.
   */
  public static final int default_container = 2131362667;
  public static final int default_activity_button = 2131362666;

  public static final int delete = 2131362676;
  public static final int deltaRelative = 2131362681;

  public static final int des = 2131362683;
  public static final int description_title = 2131362685;
  public static final int design_bottom_sheet = 2131362686;
  public static final int design_menu_item_action_area = 2131362687;
  public static final int design_menu_item_action_area_stub = 2131362688;
  public static final int design_menu_item_text = 2131362689;
  public static final int design_navigation_view = 2131362690;
  public static final int device_permission = 2131362698;
  public static final int dialog_button = 2131362699;
  public static final int disjoint = 2131362714;
  public static final int divider = 2131362717;

  public static final int download_count_text_view = 2131362731;
  public static final int download_guide_container = 2131362732;
  /**
   * dragDown to dragUp take six consecutive numbers, 2131362737 to 2131362742, in the alphabetical
   * order Down, End, Left, Right, Start, Up, not in any pairing of opposite directions.
   */
  public static final int dragDown = 2131362737;
  public static final int dragEnd = 2131362738;
  public static final int dragLeft = 2131362739;
  public static final int dragRight = 2131362740;
  public static final int dragStart = 2131362741;
  public static final int dragUp = 2131362742;

  public static final int dropdown_menu = 2131362746;
  public static final int easeIn = 2131362749;
  public static final int easeInOut = 2131362750;
  public static final int easeOut = 2131362751;
  public static final int edit_query = 2131362760;
  public static final int elastic = 2131362768;

  public static final int emoticon_text_view = 2131362782;

  public static final int end = 2131362806;

  public static final int endIcon = 2131362807;
  public static final int endToStart = 2131362808;
  public static final int end_padder = 2131362809;
  public static final int end_view_touch_zone = 2131362811;

  public static final int error_text_view = 2131362826;
  public static final int event_webview_content = 2131362832;
  public static final int expand_activities_button = 2131362835;
  public static final int expanded_menu = 2131362838;
  public static final int fade = 2131362845;

  public static final int feed_ad_container = 2131362851;
  public static final int fill = 2131362856;
  public static final int filled = 2131362860;
  /**
   * fitBottomStart to fitStart run from 2131362868 to 2131362871, then fitXY skips to 2131362873,
   * leaving 2131362872 unused.
   */
  public static final int fitBottomStart = 2131362868;
  public static final int fitCenter = 2131362869;
  public static final int fitEnd = 2131362870;
  public static final int fitStart = 2131362871;
  public static final int fitXY = 2131362873;
  public static final int fixed = 2131362874;
  public static final int flingRemove = 2131362883;
  public static final int flip = 2131362884;
  public static final int floating = 2131362891;

  /**
   * Each flyt_ field has a counterpart with the same ending among the iv_ fields (flyt_back and
   * iv_back, flyt_share and iv_share, flyt_tool and iv_tool), and each pair holds two unrelated
   * numbers, such as 2131362892 for flyt_back and 2131363197 for iv_back.
   */
  public static final int flyt_back = 2131362892;

  public static final int flyt_forward = 2131362899;

  public static final int flyt_refresh = 2131362902;

  public static final int flyt_share = 2131362903;

  public static final int flyt_tool = 2131362904;
  public static final int focusCrop = 2131362905;

  public static final int foreground = 2131362935;

  public static final int forever = 2131362936;

  public static final int fragment_container_view_tag = 2131362938;

  public static final int free_tv = 2131362942;
  public static final int get_code = 2131362966;
  public static final int ghost_view = 2131362967;
  public static final int ghost_view_holder = 2131362968;
  public static final int glide_custom_view_target_tag = 2131362972;
  public static final int glide_tag = 2131362973;

  public static final int go_svip = 2131362975;
  public static final int gone = 2131362977;
  public static final int group_divider = 2131362984;
  public static final int guideline = 2131362994;

  /**
   * The three head_ fields are consecutive, 2131363013 to 2131363015, and are followed directly by
   * header_title at 2131363016.
   */
  public static final int head_arrowImageView = 2131363013;

  public static final int head_progressBar = 2131363014;

  public static final int head_tipsTextView = 2131363015;

  public static final int header_title = 2131363016;
  public static final int hintText = 2131363030;

  public static final int history_label_layout = 2131363039;

  public static final int history_section = 2131363040;
  public static final int home = 2131363041;
  public static final int honorRequest = 2131363045;
  public static final int horizontal = 2131363046;

  public static final int horizontal_refresh_layout = 2131363048;

  public static final int hot_indicator = 2131363052;

  public static final int hot_section = 2131363053;
  public static final int ic_sapi_sdk_addr_edit = 2131363058;

  public static final int icon = 2131363060;
  public static final int icon_close = 2131363066;

  public static final int icon_group = 2131363069;
  public static final int icon_img = 2131363071;
  public static final int icon_layout = 2131363074;

  public static final int icon_message = 2131363075;
  public static final int ignore = 2131363088;
  public static final int ignoreRequest = 2131363089;

  public static final int image = 2131363091;

  public static final int imageView = 2131363093;

  public static final int image_container = 2131363095;
  public static final int image_download_guide = 2131363097;
  public static final int image_package_icon = 2131363104;

  /**
   * image_view and its three _guide fields (2131363113, 2131363116, 2131363119, 2131363123)
   * parallel the pin_image_view group further down (2131363971 to 2131363974); the endings match
   * but the numbers do not, and only the pin group is consecutive.
   */
  public static final int image_view = 2131363113;
  public static final int image_view_end_guide = 2131363116;
  public static final int image_view_start_guide = 2131363119;
  public static final int image_view_top_guide = 2131363123;
  public static final int ime_status_bar_view = 2131363126;
  public static final int info = 2131363136;
  public static final int inner_raw_edit_text = 2131363140;

  public static final int intro_icon_like = 2131363160;
  public static final int invisible = 2131363163;
  public static final int inward = 2131363166;
  public static final int italic = 2131363168;

  public static final int item0 = 2131363170;
  public static final int item1 = 2131363171;
  public static final int itemImage = 2131363173;
  public static final int item_touch_helper_previous_elevation = 2131363182;
  /**
   * The iv_ fields are far apart (2131363197 up to 2131363293), so the iv_ prefix does not mark a
   * block; only iv_tip_big_star and iv_tip_small_star are adjacent.
   */
  public static final int iv_back = 2131363197;
  public static final int iv_close = 2131363207;
  public static final int iv_forward = 2131363235;
  public static final int iv_pick_up_arrow = 2131363271;
  public static final int iv_refresh = 2131363275;
  public static final int iv_share = 2131363282;
  public static final int iv_tip_big_star = 2131363291;
  public static final int iv_tip_small_star = 2131363292;
  public static final int iv_tool = 2131363293;
  public static final int jumpToEnd = 2131363301;
  public static final int jumpToStart = 2131363302;

  public static final int label = 2131363318;
  public static final int labeled = 2131363325;

  public static final int layout = 2131363357;
  public static final int layout_html_video_end = 2131363362;
  public static final int layout_image_video_end = 2131363363;
  public static final int left = 2131363378;
  public static final int leftToRight = 2131363380;

  public static final int left_container = 2131363385;

  public static final int left_decoration_image_view = 2131363386;
  public static final int left_icon = 2131363387;

  public static final int like_text_view = 2131363395;

  public static final int limited_free = 2131363396;
  /**
   * line1 (2131363398) and line3 (2131363400) leave 2131363399 unused, and there is no line2
   * field, so the suffix does not form a dense series.
   */
  public static final int line1 = 2131363398;
  public static final int line3 = 2131363400;
  public static final int linear = 2131363406;
  public static final int listMode = 2131363417;
  public static final int listPanel = 2131363418;
  public static final int list_item = 2131363422;
  public static final int list_main_item = 2131363424;
  public static final int list_sub_item = 2131363429;
  public static final int llyt_bottom = 2131363494;
  public static final int llyt_contextmenu_container = 2131363495;
  public static final int llyt_tool_bar = 2131363512;

  public static final int load_more = 2131363519;

  public static final int loading = 2131363520;
  public static final int loading_container = 2131363523;

  public static final int loading_layout = 2131363524;

  public static final int loading_text_view = 2131363528;

  public static final int loading_view = 2131363531;
  public static final int location_permission = 2131363534;
  public static final int lottie_layer_name = 2131363544;

  public static final int lottie_view = 2131363545;

  public static final int margin_between = 2131363575;
  public static final int masked = 2131363584;

  public static final int match_parent = 2131363586;
  /**
   * From material_clock_display (2131363587) to material_value_index (2131363605) the material_
   * fields take 19 consecutive numbers, and measure_content_view and media_actions continue the
   * run at 2131363606 and 2131363607.
   */
  public static final int material_clock_display = 2131363587;
  public static final int material_clock_face = 2131363588;
  public static final int material_clock_hand = 2131363589;
  public static final int material_clock_period_am_button = 2131363590;
  public static final int material_clock_period_pm_button = 2131363591;
  public static final int material_clock_period_toggle = 2131363592;
  public static final int material_hour_text_input = 2131363593;
  public static final int material_hour_tv = 2131363594;
  public static final int material_label = 2131363595;
  public static final int material_minute_text_input = 2131363596;
  public static final int material_minute_tv = 2131363597;
  public static final int material_textinput_timepicker = 2131363598;
  public static final int material_timepicker_cancel_button = 2131363599;
  public static final int material_timepicker_container = 2131363600;
  public static final int material_timepicker_edit_text = 2131363601;
  public static final int material_timepicker_mode_button = 2131363602;
  public static final int material_timepicker_ok_button = 2131363603;
  public static final int material_timepicker_view = 2131363604;
  public static final int material_value_index = 2131363605;

  public static final int measure_content_view = 2131363606;
  public static final int media_actions = 2131363607;
  public static final int message = 2131363651;
  /**
   * message, message1 and message2 are consecutive (2131363651 to 2131363653), with message_custom
   * and message_extension right after.
   */
  public static final int message1 = 2131363652;
  public static final int message2 = 2131363653;
  public static final int message_custom = 2131363654;
  public static final int message_extension = 2131363655;
  public static final int middle = 2131363657;
  public static final int mini = 2131363662;
  public static final int month_grid = 2131363686;
  public static final int month_navigation_bar = 2131363687;
  public static final int month_navigation_fragment_toggle = 2131363688;
  public static final int month_navigation_next = 2131363689;
  public static final int month_navigation_previous = 2131363690;
  public static final int month_title = 2131363691;

  public static final int more_image_view = 2131363693;
  public static final int motion_base = 2131363696;
  /**
   * The mtrl_ fields climb one at a time from 2131363702 to 2131363724, 23 numbers in their listed
   * order, and multi_permission_layout follows at 2131363725.
   */
  public static final int mtrl_anchor_parent = 2131363702;
  public static final int mtrl_calendar_day_selector_frame = 2131363703;
  public static final int mtrl_calendar_days_of_week = 2131363704;
  public static final int mtrl_calendar_frame = 2131363705;
  public static final int mtrl_calendar_main_pane = 2131363706;
  public static final int mtrl_calendar_months = 2131363707;
  public static final int mtrl_calendar_selection_frame = 2131363708;
  public static final int mtrl_calendar_text_input_frame = 2131363709;
  public static final int mtrl_calendar_year_selector_frame = 2131363710;
  public static final int mtrl_card_checked_layer_id = 2131363711;
  public static final int mtrl_child_content_container = 2131363712;
  public static final int mtrl_internal_children_alpha_tag = 2131363713;
  public static final int mtrl_motion_snapshot_view = 2131363714;
  public static final int mtrl_picker_fullscreen = 2131363715;
  public static final int mtrl_picker_header = 2131363716;
  public static final int mtrl_picker_header_selection_text = 2131363717;
  public static final int mtrl_picker_header_title_and_selection = 2131363718;
  public static final int mtrl_picker_header_toggle = 2131363719;
  public static final int mtrl_picker_text_input_date = 2131363720;
  public static final int mtrl_picker_text_input_range_end = 2131363721;
  public static final int mtrl_picker_text_input_range_start = 2131363722;
  public static final int mtrl_picker_title_text = 2131363723;
  public static final int mtrl_view_tag_bottom_padding = 2131363724;
  public static final int multi_permission_layout = 2131363725;
  public static final int multiply = 2131363728;

  public static final int name = 2131363740;
  /**
   * The four navigation_bar_item_ fields run 2131363756 to 2131363759, and
   * navigation_header_container continues at 2131363760.
   */
  public static final int navigation_bar_item_icon_view = 2131363756;
  public static final int navigation_bar_item_labels_group = 2131363757;
  public static final int navigation_bar_item_large_label_view = 2131363758;
  public static final int navigation_bar_item_small_label_view = 2131363759;
  public static final int navigation_header_container = 2131363760;
  public static final int negative_btn = 2131363761;
  public static final int net_error_container = 2131363765;
  public static final int nightMask = 2131363775;
  public static final int none = 2131363785;
  public static final int nonet = 2131363791;
  public static final int normal = 2131363792;
  public static final int notification_background = 2131363804;
  public static final int notification_main_column = 2131363806;
  public static final int notification_main_column_container = 2131363807;
  public static final int notification_permission = 2131363808;
  public static final int off = 2131363826;
  public static final int ok_btn = 2131363830;
  public static final int on = 2131363831;
  public static final int onDown = 2131363832;
  public static final int onLongPress = 2131363834;
  public static final int onMove = 2131363835;

  public static final int originPrice = 2131363851;
  /**
   * The torviria_ fields sit by number between originPrice (2131363851) and outline (2131363907),
   * which is not where their names fall in character-code order; the listing follows the numbers
   * here, so a name alone does not tell where its value lies.
   */
  public static final int torviria_toast_textview = 2131363862;
  public static final int torviria_vcore_badge_drawable_attach_animator_rom14 = 2131363864;
  public static final int torviria_vcore_badge_drawable_detach_animator_rom14 = 2131363865;
  public static final int torviria_vcore_viewtouchlistener_down_animator_rom14 = 2131363875;
  public static final int torviria_vcore_viewtouchlistener_up_animator_duration_time_rom14 = 2131363877;
  public static final int torviria_vcore_viewtouchlistener_up_animator_rom14 = 2131363878;
  public static final int outline = 2131363907;
  public static final int outward = 2131363910;
  public static final int oval = 2131363911;

  public static final int pack_image_view = 2131363915;
  public static final int packed = 2131363917;
  public static final int parallax = 2131363924;
  public static final int parent = 2131363925;
  public static final int parentPanel = 2131363926;
  public static final int parentRelative = 2131363927;
  public static final int parent_matrix = 2131363928;
  /**
   * The pass_base_ui_ fields are consecutive from 2131363929 to 2131363934, and password_toggle,
   * path and pathRelative carry on at 2131363935 to 2131363937.
   */
  public static final int pass_base_ui_dialog_content = 2131363929;
  public static final int pass_base_ui_dialog_horizontal_split_line = 2131363930;
  public static final int pass_base_ui_dialog_root_view = 2131363931;
  public static final int pass_base_ui_dialog_title = 2131363932;
  public static final int pass_base_ui_dialog_vertical_split_line = 2131363933;
  public static final int pass_base_ui_first_btn_layout = 2131363934;
  public static final int password_toggle = 2131363935;
  public static final int path = 2131363936;
  public static final int pathRelative = 2131363937;

  public static final int percent = 2131363950;
  public static final int permission_image_view = 2131363958;
  public static final int permission_text_view = 2131363959;
  public static final int phone = 2131363963;

  public static final int pin = 2131363970;

  public static final int pin_image_view = 2131363971;
  public static final int pin_image_view_end_guide = 2131363972;
  public static final int pin_image_view_start_guide = 2131363973;
  public static final int pin_image_view_top_guide = 2131363974;
  public static final int position = 2131364044;
  public static final int positive_btn = 2131364045;
  public static final int postLayout = 2131364046;

  public static final int price_tag_view = 2131364068;

  public static final int progress_bar = 2131364075;
  public static final int progress_circular = 2131364077;
  public static final int progress_horizontal = 2131364079;
  public static final int progress_text = 2131364084;
  public static final int prompt = 2131364085;
  public static final int pull_to_refresh_image = 2131364093;
  /**
   * The purchase_ fields climb one at a time from purchase_goods_btn (2131364094) to
   * purchase_vip_title (2131364108), 15 numbers with no gap despite the blank line before
   * purchase_vip.
   */
  public static final int purchase_goods_btn = 2131364094;
  public static final int purchase_goods_item = 2131364095;
  public static final int purchase_goods_price_tv = 2131364096;
  public static final int purchase_goods_selected_icon = 2131364097;
  public static final int purchase_goods_title = 2131364098;
  public static final int purchase_svip_bg = 2131364099;
  public static final int purchase_svip_btn = 2131364100;
  public static final int purchase_svip_item = 2131364101;
  public static final int purchase_svip_protocol = 2131364102;
  public static final int purchase_svip_tip = 2131364103;

  public static final int purchase_vip = 2131364104;
  public static final int purchase_vip_price_tv = 2131364105;
  public static final int purchase_vip_selected_icon = 2131364106;
  public static final int purchase_vip_subtitle = 2131364107;
  public static final int purchase_vip_title = 2131364108;
  public static final int radial = 2131364138;
  public static final int radio = 2131364139;

  public static final int recommend_label_layout = 2131364173;
  public static final int rect = 2131364188;
  public static final int rectangles = 2131364190;
  public static final int recyclerView = 2131364193;
  public static final int recycler_view = 2131364196;
  public static final int refresh_btn = 2131364199;
  public static final int refresh_layout = 2131364201;
  public static final int remove_ad = 2131364211;
  public static final int res_searchbox_background = 2131364214;
  public static final int restart = 2131364217;
  public static final int reverse = 2131364223;
  public static final int reverseSawtooth = 2131364224;

  /**
   * reward_video_expire and reward_video_expire_right are one apart (2131364226 and 2131364227);
   * the _right field is a separate number, not a variant of the first.
   */
  public static final int reward_video_expire = 2131364226;
  public static final int reward_video_expire_right = 2131364227;

  public static final int right = 2131364228;
  public static final int rightToLeft = 2131364230;

  public static final int right_container = 2131364237;

  public static final int right_decoration_image_view = 2131364238;
  public static final int right_icon = 2131364240;
  public static final int right_side = 2131364243;

  public static final int right_text_view = 2131364244;
  /**
   * rl_root, root, root_view and sbl_root_view are four different numbers (2131364264, 2131364293,
   * 2131364297, 2131364597), so picking a root-like name by meaning alone is not enough.
   */
  public static final int rl_root = 2131364264;
  public static final int rlyt_context_menu = 2131364274;
  public static final int rlyt_share_bar = 2131364290;
  public static final int rlyt_tool_bar = 2131364292;
  public static final int root = 2131364293;
  public static final int root_view = 2131364297;
  public static final int rounded = 2131364300;
  public static final int row_index_key = 2131364303;
  /**
   * The sailor_ fields take every number from 2131364322 to 2131364350 in listed order, 29 in all.
   * Because each literal is independent, editing or deleting one does not shift its neighbours;
   * the run stays consecutive only while no line changes.
   */
  public static final int sailor_address = 2131364322;
  public static final int sailor_address_header = 2131364323;
  public static final int sailor_by_common = 2131364324;
  public static final int sailor_by_common_header = 2131364325;
  public static final int sailor_by_org = 2131364326;
  public static final int sailor_by_org_header = 2131364327;
  public static final int sailor_by_org_unit = 2131364328;
  public static final int sailor_by_org_unit_header = 2131364329;
  public static final int sailor_error_page_tip = 2131364330;
  public static final int sailor_expires_on = 2131364331;
  public static final int sailor_expires_on_header = 2131364332;
  public static final int sailor_issued_by_header = 2131364333;
  public static final int sailor_issued_on = 2131364334;
  public static final int sailor_issued_on_header = 2131364335;
  public static final int sailor_issued_to_header = 2131364336;
  public static final int sailor_noapp_support_warnings_header = 2131364337;
  public static final int sailor_noapp_support_warnings_text = 2131364338;
  public static final int sailor_placeholder = 2131364339;
  public static final int sailor_title = 2131364340;
  public static final int sailor_title_separator = 2131364341;
  public static final int sailor_to_common = 2131364342;
  public static final int sailor_to_common_header = 2131364343;
  public static final int sailor_to_org = 2131364344;
  public static final int sailor_to_org_header = 2131364345;
  public static final int sailor_to_org_unit = 2131364346;
  public static final int sailor_to_org_unit_header = 2131364347;
  public static final int sailor_validity_header = 2131364348;
  public static final int sailor_warning = 2131364349;
  public static final int sailor_warnings_header = 2131364350;
  /**
   * From sapi_background_picture (2131364351) to sapi_webview (2131364582) the numbers climb one
   * at a time through 232 fields with no blank line between them, continuing straight on from the
   * sailor_ run.
   */
  public static final int sapi_background_picture = 2131364351;
  public static final int sapi_bottom_back = 2131364352;
  public static final int sapi_bottom_back_single_btn = 2131364353;
  public static final int sapi_clip_box = 2131364354;
  public static final int sapi_layout_bottom_back = 2131364355;
  public static final int sapi_layout_bottom_back_single_btn = 2131364356;
  public static final int sapi_loc_map_controller_view = 2131364357;
  public static final int sapi_loc_map_marker_view = 2131364358;
  public static final int sapi_loc_map_shape_mask = 2131364359;
  public static final int sapi_sdk_add_addr_btn = 2131364360;
  public static final int sapi_sdk_add_addr_btn_at_empty = 2131364361;
  public static final int sapi_sdk_add_addr_region = 2131364362;
  public static final int sapi_sdk_add_tag_btn = 2131364363;
  public static final int sapi_sdk_addr_check_valid_tips = 2131364364;
  public static final int sapi_sdk_addr_content_sv = 2131364365;
  public static final int sapi_sdk_addr_copy = 2131364366;
  public static final int sapi_sdk_addr_copy_bottom_line = 2131364367;
  public static final int sapi_sdk_addr_copy_layout = 2131364368;
  public static final int sapi_sdk_addr_copy_text_form = 2131364369;
  public static final int sapi_sdk_addr_copy_toggle = 2131364370;
  public static final int sapi_sdk_addr_default_tag = 2131364371;
  public static final int sapi_sdk_addr_default_tag_close = 2131364372;
  public static final int sapi_sdk_addr_default_tag_dark_view_stub = 2131364373;
  public static final int sapi_sdk_addr_default_tag_open = 2131364374;
  public static final int sapi_sdk_addr_default_tag_view_stub = 2131364375;
  public static final int sapi_sdk_addr_default_toggle = 2131364376;
  public static final int sapi_sdk_addr_del = 2131364377;
  public static final int sapi_sdk_addr_del_addr_btn = 2131364378;
  public static final int sapi_sdk_addr_del_bottom_line = 2131364379;
  public static final int sapi_sdk_addr_detail = 2131364380;
  public static final int sapi_sdk_addr_detail_input = 2131364381;
  public static final int sapi_sdk_addr_edit_bottom_line = 2131364382;
  public static final int sapi_sdk_addr_edit_layout = 2131364383;
  public static final int sapi_sdk_addr_edit_tag_layout = 2131364384;
  public static final int sapi_sdk_addr_empty_bottom_tv = 2131364385;
  public static final int sapi_sdk_addr_list_bg = 2131364386;
  public static final int sapi_sdk_addr_list_bottom_back = 2131364387;
  public static final int sapi_sdk_addr_list_count = 2131364388;
  public static final int sapi_sdk_addr_list_item_layout = 2131364389;
  public static final int sapi_sdk_addr_list_layout = 2131364390;
  public static final int sapi_sdk_addr_loading_view = 2131364391;
  public static final int sapi_sdk_addr_map_item_address = 2131364392;
  public static final int sapi_sdk_addr_map_item_checked_ic = 2131364393;
  public static final int sapi_sdk_addr_map_item_distance = 2131364394;
  public static final int sapi_sdk_addr_map_item_ic = 2131364395;
  public static final int sapi_sdk_addr_map_item_line = 2131364396;
  public static final int sapi_sdk_addr_map_item_name = 2131364397;
  public static final int sapi_sdk_addr_mobile_input = 2131364398;
  public static final int sapi_sdk_addr_name_input = 2131364399;
  public static final int sapi_sdk_addr_name_tv = 2131364400;
  public static final int sapi_sdk_addr_ocr_edit_layout = 2131364401;
  public static final int sapi_sdk_addr_ocr_text = 2131364402;
  public static final int sapi_sdk_addr_option_cancel = 2131364403;
  public static final int sapi_sdk_addr_phone_tv = 2131364404;
  public static final int sapi_sdk_addr_query_panel = 2131364405;
  public static final int sapi_sdk_addr_region_layout = 2131364406;
  public static final int sapi_sdk_addr_select_layout = 2131364407;
  public static final int sapi_sdk_addr_select_tab_layout = 2131364408;
  public static final int sapi_sdk_addr_select_title = 2131364409;
  public static final int sapi_sdk_addr_select_title_bottom_line = 2131364410;
  public static final int sapi_sdk_addr_set_default = 2131364411;
  public static final int sapi_sdk_addr_set_default_bottom_line = 2131364412;
  public static final int sapi_sdk_addr_tag = 2131364413;
  public static final int sapi_sdk_addr_tag_company_rb = 2131364414;
  public static final int sapi_sdk_addr_tag_group = 2131364415;
  public static final int sapi_sdk_addr_tag_home_rb = 2131364416;
  public static final int sapi_sdk_addr_tag_icon = 2131364417;
  public static final int sapi_sdk_addr_tag_icon_dark_shape = 2131364418;
  public static final int sapi_sdk_addr_tag_icon_layout = 2131364419;
  public static final int sapi_sdk_addr_tag_school_rb = 2131364420;
  public static final int sapi_sdk_addres_list_title = 2131364421;
  public static final int sapi_sdk_address_add_tips = 2131364422;
  public static final int sapi_sdk_address_list = 2131364423;
  public static final int sapi_sdk_back_view = 2131364424;
  public static final int sapi_sdk_bottom_back_layout = 2131364425;
  public static final int sapi_sdk_bottom_back_line = 2131364426;
  public static final int sapi_sdk_bottom_divider_line = 2131364427;
  public static final int sapi_sdk_cancel_query_map_addr = 2131364428;
  public static final int sapi_sdk_choose_img = 2131364429;
  public static final int sapi_sdk_choose_img_bottom_line = 2131364430;
  public static final int sapi_sdk_civ_history_displayname = 2131364431;
  public static final int sapi_sdk_civ_history_portrait = 2131364432;
  public static final int sapi_sdk_civ_history_subtitle = 2131364433;
  public static final int sapi_sdk_civ_share_displayname = 2131364434;
  public static final int sapi_sdk_civ_share_portrait = 2131364435;
  public static final int sapi_sdk_civ_share_subtitle = 2131364436;
  public static final int sapi_sdk_clean_copy_text = 2131364437;
  public static final int sapi_sdk_clean_map_addr_search_text = 2131364438;
  public static final int sapi_sdk_close_view = 2131364439;
  public static final int sapi_sdk_common_bottom_line = 2131364440;
  public static final int sapi_sdk_common_dialog_content = 2131364441;
  public static final int sapi_sdk_common_dialog_negative_btn = 2131364442;
  public static final int sapi_sdk_common_dialog_positive_btn = 2131364443;
  public static final int sapi_sdk_common_dialog_title = 2131364444;
  public static final int sapi_sdk_common_title_tv = 2131364445;
  public static final int sapi_sdk_copy_addr_layout = 2131364446;
  public static final int sapi_sdk_custom_tag_layout = 2131364447;
  public static final int sapi_sdk_custom_tag_line = 2131364448;
  public static final int sapi_sdk_custom_tag_tv = 2131364449;
  public static final int sapi_sdk_custom_tag_update_btn = 2131364450;
  public static final int sapi_sdk_custom_tag_wrap_layout = 2131364451;
  public static final int sapi_sdk_edit_addres_title = 2131364452;
  public static final int sapi_sdk_edit_tag_layout = 2131364453;
  public static final int sapi_sdk_empty_address_image = 2131364454;
  public static final int sapi_sdk_empty_address_tips = 2131364455;
  public static final int sapi_sdk_et_login_dialog_phone_input = 2131364456;
  public static final int sapi_sdk_fingerprint_icon = 2131364457;
  public static final int sapi_sdk_fingerprint_negative_btn = 2131364458;
  public static final int sapi_sdk_fingerprint_positive_btn = 2131364459;
  public static final int sapi_sdk_fingerprint_sub_title = 2131364460;
  public static final int sapi_sdk_fingerprint_title = 2131364461;
  public static final int sapi_sdk_fl_history_portrait = 2131364462;
  public static final int sapi_sdk_fl_input_box = 2131364463;
  public static final int sapi_sdk_fl_ocr_camera_border = 2131364464;
  public static final int sapi_sdk_fl_share_portrait = 2131364465;
  public static final int sapi_sdk_fl_take_photo = 2131364466;
  public static final int sapi_sdk_img_ocr_icon = 2131364467;
  public static final int sapi_sdk_img_ocr_tv = 2131364468;
  public static final int sapi_sdk_img_ocr_view = 2131364469;
  public static final int sapi_sdk_input_clean_icon = 2131364470;
  public static final int sapi_sdk_input_clean_icon_dark_shape = 2131364471;
  public static final int sapi_sdk_input_et = 2131364472;
  public static final int sapi_sdk_input_form_input_option_layout = 2131364473;
  public static final int sapi_sdk_input_icon = 2131364474;
  public static final int sapi_sdk_input_line = 2131364475;
  public static final int sapi_sdk_iv_address_dialog_close = 2131364476;
  public static final int sapi_sdk_iv_login_dialog_agreement_selector = 2131364477;
  public static final int sapi_sdk_iv_login_dialog_phone_clear = 2131364478;
  public static final int sapi_sdk_iv_ocr_id_card_emblem = 2131364479;
  public static final int sapi_sdk_iv_ocr_id_card_people = 2131364480;
  public static final int sapi_sdk_iv_third_party_dingding = 2131364481;
  public static final int sapi_sdk_iv_third_party_honor = 2131364482;
  public static final int sapi_sdk_iv_third_party_huawei = 2131364483;
  public static final int sapi_sdk_iv_third_party_meizu = 2131364484;
  public static final int sapi_sdk_iv_third_party_more = 2131364485;
  public static final int sapi_sdk_iv_third_party_oppo = 2131364486;
  public static final int sapi_sdk_iv_third_party_qq = 2131364487;
  public static final int sapi_sdk_iv_third_party_sina = 2131364488;
  public static final int sapi_sdk_iv_third_party_wechat = 2131364489;
  public static final int sapi_sdk_iv_third_party_xiaomi = 2131364490;
  public static final int sapi_sdk_iv_third_party_yy = 2131364491;
  public static final int sapi_sdk_list_empty = 2131364492;
  public static final int sapi_sdk_ll_address_hot_group = 2131364493;
  public static final int sapi_sdk_ll_dialog_content = 2131364494;
  public static final int sapi_sdk_ll_other_login_type_tip = 2131364495;
  public static final int sapi_sdk_load_more_ic = 2131364496;
  public static final int sapi_sdk_load_more_tip = 2131364497;
  public static final int sapi_sdk_load_time = 2131364498;
  public static final int sapi_sdk_load_timeout_retry_btn = 2131364499;
  public static final int sapi_sdk_loading_timeout_bg_layout = 2131364500;
  public static final int sapi_sdk_loading_timeout_iv = 2131364501;
  public static final int sapi_sdk_loading_timeout_tv = 2131364502;
  public static final int sapi_sdk_loading_view = 2131364503;
  public static final int sapi_sdk_location_poi_map_view = 2131364504;
  public static final int sapi_sdk_login_dialog_agreementview = 2131364505;
  public static final int sapi_sdk_login_dialog_historyloginview = 2131364506;
  public static final int sapi_sdk_login_dialog_loadingview = 2131364507;
  public static final int sapi_sdk_login_dialog_onekeyloginview = 2131364508;
  public static final int sapi_sdk_login_dialog_sendsmsview = 2131364509;
  public static final int sapi_sdk_login_dialog_shareloginview = 2131364510;
  public static final int sapi_sdk_login_dialog_thirdpartyview = 2131364511;
  public static final int sapi_sdk_login_dialog_viewpager = 2131364512;
  public static final int sapi_sdk_map_addr_empty_notice = 2131364513;
  public static final int sapi_sdk_map_addr_list_loading = 2131364514;
  public static final int sapi_sdk_map_addr_loading_tips = 2131364515;
  public static final int sapi_sdk_map_addr_search_et = 2131364516;
  public static final int sapi_sdk_map_loc_btn = 2131364517;
  public static final int sapi_sdk_map_location_poi_title = 2131364518;
  public static final int sapi_sdk_map_zoom_in_btn = 2131364519;
  public static final int sapi_sdk_map_zoom_out_btn = 2131364520;
  public static final int sapi_sdk_notice_net_error = 2131364521;
  public static final int sapi_sdk_nuomi_addr_tag = 2131364522;
  public static final int sapi_sdk_ocr_frame_layout = 2131364523;
  public static final int sapi_sdk_option_cancel = 2131364524;
  public static final int sapi_sdk_panel_handler_view = 2131364525;
  public static final int sapi_sdk_recycler_view = 2131364526;
  public static final int sapi_sdk_rl_address_item = 2131364527;
  public static final int sapi_sdk_rlv_address_list = 2131364528;
  public static final int sapi_sdk_scroll_layout = 2131364529;
  public static final int sapi_sdk_search_box = 2131364530;
  public static final int sapi_sdk_search_box_ic = 2131364531;
  public static final int sapi_sdk_search_box_layout = 2131364532;
  public static final int sapi_sdk_search_box_line = 2131364533;
  public static final int sapi_sdk_select_region_iv = 2131364534;
  public static final int sapi_sdk_set_default_layout = 2131364535;
  public static final int sapi_sdk_shimmer_view = 2131364536;
  public static final int sapi_sdk_suggest_addr_bottom_line = 2131364537;
  public static final int sapi_sdk_suggest_addr_layout = 2131364538;
  public static final int sapi_sdk_suggest_addr_list = 2131364539;
  public static final int sapi_sdk_suggest_map_address = 2131364540;
  public static final int sapi_sdk_suggest_map_name = 2131364541;
  public static final int sapi_sdk_sweep_bg_view = 2131364542;
  public static final int sapi_sdk_sweep_light_loading_bg_layout = 2131364543;
  public static final int sapi_sdk_tag_edit_confirm_btn = 2131364544;
  public static final int sapi_sdk_tag_edit_et = 2131364545;
  public static final int sapi_sdk_take_photo = 2131364546;
  public static final int sapi_sdk_take_photo_bottom_line = 2131364547;
  public static final int sapi_sdk_titlebar_left_back_btn = 2131364548;
  public static final int sapi_sdk_titlebar_left_btn = 2131364549;
  public static final int sapi_sdk_titlebar_right_btn = 2131364550;
  public static final int sapi_sdk_titlebar_title_tv = 2131364551;
  public static final int sapi_sdk_toast_msg_icon = 2131364552;
  public static final int sapi_sdk_toast_msg_tv = 2131364553;
  public static final int sapi_sdk_tv_address_category = 2131364554;
  public static final int sapi_sdk_tv_address_check = 2131364555;
  public static final int sapi_sdk_tv_address_hot = 2131364556;
  public static final int sapi_sdk_tv_address_name = 2131364557;
  public static final int sapi_sdk_tv_address_py = 2131364558;
  public static final int sapi_sdk_tv_change_phone_number = 2131364559;
  public static final int sapi_sdk_tv_empty_view = 2131364560;
  public static final int sapi_sdk_tv_error_tip = 2131364561;
  public static final int sapi_sdk_tv_history_button = 2131364562;
  public static final int sapi_sdk_tv_input_code_tip = 2131364563;
  public static final int sapi_sdk_tv_light_tip = 2131364564;
  public static final int sapi_sdk_tv_login_dialog_agreement = 2131364565;
  public static final int sapi_sdk_tv_login_dialog_send_sms = 2131364566;
  public static final int sapi_sdk_tv_onekey_button = 2131364567;
  public static final int sapi_sdk_tv_onekey_number = 2131364568;
  public static final int sapi_sdk_tv_resend_code = 2131364569;
  public static final int sapi_sdk_tv_share_button = 2131364570;
  public static final int sapi_sdk_tv_title_view = 2131364571;
  public static final int sapi_sdk_tv_type_tip = 2131364572;
  public static final int sapi_sdk_use_copy_text = 2131364573;
  public static final int sapi_sdk_view_history_login_shade = 2131364574;
  public static final int sapi_sdk_view_share_login_shade = 2131364575;
  public static final int sapi_sdk_voice_ocr_btn = 2131364576;
  public static final int sapi_sdk_vp_address_list = 2131364577;
  public static final int sapi_textview_back = 2131364578;
  public static final int sapi_title_bg_layout = 2131364579;
  public static final int sapi_title_layout = 2131364580;
  public static final int sapi_tv_loading_tip = 2131364581;
  public static final int sapi_webview = 2131364582;
  public static final int save_non_transition_alpha = 2131364588;
  public static final int save_overlay_view = 2131364589;
  public static final int sawtooth = 2131364591;
  public static final int sbl_root_view = 2131364597;
  public static final int scale = 2131364598;
  public static final int screen = 2131364604;
  public static final int scrollIndicatorDown = 2131364607;
  public static final int scrollIndicatorUp = 2131364608;
  public static final int scrollView = 2131364610;
  public static final int scroll_content = 2131364612;
  public static final int scroll_content_stub = 2131364613;
  public static final int scroll_ll = 2131364615;
  public static final int scrollable = 2131364618;
  /**
   * The search_ fields leave gaps, such as 2131364623 to 2131364628 between search_bar_icon and
   * search_button and 2131364636 to 2131364641 between search_edit_text and search_go_btn.
   */
  public static final int search_badge = 2131364620;
  public static final int search_bar = 2131364621;
  public static final int search_bar_icon = 2131364622;

  public static final int search_button = 2131364629;
  public static final int search_button_image = 2131364630;
  public static final int search_clear = 2131364631;
  public static final int search_close_btn = 2131364632;
  public static final int search_container = 2131364633;
  public static final int search_edit_frame = 2131364634;
  public static final int search_edit_text = 2131364635;
  public static final int search_go_btn = 2131364642;
  public static final int search_icon = 2131364643;
  public static final int search_input = 2131364644;
  public static final int search_mag_icon = 2131364646;
  public static final int search_plate = 2131364647;
  public static final int search_src_text = 2131364653;
  public static final int search_voice_btn = 2131364654;
  public static final int select_dialog_listview = 2131364666;
  public static final int selected = 2131364671;
  public static final int selection_type = 2131364676;
  public static final int separate_line = 2131364686;
  public static final int shadow_view = 2131364695;
  public static final int share_bar = 2131364699;
  public static final int share_bar_cancel = 2131364700;
  public static final int share_list = 2131364722;
  public static final int share_title = 2131364726;
  public static final int share_widget = 2131364727;
  public static final int shortcut = 2131364732;
  public static final int sin = 2131364741;
  public static final int singleChoiceRadio = 2131364743;

  public static final int single_iv_style1 = 2131364745;
  public static final int single_iv_style2 = 2131364746;
  public static final int single_layout = 2131364747;
  public static final int slide = 2131364771;
  public static final int snackbar_action = 2131364781;
  public static final int snackbar_text = 2131364782;
  /**
   * space1 to space3 are consecutive (2131364803 to 2131364805), while spacer jumps to 2131364811.
   */
  public static final int space1 = 2131364803;
  public static final int space2 = 2131364804;
  public static final int space3 = 2131364805;
  public static final int spacer = 2131364811;
  public static final int special_effects_controller_view_tag = 2131364812;
  public static final int spline = 2131364816;
  public static final int split_action_bar = 2131364817;
  public static final int split_layout = 2131364818;
  public static final int spread = 2131364821;
  public static final int spread_inside = 2131364822;
  public static final int square = 2131364824;
  /**
   * src_atop, src_in and src_over take 2131364825 to 2131364827 in text order of their endings.
   */
  public static final int src_atop = 2131364825;
  public static final int src_in = 2131364826;
  public static final int src_over = 2131364827;
  public static final int srl_tag = 2131364828;
  public static final int standard = 2131364829;
  /**
   * start, startHorizontal, startToEnd and startVertical are consecutive (2131364830 to
   * 2131364833), whereas endToStart sits at 2131362808, far from startToEnd.
   */
  public static final int start = 2131364830;
  public static final int startHorizontal = 2131364831;
  public static final int startToEnd = 2131364832;
  public static final int startVertical = 2131364833;
  public static final int staticLayout = 2131364841;
  public static final int staticPostLayout = 2131364842;
  public static final int status_bar_latest_event_content = 2131364843;
  public static final int stop = 2131364851;
  public static final int storage_permission = 2131364853;
  public static final int stretch = 2131364854;
  public static final int stroke = 2131364855;
  public static final int stub_bottom_back = 2131364856;
  public static final int stub_bottom_back_single_btn = 2131364857;
  public static final int submenuarrow = 2131364861;
  public static final int submit_area = 2131364862;

  public static final int sug_rv = 2131364874;
  public static final int sure_clip_btn = 2131364887;
  public static final int tabMode = 2131364909;

  public static final int tab_layout = 2131364914;

  public static final int tab_layout_container = 2131364915;
  public static final int tabitem_indicator1 = 2131364923;
  public static final int tabitem_indicator2 = 2131364924;
  public static final int tabitem_label = 2131364925;

  public static final int tag = 2131364927;
  /**
   * The tag_ fields run from tag_accessibility_actions (2131364928) to
   * tag_window_insets_animation_callback (2131364954), including tag_tv at 2131364951, and leave
   * gaps at 2131364932 to 2131364937, 2131364942, 2131364946 and 2131364947.
   */
  public static final int tag_accessibility_actions = 2131364928;
  public static final int tag_accessibility_clickable_spans = 2131364929;
  public static final int tag_accessibility_heading = 2131364930;
  public static final int tag_accessibility_pane_title = 2131364931;
  public static final int tag_key_identity = 2131364938;
  public static final int tag_last_set_fontlevel_curfontlimit = 2131364939;
  public static final int tag_last_set_fontlevel_curtextsize = 2131364940;
  public static final int tag_last_set_fontlevel_curtotextsize = 2131364941;
  public static final int tag_on_apply_window_listener = 2131364943;
  public static final int tag_on_receive_content_listener = 2131364944;
  public static final int tag_on_receive_content_mime_types = 2131364945;
  public static final int tag_screen_reader_focusable = 2131364948;
  public static final int tag_state_description = 2131364949;
  public static final int tag_transition_group = 2131364950;

  public static final int tag_tv = 2131364951;
  public static final int tag_unhandled_key_event_manager = 2131364952;
  public static final int tag_unhandled_key_listeners = 2131364953;
  public static final int tag_window_insets_animation_callback = 2131364954;

  public static final int task_free = 2131364956;
  /**
   * The four test_ fields are consecutive, 2131364959 to 2131364962, and text follows at
   * 2131364963.
   */
  public static final int test_checkbox_android_button_tint = 2131364959;
  public static final int test_checkbox_app_button_tint = 2131364960;
  public static final int test_radiobutton_android_button_tint = 2131364961;
  public static final int test_radiobutton_app_button_tint = 2131364962;

  /**
   * text (2131364963) is followed by text1 and text2 at 2131364965 and 2131364966, leaving
   * 2131364964 unused.
   */
  public static final int text = 2131364963;
  public static final int text1 = 2131364965;
  public static final int text2 = 2131364966;
  public static final int textSpacerNoButtons = 2131364968;
  public static final int textSpacerNoTitle = 2131364969;

  public static final int textView = 2131364972;
  public static final int textWithBottomLine = 2131364975;

  public static final int text_agree = 2131364977;
  public static final int text_app_description = 2131364978;
  public static final int text_app_name = 2131364979;

  public static final int text_deny = 2131364982;
  public static final int text_download_guide = 2131364983;

  public static final int text_input_end_icon = 2131364986;
  public static final int text_input_error_icon = 2131364987;
  public static final int text_input_start_icon = 2131364988;
  public static final int text_left = 2131364991;
  public static final int text_left1 = 2131364992;

  public static final int text_message = 2131364994;

  public static final int text_right = 2131364996;

  public static final int text_view = 2131364998;

  public static final int text_view_left = 2131365001;
  /**
   * The six textinput_ fields are consecutive, 2131365004 to 2131365009, with textview right after
   * at 2131365010.
   */
  public static final int textinput_counter = 2131365004;
  public static final int textinput_error = 2131365005;
  public static final int textinput_helper_text = 2131365006;
  public static final int textinput_placeholder = 2131365007;
  public static final int textinput_prefix_text = 2131365008;
  public static final int textinput_suffix_text = 2131365009;

  public static final int textview = 2131365010;
  public static final int time = 2131365024;
  public static final int tipTextView = 2131365031;
  public static final int tips_arrow = 2131365038;

  public static final int tips_text = 2131365045;

  /**
   * title (2131365046) is a different number from title_text_view (2131365071), tv_title
   * (2131365302) and vip_title (2131365488).
   */
  public static final int title = 2131365046;

  public static final int titleDividerNoCustom = 2131365050;
  public static final int titleToTopSpace = 2131365057;
  public static final int title_btn_left_iv = 2131365061;
  public static final int title_btn_left_tv = 2131365062;
  public static final int title_btn_right = 2131365063;
  public static final int title_divider_line = 2131365064;
  public static final int title_left_btn_layout = 2131365067;
  public static final int title_right_close = 2131365068;

  public static final int title_secondary = 2131365069;
  public static final int title_template = 2131365070;

  public static final int title_text_view = 2131365071;
  public static final int toast_sub_text_view = 2131365077;
  public static final int toast_text_view = 2131365078;
  public static final int tool_bar_cancel = 2131365083;
  public static final int top = 2131365087;
  public static final int topPanel = 2131365089;
  public static final int top_decoration_circle_view = 2131365092;
  public static final int top_decoration_view = 2131365093;

  public static final int touch_outside = 2131365098;
  /**
   * The transition_ fields take 2131365102 to 2131365106 in listed order.
   */
  public static final int transition_current_scene = 2131365102;
  public static final int transition_layout_save = 2131365103;
  public static final int transition_position = 2131365104;
  public static final int transition_scene_layoutid_cache = 2131365105;
  public static final int transition_transform = 2131365106;
  public static final int transport_message = 2131365111;
  public static final int triangle = 2131365112;

  public static final int tv_browse_open = 2131365153;

  public static final int tv_content = 2131365165;

  public static final int tv_copy_url = 2131365167;

  public static final int tv_pay = 2131365268;
  public static final int tv_permission_description = 2131365269;

  public static final int tv_remind = 2131365275;

  public static final int tv_send_page = 2131365281;
  public static final int tv_tab_title = 2131365297;
  public static final int tv_title = 2131365302;
  /**
   * type_all_none to type_all_part_picture are consecutive (2131365332 to 2131365336), then
   * type_part_none jumps to 2131365338, leaving 2131365337 unused.
   */
  public static final int type_all_none = 2131365332;
  public static final int type_all_none_dialog = 2131365333;
  public static final int type_all_none_picture = 2131365334;
  public static final int type_all_part = 2131365335;
  public static final int type_all_part_picture = 2131365336;
  public static final int type_part_none = 2131365338;
  public static final int type_part_none_picture = 2131365339;
  public static final int unchecked = 2131365346;
  public static final int uniform = 2131365347;
  public static final int unlabeled = 2131365351;
  public static final int up = 2131365352;
  public static final int v_divider = 2131365396;
  /**
   * The validation_ fields climb one at a time from 2131365406 to 2131365419, 14 numbers in listed
   * order.
   */
  public static final int validation_btn_retry = 2131365406;
  public static final int validation_fl_content = 2131365407;
  public static final int validation_iv_close_pass = 2131365408;
  public static final int validation_ll_timeout_view = 2131365409;
  public static final int validation_loading_logo = 2131365410;
  public static final int validation_loading_timeout_iv = 2131365411;
  public static final int validation_loading_timeout_tv = 2131365412;
  public static final int validation_loading_view = 2131365413;
  public static final int validation_loading_view_content = 2131365414;
  public static final int validation_root_view = 2131365415;
  public static final int validation_sweep_iv = 2131365416;
  public static final int validation_timeout_view = 2131365417;
  public static final int validation_title_layout = 2131365418;
  public static final int validation_webview = 2131365419;
  public static final int vbutton_icon = 2131365422;
  public static final int vbutton_title = 2131365424;
  public static final int vertical = 2131365428;

  public static final int video_unlock_tag = 2131365437;

  public static final int view_anim = 2131365442;

  public static final int view_offset_helper = 2131365452;

  public static final int view_pager = 2131365454;
  public static final int view_score = 2131365456;
  /**
   * The three view_tree_ fields are consecutive, 2131365461 to 2131365463.
   */
  public static final int view_tree_lifecycle_owner = 2131365461;
  public static final int view_tree_saved_state_registry_owner = 2131365462;
  public static final int view_tree_view_model_store_owner = 2131365463;

  public static final int vip_container = 2131365484;

  /**
   * vip_icon, vip_price and vip_title are consecutive (2131365486 to 2131365488), while
   * vip_container sits two below at 2131365484.
   */
  public static final int vip_icon = 2131365486;
  public static final int vip_price = 2131365487;
  public static final int vip_title = 2131365488;

  public static final int visible = 2131365489;

  public static final int visible_removing_fragment_view_tag = 2131365490;
  public static final int voice_permission = 2131365553;
  /**
   * vs_bottom, vs_context_menu and vs_share_bar are consecutive (2131365565 to 2131365567), and
   * vs_tool skips to 2131365569.
   */
  public static final int vs_bottom = 2131365565;
  public static final int vs_context_menu = 2131365566;
  public static final int vs_share_bar = 2131365567;
  public static final int vs_tool = 2131365569;
  public static final int watchVideoIcon = 2131365571;
  public static final int watchedTimes = 2131365573;
  /**
   * webView (2131365576) and webview (2131365579) differ only in letter case; along with
   * sapi_webview and validation_webview there are four webview-named fields, each holding its own
   * number.
   */
  public static final int webView = 2131365576;
  public static final int webview = 2131365579;
  public static final int wink_anchor_view = 2131365593;
  public static final int wink_image_view = 2131365594;
  public static final int withinBounds = 2131365596;
  public static final int wrap = 2131365603;
  public static final int wrap_content = 2131365604;
  /**
   * zero_corner_chip holds the largest literal, 2131365618, which is 3825 above BLOCK; every
   * literal in the class lies in that span. The largest leaves 16118029 below Integer.MAX_VALUE
   * (2147483647), so each one is a positive int.
   */
  public static final int zero_corner_chip = 2131365618;

  /** Ids of the voice dialogs' bottom text and buttons; no fixed number in the code. */
  public static final int tv_bottom = com.baidu.input_vivo.R.id.tv_bottom;
  /**
   * Unlike the literal fields, which are always inlined into callers, these take their values from
   * another class. Whether they are inlined or read at run time depends on how that field is
   * declared, and renaming or removing it there stops this class from compiling.
   */
  public static final int tv_cancel = com.baidu.input_vivo.R.id.tv_cancel;
  /**
   * tv_ok is a separate field from ok_btn and positive_btn above; those literals do not follow any
   * change in com.baidu.input_vivo.R.id, so only the fields assigned from it move with it.
   */
  public static final int tv_ok = com.baidu.input_vivo.R.id.tv_ok;
  /** The whisper guide's hint; no fixed number in the code. */
  public static final int voice_whisper_guide_hint_tv = com.baidu.input_vivo.R.id.voice_whisper_guide_hint_tv;
}
