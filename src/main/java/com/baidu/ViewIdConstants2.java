/*
 * Holds a flat table of named int constants with no methods and no instance state, so other code
 * only reads its static fields. Most fields get a constant initializer and are compile-time
 * constants, which javac copies into each class that reads them. The rest are blank finals that
 * the static block at the end assigns exactly once while the class is being initialized. That
 * split matters to callers: the blank finals are read at run time, trigger initialization of this
 * class on first use, and cannot serve as switch case labels. Numeric values are not dense; gaps
 * appear between many neighbours, so no value can be derived from another by arithmetic.
 */
package com.baidu;

/**
 * Final, so it cannot be subclassed; with no declared constructor it keeps the implicit public
 * one, but an instance carries nothing, so every use goes through the class name. Any field given
 * an inline literal is a constant variable, so editing its number here changes nothing in callers
 * until they are recompiled as well.
 */
public final class ViewIdConstants2 {

    /**
     * BOTTOM_END (2131361796) and BOTTOM_START (2131361797) are adjacent; the same holds for
     * TOP_END and TOP_START further down, but nothing in the code ties the two pairs together.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * Java names are case sensitive, so FILL and the lower-case fill further down are separate
     * fields with different values: 2131361800 here against 2131362856 there. Mixing them up
     * compiles silently and yields a different int.
     */
    public static final int FILL = 2131361800;
    /**
     * These two neighbours differ by one (2131361805 and 2131361806); that adjacency is a property
     * of the listed numbers, not something the class enforces if either is edited.
     */
    public static final int ID_PULLTOREFRESH_GRIDVIEW = 2131361805;
    public static final int ID_PULLTOREFRESH_WEBVIEW = 2131361806;
    public static final int IconWithBottomText = 2131361807;
    public static final int LINE = 2131361808;
    /**
     * NO_DEBUG (2131361814) and POINT (2131361816) leave 2131361815 unused in this class, one
     * example of why a value cannot be found by adding one to its predecessor.
     */
    public static final int NO_DEBUG = 2131361814;
    public static final int POINT = 2131361816;
    /**
     * Blank final, so it carries no initializer here and the static block gives it 2131361818,
     * between POINT (2131361816) and SHOW_ALL (2131361821). Because it is not a constant variable,
     * a switch cannot use it as a case label, and reading it forces this class to initialize.
     */
    public static final int SEARCH_EDITOR_ID;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 2131361821, 2131361822 and
     * 2131361823, in declaration order.
     */
    public static final int SHOW_ALL = 2131361821;
    public static final int SHOW_PATH = 2131361822;
    public static final int SHOW_PROGRESS = 2131361823;
    /**
     * STROKE (2131361824) is distinct from the lower-case stroke further down (2131364855); code
     * comparing against one will not match the other.
     */
    public static final int STROKE = 2131361824;
    public static final int TOP_END = 2131361831;
    public static final int TOP_START = 2131361832;

    /**
     * From here the lower-case names start; their values continue upward from the upper-case
     * block, with accelerate at 2131361837 after TOP_START at 2131361832.
     */
    public static final int accelerate = 2131361837;
    public static final int access_denied_view = 2131361838;
    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * The 32 accessibility_custom_action fields run consecutively from 2131361840 to 2131361871,
     * but in text order of their names, not numeric order of the suffix. So _1 is 2131361841, _10
     * is 2131361842 and _2 only comes at 2131361852; computing _0 plus N gives the right field for
     * N of 0 or 1 only.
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
     * Example of the text ordering: _2 gets 2131361852 because _19 (2131361851) precedes it, and
     * _3 follows at 2131361863 after _29 and _30 are never placed between them only through that
     * sort.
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
    public static final int aces_confirm = 2131361874;
    public static final int action0 = 2131361878;
    public static final int action_bar = 2131361891;
    public static final int action_bar_activity_content = 2131361892;
    public static final int action_bar_container = 2131361893;
    public static final int action_bar_root = 2131361894;
    public static final int action_bar_spinner = 2131361895;
    public static final int action_bar_subtitle = 2131361896;
    public static final int action_bar_title = 2131361897;
    public static final int action_button_container = 2131361900;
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
    public static final int activity_back_btn = 2131361915;
    public static final int activity_chooser_view_content = 2131361916;
    public static final int ad_area = 2131361920;
    public static final int ad_banner = 2131361921;
    public static final int ad_header_image = 2131361926;
    public static final int ad_img = 2131361930;
    public static final int ad_text = 2131361936;
    public static final int add = 2131361939;
    public static final int add_fab_id = 2131361943;
    public static final int agreement_layout = 2131361954;
    public static final int ai_ar_manager_remove_layout = 2131361955;
    public static final int ai_cand_assistant_id = 2131361956;
    public static final int alertTitle = 2131361957;
    public static final int alert_dialog_cancel = 2131361958;
    public static final int alert_dialog_confirm = 2131361959;
    public static final int alert_dialog_msg = 2131361960;
    public static final int aligned = 2131361967;
    public static final int animateToEnd = 2131361981;
    public static final int animateToStart = 2131361982;
    public static final int appIcon = 2131361988;
    public static final int app_icon = 2131361994;
    public static final int ar_bottom_cancel = 2131362001;
    public static final int ar_bottom_del = 2131362002;
    public static final int ar_collect_bottom_container = 2131362003;
    public static final int ar_collect_voice = 2131362004;
    public static final int ar_container_tabhost = 2131362005;
    public static final int ar_download_progress = 2131362006;
    public static final int ar_download_progress_bar = 2131362007;
    public static final int ar_emoji_checked = 2131362008;
    public static final int ar_emoji_image = 2131362010;
    public static final int ar_emoji_manager = 2131362011;
    /**
     * ar_emoji_text_0 and ar_emoji_text_1 hold 2131362012 and 2131362013, so here the suffix order
     * and numeric order happen to agree.
     */
    public static final int ar_emoji_text_0 = 2131362012;
    public static final int ar_emoji_text_1 = 2131362013;
    public static final int ar_emoji_view = 2131362015;
    public static final int ar_emoticon_pai = 2131362016;
    public static final int ar_emoticon_send = 2131362017;
    public static final int ar_emotion_tab = 2131362018;
    public static final int ar_emotion_view = 2131362019;
    public static final int ar_gradient_cover = 2131362020;
    public static final int ar_home_content = 2131362021;
    public static final int ar_item_controller = 2131362022;
    public static final int ar_item_name = 2131362023;
    public static final int ar_item_rank = 2131362024;
    public static final int ar_item_voice = 2131362025;
    public static final int ar_livegesture_cancel = 2131362026;
    public static final int ar_livegesture_container = 2131362027;
    public static final int ar_livegesture_finish = 2131362028;
    public static final int ar_livegesture_tip = 2131362029;
    public static final int ar_liveimage = 2131362030;
    public static final int ar_liveimage_cancel = 2131362031;
    public static final int ar_liveimage_container = 2131362032;
    public static final int ar_liveimage_finish = 2131362033;
    public static final int ar_liveimage_tip = 2131362034;
    public static final int ar_loading_animation = 2131362035;
    public static final int ar_make = 2131362036;
    public static final int ar_make_load_layout = 2131362037;
    public static final int ar_manager_remove = 2131362038;
    public static final int ar_manager_title = 2131362039;
    public static final int ar_material_bg = 2131362040;
    public static final int ar_module_back_btn = 2131362041;
    public static final int ar_myshow_item_voice = 2131362042;
    public static final int ar_myshow_zan_container = 2131362043;
    public static final int ar_overlayer = 2131362044;
    public static final int ar_preview_edit_bottom = 2131362045;
    public static final int ar_publish_cand = 2131362046;
    public static final int ar_rank_cand = 2131362047;
    public static final int ar_rank_name = 2131362048;
    public static final int ar_rank_voice = 2131362049;
    public static final int ar_rank_zan_container = 2131362050;
    public static final int ar_square_item_name = 2131362051;
    public static final int ar_square_item_voice = 2131362052;
    public static final int ar_square_item_zan_icon = 2131362053;
    public static final int ar_square_item_zan_no = 2131362054;
    public static final int ar_square_paitongkuan = 2131362055;
    public static final int ar_square_send = 2131362056;
    public static final int ar_square_zan_container = 2131362057;
    public static final int ar_toolbar_back = 2131362058;
    public static final int ar_toolbar_camera_icon = 2131362059;
    public static final int ar_toolbar_collection = 2131362060;
    public static final int ar_toolbar_emoticon = 2131362061;
    public static final int ar_toolbar_square = 2131362062;
    public static final int arrow = 2131362067;
    public static final int arrow_blue_type = 2131362068;
    public static final int arrow_down_type = 2131362069;
    public static final int arrow_right_type = 2131362070;
    public static final int arrow_up_type = 2131362071;
    public static final int asConfigured = 2131362072;
    public static final int async = 2131362075;
    public static final int audio_switcher = 2131362076;
    public static final int auto = 2131362080;
    public static final int autoComplete = 2131362081;
    public static final int autoCompleteToEnd = 2131362082;
    public static final int autoCompleteToStart = 2131362083;
    public static final int automatic = 2131362087;
    public static final int back = 2131362090;
    public static final int back_hover_container = 2131362092;
    public static final int back_view = 2131362093;
    public static final int background_taihe = 2131362095;
    public static final int badge = 2131362097;
    public static final int banner_back = 2131362101;
    public static final int banner_heading = 2131362105;
    public static final int banner_imageview = 2131362108;
    public static final int barrier = 2131362116;
    public static final int baseline = 2131362117;
    public static final int beginning = 2131362129;
    public static final int below_del_btn = 2131362131;
    public static final int bg = 2131362135;
    public static final int blank_assist_text = 2131362143;
    public static final int blank_bottom_operate = 2131362144;
    public static final int blank_center = 2131362145;
    public static final int blank_icon = 2131362146;
    public static final int blank_icon_text_layout = 2131362147;
    public static final int blank_operate = 2131362149;
    public static final int blank_root_view = 2131362150;
    public static final int blank_text = 2131362151;
    public static final int blocking = 2131362152;
    public static final int bottom = 2131362162;
    public static final int bottom_bar = 2131362167;
    public static final int bottom_container = 2131362170;
    public static final int bottom_divider = 2131362171;
    public static final int bottom_loading = 2131362177;
    public static final int bottom_title = 2131362184;
    public static final int bounce = 2131362186;
    public static final int bpb_download = 2131362190;
    public static final int bt_title = 2131362216;
    /**
     * Blank final set to 2131362218 in the static block, placing it between bt_title (2131362216)
     * and btn (2131362221). Callers therefore read this value from the field at run time rather
     * than having it copied into their own class files.
     */
    public static final int bt_voice;
    public static final int btn = 2131362221;
    public static final int btn_cancel = 2131362232;
    public static final int btn_close = 2131362237;
    public static final int btn_confirm = 2131362238;
    public static final int btn_ok = 2131362266;
    public static final int btn_open = 2131362267;
    public static final int bubble_left = 2131362291;
    public static final int bubble_right = 2131362292;
    public static final int buttonPanel = 2131362297;
    public static final int buttonToBottomSpace = 2131362298;
    public static final int button_ad_download = 2131362300;
    public static final int button_cancel = 2131362301;
    public static final int button_choose_contact = 2131362302;
    public static final int button_close = 2131362303;
    public static final int button_download_now = 2131362304;
    public static final int button_layout = 2131362305;
    public static final int button_open_acs = 2131362306;
    public static final int button_setting = 2131362307;
    public static final int buttonbarPanel = 2131362308;
    public static final int cancel = 2131362315;
    public static final int cancelButton = 2131362317;
    public static final int cancel_action = 2131362318;
    public static final int cancel_btn = 2131362319;
    public static final int cancel_button = 2131362320;
    public static final int card_bottom = 2131362336;
    public static final int card_close = 2131362338;
    public static final int card_divider = 2131362340;
    public static final int card_exclusive = 2131362342;
    public static final int card_middle = 2131362346;
    public static final int card_top = 2131362349;
    /**
     * cate1, cate2 and cate3 are consecutive (2131362366 to 2131362368); the digit in each name
     * lines up with an offset of one per step only because of this listing.
     */
    public static final int cate1 = 2131362366;
    public static final int cate2 = 2131362367;
    public static final int cate3 = 2131362368;
    public static final int center = 2131362376;
    public static final int centerCrop = 2131362377;
    public static final int centerInside = 2131362378;
    public static final int chain = 2131362382;
    public static final int change = 2131362385;
    public static final int change_text = 2131362387;
    public static final int check = 2131362396;
    public static final int check_box_layout = 2131362398;
    public static final int check_icon = 2131362401;
    public static final int checkbox = 2131362403;
    public static final int checkbox_long_voice = 2131362414;
    public static final int checked = 2131362415;
    public static final int chip = 2131362416;
    /**
     * chip1 to chip3 follow chip directly, giving 2131362416 through 2131362419 with chip itself
     * first.
     */
    public static final int chip1 = 2131362417;
    public static final int chip2 = 2131362418;
    public static final int chip3 = 2131362419;
    public static final int chip_group = 2131362420;
    public static final int chronometer = 2131362423;
    public static final int circle_center = 2131362429;
    public static final int circular = 2131362430;
    /**
     * clear (2131362448) and the blank-final clear_button (2131362449) are adjacent values even
     * though only one of them is a compile-time constant.
     */
    public static final int clear = 2131362448;
    /**
     * Blank final; the static block assigns 2131362449, one above clear and two below clear_text
     * (2131362451). It cannot appear as a case label, unlike its two inline neighbours.
     */
    public static final int clear_button;
    public static final int clear_text = 2131362451;
    public static final int clickRemove = 2131362453;
    public static final int clockwise = 2131362459;
    public static final int close_btn = 2131362461;
    public static final int close_hint = 2131362465;
    public static final int close_preview = 2131362467;
    /**
     * Blank final given 2131362468 in the static block, right after close_preview (2131362467) and
     * well below collect_face_iv (2131362485).
     */
    public static final int close_search_btn;
    public static final int collect_face_iv = 2131362485;
    public static final int collect_face_tv = 2131362486;
    public static final int collect_preview_img = 2131362489;
    public static final int collect_preview_video = 2131362490;
    public static final int collect_tv = 2131362493;
    public static final int collection = 2131362494;
    public static final int collection_emotion_view = 2131362495;
    public static final int column = 2131362499;
    public static final int column_reverse = 2131362500;
    public static final int common_container = 2131362504;
    public static final int compat_latest = 2131362506;
    public static final int compat_rom11 = 2131362507;
    public static final int component = 2131362508;
    public static final int confirm_button = 2131362511;
    public static final int confirm_cancel_layout = 2131362512;
    public static final int contact_custom_switch = 2131362515;
    public static final int contact_permission = 2131362516;
    public static final int contacts_card_container = 2131362517;
    public static final int container = 2131362518;
    public static final int content = 2131362530;
    public static final int contentPanel = 2131362534;
    public static final int contentToButtonSpace = 2131362536;
    public static final int contentToTitleSpace = 2131362537;
    public static final int content_checkbox_layout = 2131362539;
    public static final int content_description = 2131362541;
    public static final int content_image = 2131362544;
    public static final int content_loading_layout_desc = 2131362546;
    public static final int content_loading_layout_progressbar = 2131362547;
    public static final int content_progress_info_layout = 2131362548;
    public static final int content_progress_layout = 2131362549;
    public static final int content_progress_layout_main_text = 2131362550;
    public static final int content_progress_layout_num = 2131362551;
    public static final int content_progress_layout_percent = 2131362552;
    public static final int content_progress_layout_progressbar = 2131362553;
    public static final int content_progress_layout_text = 2131362554;
    public static final int content_root = 2131362555;
    public static final int content_root_layout = 2131362556;
    public static final int content_tip = 2131362560;
    public static final int contiguous = 2131362563;
    public static final int control_button = 2131362566;
    public static final int control_button_icon = 2131362567;
    public static final int control_button_text = 2131362568;
    public static final int coordinator = 2131362571;
    public static final int cos = 2131362580;
    public static final int countDownView = 2131362581;
    public static final int count_down_text = 2131362582;
    public static final int count_time = 2131362583;
    public static final int counterclockwise = 2131362584;
    public static final int cus_share = 2131362641;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int custom_type = 2131362644;
    public static final int cut = 2131362645;
    public static final int date_picker_actions = 2131362659;
    public static final int decelerate = 2131362660;
    public static final int decelerateAndComplete = 2131362661;
    public static final int decor_content_parent = 2131362662;
    public static final int defaultHeight = 2131362664;
    public static final int default_activity_button = 2131362666;
    public static final int default_fab_id = 2131362668;
    public static final int default_sub_type_id = 2131362670;
    public static final int del_bg_view = 2131362671;
    public static final int del_intro = 2131362672;
    public static final int del_title = 2131362673;
    public static final int del_view = 2131362674;
    public static final int delegate_root = 2131362675;
    public static final int delete = 2131362676;
    public static final int deltaRelative = 2131362681;
    public static final int description_title = 2131362685;
    public static final int design_bottom_sheet = 2131362686;
    public static final int design_menu_item_action_area = 2131362687;
    public static final int design_menu_item_action_area_stub = 2131362688;
    public static final int design_menu_item_text = 2131362689;
    public static final int design_navigation_view = 2131362690;
    public static final int determinate = 2131362693;
    public static final int device_permission = 2131362698;
    public static final int dialog_button = 2131362699;
    public static final int dilaog_container = 2131362702;
    public static final int disable_mask = 2131362711;
    public static final int disjoint = 2131362714;
    public static final int divider = 2131362717;
    public static final int dot = 2131362724;
    public static final int doutu_container = 2131362726;
    public static final int download = 2131362727;
    public static final int download_guide_container = 2131362732;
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
    public static final int edit_text = 2131362761;
    /**
     * Blank final assigned 2131362763 by the static block, between edit_text (2131362761) and
     * edt_arpreview_custom_edit (2131362765). A read of editor triggers initialization of this
     * class, whereas reading either neighbour does not.
     */
    public static final int editor;
    public static final int edt_arpreview_custom_edit = 2131362765;
    public static final int elastic = 2131362768;
    public static final int emoji_download_btn = 2131362773;
    public static final int emoji_icon = 2131362774;
    public static final int emoji_image = 2131362775;
    public static final int emoji_res_detail = 2131362776;
    public static final int emoji_skin_container = 2131362777;
    public static final int emoji_subtype_recycler_view = 2131362778;
    public static final int emoticon_bottom_container = 2131362779;
    public static final int emoticon_container = 2131362780;
    public static final int emoticon_preview_tv = 2131362781;
    public static final int emotion2_cate_desc = 2131362783;
    public static final int emotion_back = 2131362784;
    public static final int emotion_cate_icon = 2131362786;
    public static final int emotion_cate_txt = 2131362787;
    public static final int emotion_chosen_line = 2131362788;
    public static final int emotion_doutu_id = 2131362789;
    public static final int emotion_doutu_ll = 2131362790;
    public static final int emotion_manage_bar = 2131362791;
    public static final int emotion_pic_bg = 2131362792;
    public static final int emotion_pic_icon = 2131362793;
    public static final int emotion_shadow = 2131362796;
    public static final int emotion_shop = 2131362797;
    public static final int emotion_show_id = 2131362798;
    public static final int emotion_store_id = 2131362799;
    public static final int emotion_tab = 2131362800;
    public static final int emotion_tab_tag = 2131362801;
    public static final int empty_icon = 2131362803;
    public static final int empty_text = 2131362804;
    public static final int end = 2131362806;
    public static final int endToStart = 2131362808;
    public static final int end_padder = 2131362809;
    public static final int end_view_touch_zone = 2131362811;
    public static final int err_hint = 2131362819;
    public static final int error = 2131362822;
    public static final int error_container = 2131362823;
    public static final int event_webview_content = 2131362832;
    public static final int expand_activities_button = 2131362835;
    public static final int expanded_menu = 2131362838;
    public static final int fab_ar = 2131362840;
    public static final int fab_emoji = 2131362841;
    public static final int fab_tietu = 2131362843;
    public static final int facial = 2131362844;
    public static final int fade = 2131362845;
    public static final int fake_input_view = 2131362849;
    /**
     * Lower-case fill (2131362856) is a different field from FILL (2131361800); the compiler keeps
     * both, so the choice between them decides which int a caller gets.
     */
    public static final int fill = 2131362856;
    public static final int filled = 2131362860;
    public static final int fitBottomStart = 2131362868;
    public static final int fitCenter = 2131362869;
    public static final int fitEnd = 2131362870;
    public static final int fitStart = 2131362871;
    public static final int fitXY = 2131362873;
    public static final int fixed = 2131362874;
    public static final int fl_ar_editor = 2131362875;
    /**
     * Blank final set to 2131362879 in the static block, between fl_ar_editor (2131362875) and
     * flex_end (2131362881).
     */
    public static final int fl_title;
    public static final int flex_end = 2131362881;
    public static final int flex_start = 2131362882;
    public static final int flingRemove = 2131362883;
    public static final int flip = 2131362884;
    public static final int floating = 2131362891;
    public static final int flyt_back = 2131362892;
    public static final int flyt_container = 2131362895;
    public static final int flyt_forward = 2131362899;
    public static final int flyt_preview = 2131362901;
    public static final int flyt_refresh = 2131362902;
    public static final int flyt_share = 2131362903;
    public static final int flyt_tool = 2131362904;
    public static final int focusCrop = 2131362905;
    public static final int forever = 2131362936;
    public static final int fromDefault = 2131362945;
    public static final int fromTorviRia = 2131362946;
    public static final int full_ar_bottom = 2131362950;
    public static final int function_bar = 2131362954;
    public static final int ghost_view = 2131362967;
    public static final int ghost_view_holder = 2131362968;
    public static final int gif_view = 2131362971;
    public static final int glide_custom_view_target_tag = 2131362972;
    public static final int glide_tag = 2131362973;
    public static final int gone = 2131362977;
    public static final int group_divider = 2131362984;
    public static final int guideline = 2131362994;
    /**
     * The seven hard_keyboard_voice fields occupy the unbroken run 2131363002 to 2131363008 in
     * declaration order.
     */
    public static final int hard_keyboard_voice_bottom = 2131363002;
    public static final int hard_keyboard_voice_center = 2131363003;
    public static final int hard_keyboard_voice_top = 2131363004;
    public static final int hard_keyboard_voice_top_close = 2131363005;
    public static final int hard_keyboard_voice_top_language = 2131363006;
    public static final int hard_keyboard_voice_top_language_tv = 2131363007;
    public static final int hard_keyboard_voice_top_setting = 2131363008;
    public static final int hardware = 2131363009;
    public static final int head_arrowImageView = 2131363013;
    public static final int head_progressBar = 2131363014;
    public static final int head_tipsTextView = 2131363015;
    public static final int header_title = 2131363016;
    public static final int hint = 2131363027;
    public static final int hintText = 2131363030;
    public static final int hint_cont = 2131363033;
    public static final int hint_container = 2131363034;
    public static final int hint_text = 2131363036;
    public static final int hint_title = 2131363037;
    public static final int home = 2131363041;
    public static final int home_ar_root = 2131363043;
    public static final int home_ar_toolbar = 2131363044;
    public static final int honorRequest = 2131363045;
    public static final int horizontal = 2131363046;
    public static final int icon = 2131363060;
    public static final int icon_close = 2131363066;
    public static final int icon_group = 2131363069;
    public static final int icon_img = 2131363071;
    public static final int icon_indicator = 2131363072;
    public static final int icon_layout = 2131363074;
    public static final int icon_message = 2131363075;
    /**
     * The number in each icon_size name does not track its value: icon_size_24 to icon_size_64 are
     * just the consecutive ints 2131363078 to 2131363082, so size 30 is base plus one and size 64
     * is base plus four.
     */
    public static final int icon_size_24 = 2131363078;
    public static final int icon_size_30 = 2131363079;
    public static final int icon_size_36 = 2131363080;
    public static final int icon_size_48 = 2131363081;
    public static final int icon_size_64 = 2131363082;
    public static final int icp_view = 2131363084;
    public static final int ignore = 2131363088;
    public static final int ignoreRequest = 2131363089;
    public static final int image = 2131363091;
    public static final int imageView = 2131363093;
    public static final int image_download_guide = 2131363097;
    public static final int image_package_icon = 2131363104;
    public static final int image_return = 2131363107;
    public static final int image_view_occupy_show = 2131363118;
    public static final int ime_status_bar_view = 2131363126;
    public static final int indent = 2131363130;
    public static final int indeterminate = 2131363131;
    public static final int indicator = 2131363134;
    public static final int info = 2131363136;
    public static final int invalidate_text = 2131363162;
    public static final int invisible = 2131363163;
    public static final int inward = 2131363166;
    public static final int italic = 2131363168;
    public static final int item_content = 2131363175;
    public static final int item_content_with_dot = 2131363176;
    public static final int item_divider = 2131363177;
    public static final int item_normal_divider = 2131363179;
    public static final int item_root = 2131363180;
    public static final int item_title = 2131363181;
    public static final int item_touch_helper_previous_elevation = 2131363182;
    public static final int itv_rec_tips = 2131363185;
    public static final int itv_save = 2131363186;
    public static final int itv_send = 2131363187;
    public static final int iv_1 = 2131363188;
    /**
     * Blank final given 2131363190 in the static block, just above iv_1 (2131363188) and just
     * below iv_ar_net_err (2131363191).
     */
    public static final int iv_add;
    public static final int iv_ar_net_err = 2131363191;
    public static final int iv_aremotion_gesture_hint = 2131363192;
    public static final int iv_arpreview_custom_edit_clear = 2131363193;
    /**
     * Blank final assigned 2131363196 by the static block; it falls between
     * iv_arpreview_custom_edit_clear (2131363193) and iv_back (2131363197).
     */
    public static final int iv_auto_icon;
    public static final int iv_back = 2131363197;
    public static final int iv_back_icon = 2131363200;
    public static final int iv_bar = 2131363201;
    public static final int iv_bg = 2131363202;
    public static final int iv_bg_lp = 2131363203;
    public static final int iv_bgmusic_flag = 2131363204;
    public static final int iv_card_recycler = 2131363205;
    /**
     * Blank final set to 2131363207 in the static block, between iv_card_recycler (2131363205) and
     * iv_collection_icon (2131363208).
     */
    public static final int iv_close;
    public static final int iv_collection_icon = 2131363208;
    /**
     * Blank final, name kept as spelled; the static block assigns 2131363213, one below
     * iv_download_flag (2131363214).
     */
    public static final int iv_delete_languange;
    public static final int iv_download_flag = 2131363214;
    /**
     * iv_edit_selected_1 to _4 take 2131363216 through 2131363219, so here suffix N maps to
     * 2131363215 plus N; the blank-final iv_editor_down_arrow continues the run at 2131363220.
     */
    public static final int iv_edit_selected_1 = 2131363216;
    public static final int iv_edit_selected_2 = 2131363217;
    public static final int iv_edit_selected_3 = 2131363218;
    public static final int iv_edit_selected_4 = 2131363219;
    /**
     * Blank final assigned 2131363220 in the static block, directly after iv_edit_selected_4
     * (2131363219) and before iv_effectchange (2131363221). Code that wants a switch over this run
     * must use if/else for this member.
     */
    public static final int iv_editor_down_arrow;
    public static final int iv_effectchange = 2131363221;
    /**
     * Blank final given 2131363226 in the static block, one below iv_flipcamera (2131363227).
     */
    public static final int iv_exchange_language;
    public static final int iv_flipcamera = 2131363227;
    public static final int iv_forward = 2131363235;
    public static final int iv_icon = 2131363239;
    public static final int iv_indicator_diagram = 2131363240;
    /**
     * Blank final set to 2131363243; together with iv_left_icon (2131363244, also static-block)
     * and iv_like (2131363245) it forms three consecutive values that mix both initialization
     * forms.
     */
    public static final int iv_language_state;
    /**
     * Blank final assigned 2131363244 in the static block, between iv_language_state (2131363243)
     * and iv_like (2131363245).
     */
    public static final int iv_left_icon;
    public static final int iv_like = 2131363245;
    public static final int iv_live2d_flag = 2131363246;
    public static final int iv_livephoto_indicate = 2131363247;
    public static final int iv_livephotoanchor = 2131363248;
    public static final int iv_material_icon = 2131363257;
    public static final int iv_material_thumb = 2131363258;
    public static final int iv_musicsetting = 2131363262;
    public static final int iv_pick_image_hint_icon = 2131363270;
    public static final int iv_pickimage = 2131363272;
    public static final int iv_preview = 2131363274;
    /**
     * Blank final assigned 2131363275; iv_preview (2131363274), this field, iv_right_icon
     * (2131363276) and iv_save (2131363277) make a run of four.
     */
    public static final int iv_refresh;
    /**
     * Blank final set to 2131363276 by the static block, one below iv_save (2131363277).
     */
    public static final int iv_right_icon;
    public static final int iv_save = 2131363277;
    public static final int iv_send = 2131363278;
    public static final int iv_send_icon = 2131363279;
    public static final int iv_setting = 2131363280;
    public static final int iv_share = 2131363282;
    public static final int iv_skin_black = 2131363283;
    public static final int iv_skin_brown = 2131363284;
    public static final int iv_skin_dark = 2131363285;
    public static final int iv_skin_light = 2131363286;
    public static final int iv_skin_white = 2131363287;
    public static final int iv_skin_yellow = 2131363288;
    public static final int iv_tag = 2131363290;
    public static final int iv_tip_big_star = 2131363291;
    public static final int iv_tip_small_star = 2131363292;
    public static final int iv_tool = 2131363293;
    public static final int iv_user = 2131363295;
    public static final int iv_vimg = 2131363297;
    public static final int iv_voice_command = 2131363300;
    public static final int jumpToEnd = 2131363301;
    public static final int jumpToStart = 2131363302;
    public static final int keep_background = 2131363309;
    public static final int labeled = 2131363325;
    public static final int language_choose = 2131363327;
    public static final int language_choose_iv = 2131363328;
    public static final int language_choose_radioGroup = 2131363329;
    public static final int language_choose_text = 2131363330;
    public static final int language_chooser = 2131363331;
    public static final int language_list = 2131363332;
    public static final int language_name = 2131363333;
    public static final int language_name_text = 2131363334;
    public static final int language_new = 2131363335;
    public static final int language_radio = 2131363336;
    public static final int language_setting_container = 2131363341;
    public static final int lav_add_to_collect = 2131363356;
    public static final int layout = 2131363357;
    public static final int layout_html_video_end = 2131363362;
    public static final int layout_image_video_end = 2131363363;
    public static final int left = 2131363378;
    public static final int leftToRight = 2131363380;
    public static final int left_barrier = 2131363383;
    public static final int left_icon = 2131363387;
    /**
     * line1 is 2131363398 and line3 is 2131363400, leaving 2131363399 without a field here; LINE
     * (2131361808) is unrelated to either.
     */
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int linear = 2131363406;
    public static final int linear_first = 2131363407;
    public static final int linear_fourth = 2131363408;
    public static final int linear_fourth_icon_iv = 2131363409;
    public static final int linear_fourth_icon_ll = 2131363410;
    public static final int linear_second = 2131363411;
    public static final int linear_suggest_text = 2131363412;
    public static final int linear_third = 2131363413;
    public static final int listMode = 2131363417;
    public static final int listPanel = 2131363418;
    public static final int list_icon = 2131363421;
    public static final int list_item = 2131363422;
    public static final int list_main_content = 2131363423;
    public static final int list_main_item = 2131363424;
    public static final int list_select_item_container = 2131363426;
    public static final int list_select_item_container_checkbox = 2131363427;
    public static final int list_select_item_container_radiobtn = 2131363428;
    public static final int list_sub_item = 2131363429;
    public static final int ll_base_popupview = 2131363438;
    public static final int ll_collect = 2131363443;
    public static final int ll_container = 2131363444;
    public static final int ll_content = 2131363445;
    public static final int ll_correct_hint_layout = 2131363449;
    /**
     * Blank final, name used as spelled; the static block assigns 2131363454, right before
     * ll_emotion2_sticker (2131363455).
     */
    public static final int ll_editor_contaienr;
    public static final int ll_emotion2_sticker = 2131363455;
    public static final int ll_empty_publish = 2131363456;
    /**
     * Blank final given 2131363457 in the static block, one above ll_empty_publish (2131363456)
     * and below ll_info (2131363464).
     */
    public static final int ll_first_title;
    public static final int ll_info = 2131363464;
    public static final int ll_new_preview_share = 2131363473;
    public static final int ll_oprs = 2131363474;
    public static final int ll_out = 2131363476;
    public static final int ll_price_lock = 2131363477;
    public static final int ll_rec = 2131363478;
    public static final int ll_save = 2131363483;
    /**
     * Blank final assigned 2131363484, sitting between ll_save (2131363483) and ll_send
     * (2131363485).
     */
    public static final int ll_second_title;
    public static final int ll_send = 2131363485;
    public static final int ll_share_lock = 2131363487;
    public static final int ll_title = 2131363488;
    public static final int llyt_bottom = 2131363494;
    public static final int llyt_contextmenu_container = 2131363495;
    public static final int llyt_edit_bottom = 2131363496;
    public static final int llyt_edit_list = 2131363497;
    public static final int llyt_material_icon = 2131363498;
    public static final int llyt_tool_bar = 2131363512;
    public static final int llyt_top = 2131363513;
    public static final int loading = 2131363520;
    public static final int loading_left = 2131363525;
    public static final int loading_right = 2131363527;
    public static final int location_permission = 2131363534;
    public static final int long_voice_setting = 2131363542;
    public static final int lottie_layer_name = 2131363544;
    public static final int main_button = 2131363562;
    public static final int main_switch = 2131363563;
    public static final int manager_container = 2131363566;
    public static final int manager_remove = 2131363567;
    public static final int manager_select_all = 2131363568;
    public static final int margin_20 = 2131363573;
    public static final int margin_24 = 2131363574;
    public static final int margin_intent = 2131363576;
    public static final int mask_view = 2131363583;
    public static final int masked = 2131363584;
    public static final int match_parent = 2131363586;
    /**
     * The material_ fields form the unbroken run 2131363587 to 2131363605, nineteen values in
     * declaration order.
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
    public static final int media_actions = 2131363607;
    public static final int media_container = 2131363609;
    public static final int message = 2131363651;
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
    public static final int motion_base = 2131363696;
    public static final int move_to_first = 2131363698;
    public static final int msg = 2131363700;
    /**
     * The mtrl_ fields fill 2131363702 to 2131363724 without gaps, twenty-three values in
     * declaration order.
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
    public static final int navigation_header_container = 2131363760;
    public static final int nested_scroll_layout = 2131363763;
    public static final int nested_scroll_view = 2131363764;
    public static final int net_error_container = 2131363765;
    public static final int nightMask = 2131363775;
    public static final int no_result_img = 2131363783;
    public static final int none = 2131363785;
    public static final int none_type = 2131363790;
    public static final int nonet = 2131363791;
    public static final int normal = 2131363792;
    public static final int not_remind_check_box = 2131363796;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    public static final int notification_permission = 2131363808;
    public static final int nowrap = 2131363812;
    public static final int off = 2131363826;
    public static final int offline_voice_setting = 2131363827;
    public static final int offline_voice_status_button = 2131363828;
    public static final int ok_btn = 2131363830;
    public static final int on = 2131363831;
    public static final int onDown = 2131363832;
    public static final int onLongPress = 2131363834;
    public static final int onMove = 2131363835;
    public static final int open_permission_btn = 2131363844;
    public static final int open_source_statement = 2131363845;
    public static final int operate_layout = 2131363847;
    public static final int operating_view = 2131363848;
    /**
     * The torviria fields sit after operating_view although their names sort later; their values
     * still continue upward from 2131363852 and rejoin the listing at outline (2131363907).
     */
    public static final int torviria_dialog_bottom_scroll_view = 2131363852;
    public static final int torviria_dialog_divider = 2131363853;
    public static final int torviria_dialog_lifecycle_listener = 2131363854;
    public static final int torviria_dialog_top_cover_view = 2131363855;
    public static final int torviria_dialog_top_divider = 2131363856;
    public static final int torviria_dialog_top_scroll_layout = 2131363857;
    public static final int torviria_dialog_top_scroll_view = 2131363858;
    /**
     * torviria_toast_textview jumps to 2131363862 after 2131363858 above, so the prefix group is
     * not one continuous range; from here to the vtoolbar menulayout field the values run without
     * gaps up to 2131363906.
     */
    public static final int torviria_toast_textview = 2131363862;
    public static final int torviria_vcore_animatedvectordrawable_listener_rom14 = 2131363863;
    public static final int torviria_vcore_badge_drawable_attach_animator_rom14 = 2131363864;
    public static final int torviria_vcore_badge_drawable_detach_animator_rom14 = 2131363865;
    public static final int torviria_vcore_isblankview_rom16_0 = 2131363866;
    public static final int torviria_vcore_targetscrollview_childview_first_rom16_0 = 2131363867;
    public static final int torviria_vcore_targetscrollview_childview_last_rom16_0 = 2131363868;
    public static final int torviria_vcore_targetscrollview_itemdecoration_drawacontent_rom16_0 = 2131363869;
    public static final int torviria_vcore_viewtouchlistener_alpha_rom14 = 2131363870;
    public static final int torviria_vcore_viewtouchlistener_animType_rom14 = 2131363871;
    public static final int torviria_vcore_viewtouchlistener_checkviewenable_animator_rom14 = 2131363872;
    public static final int torviria_vcore_viewtouchlistener_customtouchlistener_rom14 = 2131363873;
    public static final int torviria_vcore_viewtouchlistener_down_animator_animatorlistener_rom14 = 2131363874;
    public static final int torviria_vcore_viewtouchlistener_down_animator_rom14 = 2131363875;
    public static final int torviria_vcore_viewtouchlistener_scale_rom14 = 2131363876;
    public static final int torviria_vcore_viewtouchlistener_up_animator_duration_time_rom14 = 2131363877;
    public static final int torviria_vcore_viewtouchlistener_up_animator_rom14 = 2131363878;
    public static final int torviria_vdialog_multi_choice_view_tag = 2131363879;
    public static final int torviria_vdialog_multiline_view_tag = 2131363880;
    public static final int torviria_vdialog_single_choice_view_tag = 2131363881;
    public static final int torviria_vdialog_single_view_tag = 2131363882;
    public static final int torviria_vedittext_line_content = 2131363883;
    public static final int torviria_vmoveboolbutton_rotateloading_loadingColor_rom15_0 = 2131363884;
    public static final int torviria_vmoveboolbutton_rotateloading_ringEndColor_rom15_0 = 2131363885;
    public static final int torviria_vsearch2_back_img = 2131363886;
    public static final int torviria_vsearch2_end_func_icon = 2131363887;
    public static final int torviria_vsearch2_start_func_icon = 2131363888;
    public static final int torviria_vtoolbar_edit_center_title_rom14_0 = 2131363889;
    public static final int torviria_vtoolbar_edit_left_button_rom14_0 = 2131363890;
    public static final int torviria_vtoolbar_edit_right_button_rom14_0 = 2131363891;
    public static final int torviria_vtoolbar_expandedcollasp_container_rom14_0 = 2131363892;
    public static final int torviria_vtoolbar_expandedcollasp_title_rom14_0 = 2131363893;
    public static final int torviria_vtoolbar_menu_vcheckbox_rom14_0 = 2131363894;
    public static final int torviria_vtoolbar_navigation_view_btn_rom14_0 = 2131363895;
    public static final int torviria_vtoolbar_navigation_view_rom14_0 = 2131363896;
    public static final int torviria_vtoolbar_normal_sub_title_rom14_0 = 2131363897;
    public static final int torviria_vtoolbar_normal_title_rom14_0 = 2131363898;
    public static final int torviria_vtoolbar_tagkey_menuview_mark_top_end_rom14_0 = 2131363899;
    public static final int torviria_vtoolbar_tagkey_optimize_viewcomsume_isinit_rom14_0 = 2131363900;
    public static final int torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0 = 2131363901;
    public static final int torviria_vtoolbar_veditlayout_container_rom14_0 = 2131363902;
    public static final int torviria_vtoolbar_viewgroup_vcheckbox_rom14_0 = 2131363903;
    public static final int torviria_vtoolbar_viewgroup_vprogressbar_rom14_0 = 2131363904;
    public static final int torviria_vtoolbar_vtoolbarinternal_container_rom14_0 = 2131363905;
    public static final int torviria_vtoolbar_vtoolbarinternal_menulayout_container_rom14_0 = 2131363906;
    public static final int outline = 2131363907;
    public static final int outward = 2131363910;
    public static final int overlay = 2131363912;
    public static final int packed = 2131363917;
    public static final int padding_intent = 2131363918;
    public static final int parallax = 2131363924;
    public static final int parent = 2131363925;
    public static final int parentPanel = 2131363926;
    public static final int parentRelative = 2131363927;
    public static final int parent_matrix = 2131363928;
    public static final int password_toggle = 2131363935;
    public static final int path = 2131363936;
    public static final int pathRelative = 2131363937;
    public static final int pb_downloading = 2131363945;
    public static final int percent = 2131363950;
    public static final int perf_text = 2131363951;
    public static final int permission_image_view = 2131363958;
    public static final int permission_text_view = 2131363959;
    public static final int permut = 2131363960;
    public static final int photo = 2131363965;
    public static final int pin = 2131363970;
    public static final int play_btn = 2131363976;
    public static final int popMenuIcon = 2131364037;
    public static final int popMenuTitle = 2131364038;
    public static final int position = 2131364044;
    public static final int postLayout = 2131364046;
    public static final int praise_container = 2131364047;
    public static final int preview = 2131364058;
    public static final int preview_btn_collect = 2131364059;
    public static final int preview_btn_send = 2131364060;
    public static final int preview_container = 2131364061;
    public static final int preview_icon = 2131364062;
    public static final int preview_video = 2131364066;
    public static final int progress = 2131364074;
    public static final int progress_bar = 2131364075;
    public static final int progress_bar_layout = 2131364076;
    public static final int progress_circular = 2131364077;
    public static final int progress_horizontal = 2131364079;
    public static final int progress_text = 2131364084;
    public static final int publish_btn = 2131364086;
    public static final int publish_cancel = 2131364087;
    public static final int publish_close = 2131364088;
    public static final int publish_face_to_square_iv = 2131364089;
    public static final int publish_face_to_square_tv = 2131364090;
    public static final int pull_to_refresh_image = 2131364093;
    public static final int radio = 2131364139;
    public static final int radio_cantonese = 2131364147;
    public static final int radio_mandarin = 2131364150;
    public static final int rank_close = 2131364158;
    public static final int rank_paitongkuan = 2131364159;
    public static final int rbv_recordbuttonview = 2131364167;
    public static final int rec_ll = 2131364171;
    public static final int recordIV = 2131364180;
    public static final int recordRV = 2131364182;
    public static final int rectangles = 2131364190;
    public static final int recycler = 2131364192;
    public static final int recycler_sound_picker = 2131364195;
    public static final int recycler_view = 2131364196;
    public static final int refresh = 2131364198;
    public static final int refresh_btn = 2131364199;
    public static final int remove = 2131364210;
    public static final int res_searchbox_background = 2131364214;
    public static final int restart = 2131364217;
    public static final int result_text = 2131364220;
    public static final int retry = 2131364222;
    public static final int reverse = 2131364223;
    public static final int reverseSawtooth = 2131364224;
    public static final int right = 2131364228;
    public static final int rightToLeft = 2131364230;
    public static final int right_barrier = 2131364233;
    public static final int right_icon = 2131364240;
    public static final int right_selected_icon = 2131364242;
    public static final int right_side = 2131364243;
    /**
     * Blank final assigned 2131364248; with rl_add_language (2131364249, static), rl_all
     * (2131364250, inline) and rl_auto (2131364251, static) it forms four consecutive values of
     * mixed initialization.
     */
    public static final int rl_add_buttons;
    /**
     * Blank final set to 2131364249 in the static block.
     */
    public static final int rl_add_language;
    public static final int rl_all = 2131364250;
    /**
     * Blank final given 2131364251 by the static block, right after rl_all (2131364250).
     */
    public static final int rl_auto;
    public static final int rl_collection = 2131364253;
    public static final int rl_icon = 2131364259;
    /**
     * Blank final assigned 2131364261; rl_normal follows at 2131364262, both between rl_icon
     * (2131364259) and rl_root (2131364264).
     */
    public static final int rl_loading;
    /**
     * Blank final set to 2131364262 in the static block.
     */
    public static final int rl_normal;
    public static final int rl_root = 2131364264;
    /**
     * Blank final given 2131364266, between rl_root (2131364264) and rl_send (2131364267).
     */
    public static final int rl_select_language;
    public static final int rl_send = 2131364267;
    public static final int rl_tab = 2131364269;
    /**
     * Blank final assigned 2131364270 in the static block, one above rl_tab (2131364269) and below
     * rlyt_close (2131364272).
     */
    public static final int rl_translate_content;
    public static final int rlyt_close = 2131364272;
    public static final int rlyt_container = 2131364273;
    public static final int rlyt_context_menu = 2131364274;
    /**
     * rlyt_edit_1 to _4 hold 2131364275 to 2131364278, so suffix N maps to 2131364274 plus N
     * within this run.
     */
    public static final int rlyt_edit_1 = 2131364275;
    public static final int rlyt_edit_2 = 2131364276;
    public static final int rlyt_edit_3 = 2131364277;
    public static final int rlyt_edit_4 = 2131364278;
    public static final int rlyt_effectchange = 2131364279;
    public static final int rlyt_flipcamera = 2131364280;
    public static final int rlyt_livephotoanchor = 2131364281;
    public static final int rlyt_message = 2131364282;
    public static final int rlyt_musicsetting = 2131364283;
    public static final int rlyt_pickimage = 2131364288;
    public static final int rlyt_right = 2131364289;
    public static final int rlyt_share_bar = 2131364290;
    public static final int rlyt_title_bar = 2131364291;
    public static final int rlyt_tool_bar = 2131364292;
    public static final int root = 2131364293;
    public static final int round_container = 2131364299;
    public static final int rounded = 2131364300;
    public static final int row = 2131364302;
    public static final int row_index_key = 2131364303;
    public static final int row_reverse = 2131364304;
    public static final int rv_content = 2131364307;
    public static final int rv_emotion_material = 2131364310;
    public static final int rv_face_material = 2131364312;
    /**
     * Blank final set to 2131364314; rv_language_select follows at 2131364315, both above
     * rv_face_material (2131364312).
     */
    public static final int rv_language;
    /**
     * Blank final given 2131364315 in the static block.
     */
    public static final int rv_language_select;
    /**
     * The sailor_ fields cover 2131364322 to 2131364350 with no gaps; the next field,
     * save_face_to_album_iv, jumps to 2131364585.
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
    public static final int save_face_to_album_iv = 2131364585;
    public static final int save_face_to_album_tv = 2131364586;
    public static final int save_non_transition_alpha = 2131364588;
    public static final int save_overlay_view = 2131364589;
    public static final int sawtooth = 2131364591;
    public static final int sb_exposure = 2131364592;
    public static final int sb_morph = 2131364593;
    public static final int sb_smooth = 2131364594;
    public static final int scale = 2131364598;
    public static final int screen = 2131364604;
    public static final int scrollIndicatorDown = 2131364607;
    public static final int scrollIndicatorUp = 2131364608;
    public static final int scrollView = 2131364610;
    public static final int scroll_content = 2131364612;
    public static final int scroll_content_stub = 2131364613;
    public static final int scroll_ll = 2131364615;
    public static final int scroll_view = 2131364617;
    public static final int scrollable = 2131364618;
    public static final int search_badge = 2131364620;
    public static final int search_bar = 2131364621;
    public static final int search_bar_icon = 2131364622;
    public static final int search_button = 2131364629;
    public static final int search_button_image = 2131364630;
    public static final int search_clear = 2131364631;
    public static final int search_close_btn = 2131364632;
    public static final int search_edit_frame = 2131364634;
    public static final int search_go_btn = 2131364642;
    public static final int search_icon = 2131364643;
    public static final int search_input = 2131364644;
    public static final int search_mag_icon = 2131364646;
    public static final int search_plate = 2131364647;
    public static final int search_src_text = 2131364653;
    public static final int search_voice_btn = 2131364654;
    public static final int second_check_box_layout = 2131364655;
    public static final int secondary_button = 2131364656;
    public static final int select_dialog_listview = 2131364666;
    public static final int selected = 2131364671;
    public static final int selection_type = 2131364676;
    public static final int send = 2131364677;
    public static final int send_face_iv = 2131364679;
    public static final int send_face_tv = 2131364680;
    public static final int send_to_friend = 2131364684;
    public static final int send_tv = 2131364685;
    public static final int shadow_front = 2131364694;
    public static final int shadow_view = 2131364695;
    public static final int share_bar = 2131364699;
    public static final int share_bar_cancel = 2131364700;
    public static final int share_list = 2131364722;
    public static final int share_title = 2131364726;
    public static final int shortcut = 2131364732;
    /**
     * Blank final assigned 2131364739 in the static block, between shortcut (2131364732) and sin
     * (2131364741).
     */
    public static final int sidebar;
    public static final int sin = 2131364741;
    public static final int singleChoiceRadio = 2131364743;
    public static final int size_l = 2131364750;
    public static final int size_m = 2131364751;
    public static final int size_s = 2131364752;
    public static final int size_xl = 2131364754;
    public static final int slide = 2131364771;
    public static final int snackbar_action = 2131364781;
    public static final int snackbar_text = 2131364782;
    public static final int soft_changed_view = 2131364785;
    public static final int software = 2131364786;
    /**
     * Blank final set to 2131364787, one above software (2131364786) and two below sort_icon
     * (2131364789).
     */
    public static final int sortView;
    public static final int sort_icon = 2131364789;
    public static final int sound_checked = 2131364790;
    public static final int sound_item_image = 2131364791;
    public static final int sound_item_text = 2131364792;
    public static final int sound_picker = 2131364793;
    public static final int sound_picker_touch_outside = 2131364794;
    /**
     * The sound_ fields from sound_checked to sound_picker_viewstub take 2131364790 to 2131364795
     * in order.
     */
    public static final int sound_picker_viewstub = 2131364795;
    public static final int space = 2131364802;
    /**
     * space1 to space3 are 2131364803 to 2131364805, directly after space (2131364802).
     */
    public static final int space1 = 2131364803;
    public static final int space2 = 2131364804;
    public static final int space3 = 2131364805;
    public static final int space_around = 2131364806;
    public static final int space_between = 2131364807;
    public static final int spacer = 2131364811;
    public static final int spline = 2131364816;
    public static final int split_action_bar = 2131364817;
    /**
     * Blank final given 2131364819 in the static block, between split_action_bar (2131364817) and
     * spread (2131364821).
     */
    public static final int split_line;
    public static final int spread = 2131364821;
    public static final int spread_inside = 2131364822;
    public static final int spring = 2131364823;
    public static final int square = 2131364824;
    public static final int src_atop = 2131364825;
    public static final int src_in = 2131364826;
    public static final int src_over = 2131364827;
    public static final int standard = 2131364829;
    public static final int start = 2131364830;
    public static final int startHorizontal = 2131364831;
    public static final int startToEnd = 2131364832;
    public static final int startVertical = 2131364833;
    public static final int start_record = 2131364834;
    public static final int staticLayout = 2131364841;
    public static final int staticPostLayout = 2131364842;
    public static final int status_bar_latest_event_content = 2131364843;
    public static final int stop = 2131364851;
    public static final int stop_voice_btn = 2131364852;
    public static final int storage_permission = 2131364853;
    public static final int stretch = 2131364854;
    /**
     * Lower-case stroke (2131364855) is a separate field from STROKE (2131361824).
     */
    public static final int stroke = 2131364855;
    public static final int submenuarrow = 2131364861;
    public static final int submit_area = 2131364862;
    public static final int subtitle = 2131364864;
    public static final int subtype_container = 2131364866;
    public static final int suggest_emotion = 2131364882;
    public static final int summary = 2131364884;
    public static final int sv_container = 2131364889;
    public static final int switch_btn = 2131364895;
    public static final int switch_type = 2131364900;
    public static final int tabMode = 2131364909;
    public static final int tab_ar = 2131364910;
    public static final int tab_doutu = 2131364912;
    public static final int tab_emoji = 2131364913;
    public static final int tab_list = 2131364916;
    public static final int tab_list_layout = 2131364917;
    public static final int tab_my = 2131364918;
    public static final int tab_sym = 2131364919;
    public static final int tab_text = 2131364920;
    public static final int tab_tietu = 2131364921;
    public static final int tabitem_indicator1 = 2131364923;
    public static final int tabitem_label = 2131364925;
    /**
     * The tag_ fields are not one range: 2131364928 to 2131364934 run together, then values skip
     * to 2131364938 and later to 2131364946, 2131364950 and 2131364952.
     */
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    public static final int tag_child_view_clear_material = 2131364932;
    public static final int tag_child_view_material_blur_alpha = 2131364933;
    public static final int tag_child_view_show_divider = 2131364934;
    public static final int tag_key_identity = 2131364938;
    public static final int tag_last_set_fontlevel_curfontlimit = 2131364939;
    public static final int tag_last_set_fontlevel_curtextsize = 2131364940;
    public static final int tag_last_set_fontlevel_curtotextsize = 2131364941;
    public static final int tag_origin_res_map_parser = 2131364946;
    public static final int tag_origin_res_map_view_attrs = 2131364947;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    public static final int tcv_timecount = 2131364957;
    public static final int test_checkbox_android_button_tint = 2131364959;
    public static final int test_checkbox_app_button_tint = 2131364960;
    public static final int test_radiobutton_android_button_tint = 2131364961;
    public static final int test_radiobutton_app_button_tint = 2131364962;
    public static final int text = 2131364963;
    public static final int text1 = 2131364965;
    public static final int text2 = 2131364966;
    public static final int textSpacerNoButtons = 2131364968;
    public static final int textSpacerNoTitle = 2131364969;
    public static final int textWithBottomLine = 2131364975;
    public static final int text_agree = 2131364977;
    public static final int text_app_description = 2131364978;
    public static final int text_app_name = 2131364979;
    public static final int text_deny = 2131364982;
    public static final int text_download_guide = 2131364983;
    public static final int text_indicator = 2131364985;
    public static final int text_input_end_icon = 2131364986;
    public static final int text_input_error_icon = 2131364987;
    public static final int text_input_start_icon = 2131364988;
    public static final int text_message = 2131364994;
    public static final int text_type = 2131364997;
    public static final int textinput_counter = 2131365004;
    public static final int textinput_error = 2131365005;
    public static final int textinput_helper_text = 2131365006;
    public static final int textinput_placeholder = 2131365007;
    public static final int textinput_prefix_text = 2131365008;
    public static final int textinput_suffix_text = 2131365009;
    public static final int tietu_checked = 2131365016;
    public static final int tietu_container = 2131365017;
    public static final int tietu_image = 2131365018;
    public static final int tietu_manager_title = 2131365019;
    public static final int tietu_name = 2131365020;
    public static final int tietu_overlayer = 2131365021;
    public static final int tietu_progress = 2131365022;
    public static final int tietu_suggest_btn = 2131365023;
    public static final int time = 2131365024;
    public static final int tiny_title_1 = 2131365028;
    public static final int tiny_voice_title = 2131365030;
    public static final int tips_arrow = 2131365038;
    public static final int tips_content = 2131365039;
    public static final int tips_img = 2131365041;
    public static final int tips_inner_layout = 2131365042;
    public static final int tips_layout = 2131365043;
    public static final int tips_root = 2131365044;
    public static final int tips_text = 2131365045;
    public static final int title = 2131365046;
    public static final int titleDividerNoCustom = 2131365050;
    public static final int titleToTopSpace = 2131365057;
    public static final int title_template = 2131365070;
    public static final int toggle_mode = 2131365081;
    public static final int tool_bar_cancel = 2131365083;
    public static final int top = 2131365087;
    public static final int topPanel = 2131365089;
    public static final int top_divider = 2131365094;
    public static final int touch_outside = 2131365098;
    public static final int transition_current_scene = 2131365102;
    public static final int transition_layout_save = 2131365103;
    public static final int transition_position = 2131365104;
    public static final int transition_scene_layoutid_cache = 2131365105;
    public static final int transition_transform = 2131365106;
    public static final int transport_message = 2131365111;
    public static final int triangle = 2131365112;
    public static final int trv_preview = 2131365113;
    /**
     * Blank final assigned 2131365137 in the static block, well above trv_preview (2131365113) and
     * four below tv_add (2131365141).
     */
    public static final int tvTips;
    /**
     * Blank final set to 2131365141; tv_add_emotion_collection (2131365142, inline) and tv_add_use
     * (2131365143, static) follow it consecutively.
     */
    public static final int tv_add;
    public static final int tv_add_emotion_collection = 2131365142;
    /**
     * Blank final given 2131365143 in the static block.
     */
    public static final int tv_add_use;
    public static final int tv_arpreview_custom_edit = 2131365146;
    public static final int tv_arpreview_custom_ok = 2131365147;
    public static final int tv_author = 2131365148;
    /**
     * Blank final assigned 2131365149, one above tv_author (2131365148) and below tv_bottom
     * (2131365152).
     */
    public static final int tv_auto;
    public static final int tv_bottom = 2131365152;
    public static final int tv_browse_open = 2131365153;
    public static final int tv_cancel = 2131365154;
    public static final int tv_choose_language = 2131365156;
    public static final int tv_collect = 2131365161;
    public static final int tv_contact = 2131365164;
    /**
     * Blank final set to 2131365165 in the static block, between tv_contact (2131365164) and
     * tv_content_icon (2131365166).
     */
    public static final int tv_content;
    public static final int tv_content_icon = 2131365166;
    public static final int tv_copy_url = 2131365167;
    public static final int tv_correct_hint_content = 2131365168;
    public static final int tv_correct_hint_title = 2131365169;
    public static final int tv_curr_price = 2131365170;
    /**
     * Blank final given 2131365171, just above tv_curr_price (2131365170).
     */
    public static final int tv_desc;
    /**
     * tv_edit_1 to _4 hold 2131365179 to 2131365182, so within this run suffix N maps to
     * 2131365178 plus N.
     */
    public static final int tv_edit_1 = 2131365179;
    public static final int tv_edit_2 = 2131365180;
    public static final int tv_edit_3 = 2131365181;
    public static final int tv_edit_4 = 2131365182;
    public static final int tv_edit_cancel = 2131365183;
    public static final int tv_edit_finish = 2131365184;
    public static final int tv_edittext = 2131365185;
    public static final int tv_edittext2 = 2131365186;
    public static final int tv_effect_restore = 2131365187;
    public static final int tv_emoji = 2131365188;
    /**
     * Blank final assigned 2131365196 by the static block, between tv_emoji (2131365188) and
     * tv_holder (2131365216).
     */
    public static final int tv_first;
    public static final int tv_holder = 2131365216;
    public static final int tv_indicator = 2131365219;
    public static final int tv_info_name = 2131365221;
    public static final int tv_know = 2131365233;
    public static final int tv_long_voice = 2131365245;
    public static final int tv_long_voice_hint = 2131365246;
    public static final int tv_message = 2131365247;
    public static final int tv_more = 2131365249;
    public static final int tv_nums = 2131365262;
    public static final int tv_offline_voice = 2131365263;
    public static final int tv_offline_voice_hint = 2131365264;
    public static final int tv_ok = 2131365265;
    public static final int tv_old_price = 2131365266;
    public static final int tv_permission_description = 2131365269;
    public static final int tv_record_hint = 2131365273;
    public static final int tv_remake = 2131365274;
    /**
     * Blank final set to 2131365280, one below tv_send_page (2131365281).
     */
    public static final int tv_second;
    public static final int tv_send_page = 2131365281;
    public static final int tv_share_first = 2131365284;
    public static final int tv_share_second = 2131365285;
    public static final int tv_source = 2131365289;
    /**
     * Blank final given 2131365291 in the static block, above tv_source (2131365289);
     * tv_target_language follows at 2131365298.
     */
    public static final int tv_src_language;
    /**
     * Blank final assigned 2131365298, one below tv_telephone (2131365299).
     */
    public static final int tv_target_language;
    public static final int tv_telephone = 2131365299;
    public static final int tv_text = 2131365300;
    public static final int tv_tip = 2131365301;
    /**
     * Blank final set to 2131365302 in the static block, directly after tv_tip (2131365301).
     */
    public static final int tv_title;
    public static final int tv_voice_command = 2131365310;
    public static final int tv_voice_command_hint = 2131365311;
    public static final int tv_voice_switch = 2131365312;
    public static final int tv_vtip = 2131365314;
    public static final int tv_vtitle = 2131365315;
    public static final int two_btn_layout = 2131365317;
    /**
     * The digits in type44 to type84 do not drive the values, which are simply 2131365325 to
     * 2131365330 in declaration order.
     */
    public static final int type44 = 2131365325;
    public static final int type45 = 2131365326;
    public static final int type49 = 2131365327;
    public static final int type56 = 2131365328;
    public static final int type60 = 2131365329;
    public static final int type84 = 2131365330;
    public static final int type_all_none = 2131365332;
    public static final int type_all_none_dialog = 2131365333;
    public static final int type_all_none_picture = 2131365334;
    public static final int type_all_part = 2131365335;
    public static final int type_all_part_picture = 2131365336;
    public static final int type_part_none = 2131365338;
    public static final int type_part_none_picture = 2131365339;
    public static final int uncheck = 2131365345;
    public static final int unchecked = 2131365346;
    public static final int uniform = 2131365347;
    public static final int unlabeled = 2131365351;
    public static final int up = 2131365352;
    public static final int upscreen_cancel_view = 2131365359;
    public static final int upscreen_hint_tv = 2131365360;
    public static final int upscreen_result_tv = 2131365361;
    public static final int upscreen_title_tv = 2131365362;
    public static final int upscreen_voicewave_parent_view = 2131365363;
    /**
     * Blank final given 2131365395 by the static block, one below v_divider (2131365396).
     */
    public static final int v_bottom_line;
    public static final int v_divider = 2131365396;
    public static final int v_skin_split = 2131365404;
    public static final int vbutton_icon = 2131365422;
    public static final int vbutton_sub_title = 2131365423;
    public static final int vbutton_title = 2131365424;
    public static final int vertical = 2131365428;
    public static final int video = 2131365433;
    public static final int video_flag = 2131365434;
    public static final int video_view = 2131365438;
    public static final int view = 2131365439;
    public static final int view_common_empty = 2131365444;
    public static final int view_emoticon_empty = 2131365446;
    public static final int view_my_emotion_empty = 2131365451;
    public static final int view_offset_helper = 2131365452;
    public static final int view_score = 2131365456;
    /**
     * The vigour_ fields occupy 2131365465 to 2131365483 without gaps, nineteen values in
     * declaration order.
     */
    public static final int vigour_agreement_policy = 2131365465;
    public static final int vigour_app_icon = 2131365466;
    public static final int vigour_app_info_container = 2131365467;
    public static final int vigour_app_name = 2131365468;
    public static final int vigour_app_name_and_version = 2131365469;
    public static final int vigour_app_version = 2131365470;
    public static final int vigour_copy_right = 2131365471;
    public static final int vigour_preference_container = 2131365472;
    public static final int vigour_search_btn = 2131365473;
    public static final int vigour_search_category_btn = 2131365474;
    public static final int vigour_search_clear_image = 2131365475;
    public static final int vigour_search_content = 2131365476;
    public static final int vigour_search_edit = 2131365477;
    public static final int vigour_search_first_image = 2131365478;
    public static final int vigour_search_indicator_image = 2131365479;
    public static final int vigour_search_right_btn = 2131365480;
    public static final int vigour_search_second_image = 2131365481;
    public static final int vigour_search_text_switcher = 2131365482;
    public static final int vigour_title_bar_group = 2131365483;
    public static final int visible = 2131365489;
    public static final int vlistpopupwindow_vs_item_merge_content = 2131365516;
    public static final int voice = 2131365517;
    public static final int voice_area = 2131365518;
    /**
     * The voice_card_ fields run without gaps from 2131365521 to 2131365530.
     */
    public static final int voice_card_dialog_number = 2131365521;
    public static final int voice_card_icon_image = 2131365522;
    public static final int voice_card_more_image = 2131365523;
    public static final int voice_card_name = 2131365524;
    public static final int voice_card_number = 2131365525;
    public static final int voice_card_number_layout = 2131365526;
    public static final int voice_card_root = 2131365527;
    public static final int voice_card_search_icon = 2131365528;
    public static final int voice_card_search_keyword = 2131365529;
    public static final int voice_card_search_text = 2131365530;
    public static final int voice_command_setting = 2131365531;
    public static final int voice_core_custom_switch = 2131365532;
    public static final int voice_correct_container = 2131365533;
    public static final int voice_correct_layout_container = 2131365534;
    public static final int voice_correct_root_container = 2131365535;
    public static final int voice_correct_text_container = 2131365536;
    /**
     * voice_correct_tip_0 to _2 are 2131365537 to 2131365539, so tip N is 2131365537 plus N here.
     */
    public static final int voice_correct_tip_0 = 2131365537;
    public static final int voice_correct_tip_1 = 2131365538;
    public static final int voice_correct_tip_2 = 2131365539;
    public static final int voice_correct_title = 2131365540;
    public static final int voice_correct_trigger_hint = 2131365541;
    public static final int voice_hint_correct_more = 2131365545;
    public static final int voice_hint_dialog_container = 2131365546;
    public static final int voice_panel = 2131365552;
    public static final int voice_permission = 2131365553;
    public static final int voice_setting_view_container = 2131365554;
    public static final int voice_setting_view_title = 2131365555;
    public static final int voice_start_hint = 2131365556;
    public static final int voice_start_ic = 2131365557;
    public static final int voice_whisper_guide_hint_tv = 2131365560;
    /**
     * Blank final assigned 2131365563 in the static block, between voice_whisper_guide_hint_tv
     * (2131365560) and vs_bottom (2131365565).
     */
    public static final int vp2_language_select;
    public static final int vs_bottom = 2131365565;
    public static final int vs_context_menu = 2131365566;
    public static final int vs_share_bar = 2131365567;
    public static final int vs_tool = 2131365569;
    public static final int whisper_bubble = 2131365584;
    public static final int whisper_bubble_text = 2131365585;
    public static final int widget = 2131365586;
    public static final int window = 2131365592;
    public static final int withinBounds = 2131365596;
    public static final int wrap = 2131365603;
    public static final int wrap_content = 2131365604;
    public static final int wrap_reverse = 2131365606;
    public static final int zan_container = 2131365617;
    public static final int zero_corner_chip = 2131365618;

    static {
        // Runs once when the class is initialized and gives each of the 44 blank finals its only
        // value; javac accepts the class only if every blank static final is definitely assigned
        // exactly once here. The stores are independent literals, so their order does not matter.
        // Before this block finishes, a blank final read from within class initialization would
        // still be 0, though nothing in this class performs such a read.
        SEARCH_EDITOR_ID = 2131361818;
        bt_voice = 2131362218;
        clear_button = 2131362449;
        close_search_btn = 2131362468;
        editor = 2131362763;
        fl_title = 2131362879;
        iv_add = 2131363190;
        iv_auto_icon = 2131363196;
        iv_close = 2131363207;
        iv_delete_languange = 2131363213;
        iv_editor_down_arrow = 2131363220;
        iv_exchange_language = 2131363226;
        iv_language_state = 2131363243;
        iv_left_icon = 2131363244;
        iv_refresh = 2131363275;
        iv_right_icon = 2131363276;
        ll_editor_contaienr = 2131363454;
        ll_first_title = 2131363457;
        ll_second_title = 2131363484;
        rl_add_buttons = 2131364248;
        rl_add_language = 2131364249;
        rl_auto = 2131364251;
        rl_loading = 2131364261;
        rl_normal = 2131364262;
        rl_select_language = 2131364266;
        rl_translate_content = 2131364270;
        rv_language = 2131364314;
        rv_language_select = 2131364315;
        sidebar = 2131364739;
        sortView = 2131364787;
        split_line = 2131364819;
        tvTips = 2131365137;
        tv_add = 2131365141;
        tv_add_use = 2131365143;
        tv_auto = 2131365149;
        tv_content = 2131365165;
        tv_desc = 2131365171;
        tv_first = 2131365196;
        tv_second = 2131365280;
        tv_src_language = 2131365291;
        tv_target_language = 2131365298;
        tv_title = 2131365302;
        v_bottom_line = 2131365395;
        vp2_language_select = 2131365563;
    }
}
