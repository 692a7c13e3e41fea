/*
 * Binds 915 names to fixed int values and does nothing more: there are no methods, no instance
 * data and no control flow, only public static final int fields, each set from a literal. Other
 * code selects a number by naming its field. Every initializer is a compile-time constant, so
 * javac copies the literal into each class that reads it, and a changed number reaches a reader
 * only after that reader is recompiled. Read top to bottom, the values rise strictly, which keeps
 * them pairwise distinct. They also skip many numbers, so no value can be worked out from a
 * neighbour's.
 */
package com.baidu;

/**
 * The class is final, so no subclass can add or hide fields. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance would carry nothing because every member is
 * static. Under the Java language rules, reading one of these constant fields does not by itself
 * initialize the class. The values are distinct, so any selection of them can serve together as
 * case labels in one switch. They span 2131361796 to 2131365618, a width of 3,822, so the
 * difference between any two fits in an int.
 */
public final class ViewIds6 {
    /**
     * The capitalised names come first and take the lowest numbers, 2131361796 through 2131361832.
     * BOTTOM_END and BOTTOM_START sit on adjacent values, 2131361796 and 2131361797. A range check
     * over exactly those two numbers therefore covers this pair and nothing else.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * FILL and the lower-case fill further down are two separate fields, because Java names are
     * case sensitive. FILL is 2131361800 and fill is 2131362856, 1,056 apart. Swapping one
     * spelling for the other still compiles but yields a different number.
     */
    public static final int FILL = 2131361800;
    /**
     * The two ID_PULLTOREFRESH_ fields are consecutive at 2131361805 and 2131361806, with
     * IconWithBottomText directly above at 2131361807. The step up from FILL at 2131361800 to
     * 2131361805 leaves four numbers that no field here holds.
     */
    public static final int ID_PULLTOREFRESH_GRIDVIEW = 2131361805;
    public static final int ID_PULLTOREFRESH_WEBVIEW = 2131361806;
    public static final int IconWithBottomText = 2131361807;
    public static final int NO_DEBUG = 2131361814;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 2131361821 to
     * 2131361823, and STROKE continues the run at 2131361824. These four sit seven or more above
     * NO_DEBUG at 2131361814, so they are contiguous only among themselves.
     */
    public static final int SHOW_ALL = 2131361821;
    public static final int SHOW_PATH = 2131361822;
    public static final int SHOW_PROGRESS = 2131361823;
    /**
     * STROKE at 2131361824 and stroke further down at 2131364855 are distinct fields that differ
     * only in case, 3,031 apart. This is the same pattern as FILL and fill. An int that equals one
     * of them never equals the other.
     */
    public static final int STROKE = 2131361824;
    /**
     * TOP_END and TOP_START mirror the BOTTOM_ pair with adjacent values, 2131361831 and
     * 2131361832, and TOP_START is the highest capitalised value. Adding 1 to TOP_END reaches
     * TOP_START. Adding 1 to BOTTOM_START gives 2131361798, which belongs to no field here.
     */
    public static final int TOP_END = 2131361831;
    public static final int TOP_START = 2131361832;
    /**
     * The lower-case names start here at 2131361837, five above TOP_START. Every lower-case field
     * therefore has a larger value than every capitalised one.
     */
    public static final int accelerate = 2131361837;
    public static final int access_denied_view = 2131361838;
    /**
     * accessibility_action_clickable_span, at 2131361839, sits one below the thirty-two
     * accessibility_custom_action_ fields that follow. A range check starting at 2131361839 rather
     * than at accessibility_custom_action_0 would take it in as well.
     */
    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * The thirty-two accessibility_custom_action_ fields fill the unbroken block 2131361840 to
     * 2131361871. They are laid out in the string order of their suffixes (0, 1, 10 to 19, 2, 20
     * to 29, 3, 30, 31, 4 to 9), not in numeric order. So accessibility_custom_action_0 plus k
     * matches suffix k only for k equal to 0 or 1. For k = 10, the sum 2131361850 is
     * accessibility_custom_action_18.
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
     * As a worked case of that order, accessibility_custom_action_2 is 2131361852, which is
     * accessibility_custom_action_0 plus 12. The value 2131361842 that plain offsetting predicts
     * belongs to accessibility_custom_action_10. A table keyed by suffix must list each field by
     * name.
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
    /**
     * accessibility_custom_action_3 comes after all of the 20s, at 2131361863.
     * accessibility_custom_action_30 and accessibility_custom_action_31 follow it directly at
     * 2131361864 and 2131361865, instead of closing the block.
     */
    public static final int accessibility_custom_action_3 = 2131361863;
    public static final int accessibility_custom_action_30 = 2131361864;
    public static final int accessibility_custom_action_31 = 2131361865;
    public static final int accessibility_custom_action_4 = 2131361866;
    public static final int accessibility_custom_action_5 = 2131361867;
    public static final int accessibility_custom_action_6 = 2131361868;
    public static final int accessibility_custom_action_7 = 2131361869;
    public static final int accessibility_custom_action_8 = 2131361870;
    /**
     * accessibility_custom_action_9 closes the block at 2131361871, the highest of the thirty-two,
     * while accessibility_custom_action_31 is only 2131361865. Taking the largest value as the
     * highest-numbered action would therefore pick suffix 9.
     */
    public static final int accessibility_custom_action_9 = 2131361871;
    /**
     * After the accessibility block, the next value, 2131361874, skips two numbers, and action0 at
     * 2131361878 skips three more.
     */
    public static final int aces_confirm = 2131361874;
    /**
     * action0 is listed ahead of every action_ name and has a smaller value, which matches the
     * digit 0 sorting before the underscore. It stands 13 below action_bar at 2131361891.
     */
    public static final int action0 = 2131361878;
    /**
     * The seven action_bar fields form the unbroken run 2131361891 to 2131361897, from action_bar
     * to action_bar_title. action_button_container resumes at 2131361900, after two numbers with
     * no field.
     */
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
    /**
     * actions at 2131361912 sits directly above action_text at 2131361911. A slip between these
     * two spellings therefore changes the value by exactly 1, which a range test spanning both
     * would not reveal.
     */
    public static final int actions = 2131361912;
    public static final int activity_back_btn = 2131361915;
    public static final int activity_chooser_view_content = 2131361916;
    /**
     * The ad_ fields are spread out. ad_area is 2131361920 and ad_banner 2131361921, then
     * ad_header_image is 2131361926, ad_img 2131361930 and ad_text 2131361936. Only the first two
     * are adjacent, and a range from ad_area to ad_text spans seventeen numbers for five names.
     */
    public static final int ad_area = 2131361920;
    public static final int ad_banner = 2131361921;
    public static final int ad_header_image = 2131361926;
    public static final int ad_img = 2131361930;
    public static final int ad_text = 2131361936;
    public static final int add = 2131361939;
    public static final int add_fab_id = 2131361943;
    public static final int ai_ar_manager_remove_layout = 2131361955;
    public static final int ai_cand_assistant_id = 2131361956;
    /**
     * alertTitle at 2131361957 and the three alert_dialog_ fields right after it, at 2131361958 to
     * 2131361960, make four adjacent values under two spellings. The camel-case name has the
     * lowest value.
     */
    public static final int alertTitle = 2131361957;
    public static final int alert_dialog_cancel = 2131361958;
    public static final int alert_dialog_confirm = 2131361959;
    public static final int alert_dialog_msg = 2131361960;
    public static final int aligned = 2131361967;
    public static final int animateToEnd = 2131361981;
    public static final int animateToStart = 2131361982;
    /**
     * appIcon and app_icon differ only in case and underscore and are distinct fields: appIcon is
     * 2131361988 and app_icon is 2131361994, six apart. The compiler cannot flag a mix-up between
     * them, since both names exist.
     */
    public static final int appIcon = 2131361988;
    public static final int app_icon = 2131361994;
    /**
     * The ar_ fields run from ar_bottom_cancel at 2131362001 to ar_toolbar_square at 2131362062.
     * That is sixty names across sixty-two numbers, because no field here holds 2131362009 or
     * 2131362014.
     */
    public static final int ar_bottom_cancel = 2131362001;
    public static final int ar_bottom_del = 2131362002;
    public static final int ar_collect_bottom_container = 2131362003;
    public static final int ar_collect_voice = 2131362004;
    public static final int ar_container_tabhost = 2131362005;
    public static final int ar_download_progress = 2131362006;
    public static final int ar_download_progress_bar = 2131362007;
    /**
     * ar_emoji_checked at 2131362008 and ar_emoji_image at 2131362010 are not adjacent. The number
     * between them, 2131362009, has no field in this class.
     */
    public static final int ar_emoji_checked = 2131362008;
    public static final int ar_emoji_image = 2131362010;
    public static final int ar_emoji_manager = 2131362011;
    /**
     * ar_emoji_text_0 and ar_emoji_text_1 are consecutive at 2131362012 and 2131362013, so adding
     * the suffix to ar_emoji_text_0 works for these two. ar_emoji_view then follows at 2131362015,
     * not 2131362014.
     */
    public static final int ar_emoji_text_0 = 2131362012;
    public static final int ar_emoji_text_1 = 2131362013;
    public static final int ar_emoji_view = 2131362015;
    /**
     * From ar_emoticon_pai at 2131362016 to ar_toolbar_square at 2131362062, the value steps by
     * exactly 1 on each line: forty-seven fields for forty-seven numbers. No number in that
     * stretch is left without a field.
     */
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
    /**
     * asConfigured at 2131362072 is ten above ar_toolbar_square, the last ar_ value, so the ar_
     * run and the names after it do not touch.
     */
    public static final int asConfigured = 2131362072;
    public static final int async = 2131362075;
    public static final int audio_switcher = 2131362076;
    /**
     * auto at 2131362080 and the three autoComplete fields at 2131362081 to 2131362083 form one
     * run of four. autoComplete itself is a field of its own, one below autoCompleteToEnd.
     */
    public static final int auto = 2131362080;
    public static final int autoComplete = 2131362081;
    public static final int autoCompleteToEnd = 2131362082;
    public static final int autoCompleteToStart = 2131362083;
    public static final int back_hover_container = 2131362092;
    public static final int back_view = 2131362093;
    public static final int background_taihe = 2131362095;
    public static final int banner_back = 2131362101;
    public static final int banner_heading = 2131362105;
    public static final int banner_imageview = 2131362108;
    public static final int barrier = 2131362116;
    public static final int baseline = 2131362117;
    public static final int below_del_btn = 2131362131;
    public static final int blocking = 2131362152;
    /**
     * bottom at 2131362162 is 366 above BOTTOM_END and has no link to it by value. bottom_bar,
     * bottom_container, bottom_loading and bottom_title follow in steps of 5, 3, 7 and 7.
     */
    public static final int bottom = 2131362162;
    public static final int bottom_bar = 2131362167;
    public static final int bottom_container = 2131362170;
    public static final int bottom_loading = 2131362177;
    public static final int bottom_title = 2131362184;
    public static final int bounce = 2131362186;
    public static final int bpb_download = 2131362190;
    public static final int bt_title = 2131362216;
    public static final int btn = 2131362221;
    /**
     * Several cancel spellings coexist with different numbers: btn_cancel 2131362232,
     * button_cancel 2131362301, cancelButton 2131362317, cancel_action 2131362318, cancel_btn
     * 2131362319 and cancel_button 2131362320. An int equal to one of them equals none of the
     * others, so code that accepts several spellings has to list each one.
     */
    public static final int btn_cancel = 2131362232;
    public static final int btn_close = 2131362237;
    public static final int btn_confirm = 2131362238;
    /**
     * btn_ok at 2131362266 and ok_btn at 2131363830 are likewise two fields, 1,564 apart, with the
     * words in swapped order.
     */
    public static final int btn_ok = 2131362266;
    public static final int buttonPanel = 2131362297;
    public static final int buttonToBottomSpace = 2131362298;
    /**
     * The button_ fields run from 2131362300 to 2131362306, and 2131362305 has no field. As a
     * result, button_open_acs is two above button_download_now.
     */
    public static final int button_ad_download = 2131362300;
    public static final int button_cancel = 2131362301;
    public static final int button_choose_contact = 2131362302;
    public static final int button_close = 2131362303;
    public static final int button_download_now = 2131362304;
    public static final int button_open_acs = 2131362306;
    public static final int cancelButton = 2131362317;
    public static final int cancel_action = 2131362318;
    public static final int cancel_btn = 2131362319;
    public static final int cancel_button = 2131362320;
    /**
     * cate1, cate2 and cate3 are consecutive at 2131362366 to 2131362368, so cate1 plus n minus 1
     * gives the field with suffix n for n from 1 to 3. The next field, center, is at 2131362376,
     * eight above cate3.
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
    public static final int check_icon = 2131362401;
    public static final int checkbox = 2131362403;
    public static final int checked = 2131362415;
    /**
     * chip, chip1, chip2, chip3 and chip_group occupy 2131362416 to 2131362420 without a break.
     * The numbered ones offset cleanly from chip1: chip1 plus 2 is 2131362419, which is chip3.
     */
    public static final int chip = 2131362416;
    public static final int chip1 = 2131362417;
    public static final int chip2 = 2131362418;
    public static final int chip3 = 2131362419;
    public static final int chip_group = 2131362420;
    public static final int chronometer = 2131362423;
    public static final int circle_center = 2131362429;
    public static final int clear = 2131362448;
    public static final int clear_button = 2131362449;
    public static final int clear_text = 2131362451;
    /**
     * clickRemove at 2131362453 and flingRemove at 2131362883 are separate fields 430 apart.
     * remove, at 2131364210, is a third value with no numeric tie to either.
     */
    public static final int clickRemove = 2131362453;
    public static final int clockwise = 2131362459;
    public static final int close_btn = 2131362461;
    public static final int close_hint = 2131362465;
    public static final int close_preview = 2131362467;
    public static final int collect_face_iv = 2131362485;
    public static final int collect_face_tv = 2131362486;
    public static final int collect_preview_img = 2131362489;
    public static final int collect_preview_video = 2131362490;
    public static final int collect_tv = 2131362493;
    public static final int collection = 2131362494;
    public static final int collection_emotion_view = 2131362495;
    public static final int common_container = 2131362504;
    public static final int confirm_button = 2131362511;
    public static final int confirm_cancel_layout = 2131362512;
    public static final int contact_permission = 2131362516;
    public static final int container = 2131362518;
    public static final int content = 2131362530;
    public static final int contentPanel = 2131362534;
    public static final int contentToButtonSpace = 2131362536;
    public static final int contentToTitleSpace = 2131362537;
    public static final int content_image = 2131362544;
    public static final int contiguous = 2131362563;
    public static final int coordinator = 2131362571;
    public static final int cos = 2131362580;
    /**
     * countDownView at 2131362581 and count_down_text at 2131362582 are adjacent but are different
     * fields. count_time follows at 2131362583, so three consecutive values sit under two naming
     * styles.
     */
    public static final int countDownView = 2131362581;
    public static final int count_down_text = 2131362582;
    public static final int count_time = 2131362583;
    /**
     * clockwise at 2131362459 and counterclockwise at 2131362584 are 125 apart, so the pair has no
     * fixed offset to rely on.
     */
    public static final int counterclockwise = 2131362584;
    public static final int cus_share = 2131362641;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int cut = 2131362645;
    public static final int date_picker_actions = 2131362659;
    public static final int decelerate = 2131362660;
    public static final int decelerateAndComplete = 2131362661;
    public static final int decor_content_parent = 2131362662;
    public static final int default_activity_button = 2131362666;
    public static final int default_fab_id = 2131362668;
    public static final int default_sub_type_id = 2131362670;
    public static final int del_bg_view = 2131362671;
    public static final int del_intro = 2131362672;
    public static final int del_title = 2131362673;
    public static final int del_view = 2131362674;
    public static final int delete = 2131362676;
    public static final int deltaRelative = 2131362681;
    public static final int design_bottom_sheet = 2131362686;
    public static final int design_menu_item_action_area = 2131362687;
    public static final int design_menu_item_action_area_stub = 2131362688;
    public static final int design_menu_item_text = 2131362689;
    public static final int design_navigation_view = 2131362690;
    public static final int determinate = 2131362693;
    public static final int device_permission = 2131362698;
    public static final int dialog_button = 2131362699;
    public static final int dilaog_container = 2131362702;
    public static final int disjoint = 2131362714;
    public static final int doutu_container = 2131362726;
    public static final int download_guide_container = 2131362732;
    /**
     * The six drag fields are consecutive from 2131362737 to 2131362742, ordered alphabetically by
     * suffix: Down, End, Left, Right, Start, Up. So dragLeft is dragDown plus 2 and dragStart is
     * dragDown plus 4.
     */
    public static final int dragDown = 2131362737;
    public static final int dragEnd = 2131362738;
    public static final int dragLeft = 2131362739;
    public static final int dragRight = 2131362740;
    public static final int dragStart = 2131362741;
    public static final int dragUp = 2131362742;
    public static final int dropdown_menu = 2131362746;
    /**
     * easeIn, easeInOut and easeOut take three consecutive values, 2131362749 to 2131362751, with
     * easeInOut in the middle.
     */
    public static final int easeIn = 2131362749;
    public static final int easeInOut = 2131362750;
    public static final int easeOut = 2131362751;
    public static final int edit_query = 2131362760;
    public static final int edit_text = 2131362761;
    public static final int edt_arpreview_custom_edit = 2131362765;
    public static final int elastic = 2131362768;
    /**
     * From emoji_download_btn at 2131362773 to emoticon_preview_tv at 2131362781, nine fields fill
     * nine consecutive numbers. emotion2_cate_desc then skips 2131362782.
     */
    public static final int emoji_download_btn = 2131362773;
    public static final int emoji_icon = 2131362774;
    public static final int emoji_image = 2131362775;
    public static final int emoji_res_detail = 2131362776;
    public static final int emoji_skin_container = 2131362777;
    public static final int emoji_subtype_recycler_view = 2131362778;
    public static final int emoticon_bottom_container = 2131362779;
    public static final int emoticon_container = 2131362780;
    public static final int emoticon_preview_tv = 2131362781;
    /**
     * emotion2_cate_desc is listed before emotion_back and has the lower value, 2131362783 against
     * 2131362784, which matches the digit 2 sorting ahead of the underscore.
     */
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
    /**
     * end at 2131362806 and endToStart at 2131362808 are two apart. startToEnd further down is
     * 2131364832, so the two direction names are not neighbours by value.
     */
    public static final int end = 2131362806;
    public static final int endToStart = 2131362808;
    public static final int end_padder = 2131362809;
    public static final int end_view_touch_zone = 2131362811;
    public static final int err_hint = 2131362819;
    public static final int error_container = 2131362823;
    public static final int event_webview_content = 2131362832;
    public static final int expand_activities_button = 2131362835;
    public static final int expanded_menu = 2131362838;
    public static final int fab_ar = 2131362840;
    public static final int fab_emoji = 2131362841;
    public static final int fab_tietu = 2131362843;
    public static final int fade = 2131362845;
    public static final int fake_input_view = 2131362849;
    /**
     * fill here is 2131362856, distinct from FILL at 2131361800, and filled at 2131362860 is four
     * above it.
     */
    public static final int fill = 2131362856;
    public static final int filled = 2131362860;
    /**
     * The fit fields run fitBottomStart 2131362868, fitCenter 2131362869, fitEnd 2131362870,
     * fitStart 2131362871 and fitXY 2131362873. No field here holds 2131362872, so fitXY is
     * fitBottomStart plus 5, not plus 4.
     */
    public static final int fitBottomStart = 2131362868;
    public static final int fitCenter = 2131362869;
    public static final int fitEnd = 2131362870;
    public static final int fitStart = 2131362871;
    public static final int fitXY = 2131362873;
    public static final int fixed = 2131362874;
    public static final int fl_ar_editor = 2131362875;
    public static final int flingRemove = 2131362883;
    public static final int flip = 2131362884;
    public static final int floating = 2131362891;
    /**
     * flyt_back at 2131362892 stands apart, and flyt_forward at 2131362899 is seven above it.
     * flyt_preview, flyt_refresh, flyt_share and flyt_tool then take 2131362901 to 2131362904 in a
     * row.
     */
    public static final int flyt_back = 2131362892;
    public static final int flyt_forward = 2131362899;
    public static final int flyt_preview = 2131362901;
    public static final int flyt_refresh = 2131362902;
    public static final int flyt_share = 2131362903;
    public static final int flyt_tool = 2131362904;
    public static final int focusCrop = 2131362905;
    public static final int forever = 2131362936;
    public static final int full_ar_bottom = 2131362950;
    public static final int function_bar = 2131362954;
    public static final int ghost_view = 2131362967;
    public static final int ghost_view_holder = 2131362968;
    public static final int gif_view = 2131362971;
    public static final int glide_custom_view_target_tag = 2131362972;
    public static final int glide_tag = 2131362973;
    /**
     * gone at 2131362977, invisible at 2131363163 and visible at 2131365489 are widely separated.
     * invisible is 186 above gone, and visible is 2,326 above invisible.
     */
    public static final int gone = 2131362977;
    public static final int group_divider = 2131362984;
    public static final int guideline = 2131362994;
    /**
     * head_arrowImageView, head_progressBar and head_tipsTextView are consecutive at 2131363013 to
     * 2131363015, and header_title continues at 2131363016. Four names under two prefixes
     * therefore form one run.
     */
    public static final int head_arrowImageView = 2131363013;
    public static final int head_progressBar = 2131363014;
    public static final int head_tipsTextView = 2131363015;
    public static final int header_title = 2131363016;
    public static final int hintText = 2131363030;
    public static final int hint_cont = 2131363033;
    public static final int hint_title = 2131363037;
    public static final int home = 2131363041;
    public static final int home_ar_root = 2131363043;
    public static final int home_ar_toolbar = 2131363044;
    public static final int honorRequest = 2131363045;
    public static final int icon = 2131363060;
    public static final int icon_close = 2131363066;
    public static final int icon_group = 2131363069;
    public static final int icon_indicator = 2131363072;
    public static final int ignore = 2131363088;
    public static final int ignoreRequest = 2131363089;
    public static final int image = 2131363091;
    public static final int imageView = 2131363093;
    public static final int image_download_guide = 2131363097;
    public static final int image_package_icon = 2131363104;
    public static final int image_view_occupy_show = 2131363118;
    public static final int indeterminate = 2131363131;
    public static final int indicator = 2131363134;
    public static final int info = 2131363136;
    public static final int invalidate_text = 2131363162;
    public static final int invisible = 2131363163;
    public static final int inward = 2131363166;
    public static final int italic = 2131363168;
    public static final int item_touch_helper_previous_elevation = 2131363182;
    public static final int itv_rec_tips = 2131363185;
    public static final int itv_save = 2131363186;
    public static final int itv_send = 2131363187;
    /**
     * The iv_ fields span 2131363188 (iv_1) to 2131363295 (iv_user), a width of 108 numbers
     * holding 46 names. Most numbers inside that span therefore have no field here.
     */
    public static final int iv_1 = 2131363188;
    public static final int iv_ar_net_err = 2131363191;
    public static final int iv_aremotion_gesture_hint = 2131363192;
    public static final int iv_arpreview_custom_edit_clear = 2131363193;
    public static final int iv_back = 2131363197;
    public static final int iv_bar = 2131363201;
    public static final int iv_bg = 2131363202;
    public static final int iv_bg_lp = 2131363203;
    public static final int iv_bgmusic_flag = 2131363204;
    public static final int iv_close = 2131363207;
    public static final int iv_collection_icon = 2131363208;
    public static final int iv_download_flag = 2131363214;
    /**
     * iv_edit_selected_1 to iv_edit_selected_4 are consecutive at 2131363216 to 2131363219. Within
     * these four, the value is iv_edit_selected_1 plus the suffix minus 1; for suffix 3 that is
     * 2131363216 + 2 = 2131363218.
     */
    public static final int iv_edit_selected_1 = 2131363216;
    public static final int iv_edit_selected_2 = 2131363217;
    public static final int iv_edit_selected_3 = 2131363218;
    public static final int iv_edit_selected_4 = 2131363219;
    public static final int iv_effectchange = 2131363221;
    public static final int iv_flipcamera = 2131363227;
    public static final int iv_forward = 2131363235;
    public static final int iv_icon = 2131363239;
    public static final int iv_indicator_diagram = 2131363240;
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
    public static final int iv_refresh = 2131363275;
    public static final int iv_save = 2131363277;
    public static final int iv_send = 2131363278;
    public static final int iv_send_icon = 2131363279;
    public static final int iv_setting = 2131363280;
    public static final int iv_share = 2131363282;
    /**
     * The six iv_skin_ fields occupy 2131363283 to 2131363288, in alphabetical order of suffix:
     * black, brown, dark, light, white, yellow. A zero-based position in that list added to
     * iv_skin_black gives the matching field; position 4 yields 2131363287, iv_skin_white.
     */
    public static final int iv_skin_black = 2131363283;
    public static final int iv_skin_brown = 2131363284;
    public static final int iv_skin_dark = 2131363285;
    public static final int iv_skin_light = 2131363286;
    public static final int iv_skin_white = 2131363287;
    public static final int iv_skin_yellow = 2131363288;
    public static final int iv_tag = 2131363290;
    public static final int iv_tool = 2131363293;
    public static final int iv_user = 2131363295;
    public static final int jumpToEnd = 2131363301;
    public static final int jumpToStart = 2131363302;
    public static final int labeled = 2131363325;
    public static final int lav_add_to_collect = 2131363356;
    public static final int layout = 2131363357;
    public static final int layout_html_video_end = 2131363362;
    public static final int layout_image_video_end = 2131363363;
    public static final int left = 2131363378;
    public static final int leftToRight = 2131363380;
    public static final int left_icon = 2131363387;
    /**
     * line1 is 2131363398 and line3 is 2131363400. The number between them, 2131363399, belongs to
     * no field in this class.
     */
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int linear = 2131363406;
    /**
     * The linear_ fields are ordered as strings, not as ordinals. linear_first is 2131363407,
     * linear_fourth 2131363408, the two linear_fourth_icon_ fields 2131363409 and 2131363410,
     * linear_second 2131363411, linear_suggest_text 2131363412 and linear_third 2131363413. So
     * linear_second is four above linear_first, not one.
     */
    public static final int linear_first = 2131363407;
    public static final int linear_fourth = 2131363408;
    public static final int linear_fourth_icon_iv = 2131363409;
    public static final int linear_fourth_icon_ll = 2131363410;
    public static final int linear_second = 2131363411;
    public static final int linear_suggest_text = 2131363412;
    public static final int linear_third = 2131363413;
    public static final int listMode = 2131363417;
    public static final int listPanel = 2131363418;
    public static final int list_item = 2131363422;
    public static final int ll_base_popupview = 2131363438;
    public static final int ll_collect = 2131363443;
    public static final int ll_container = 2131363444;
    public static final int ll_content = 2131363445;
    public static final int ll_emotion2_sticker = 2131363455;
    public static final int ll_empty_publish = 2131363456;
    public static final int ll_info = 2131363464;
    public static final int ll_new_preview_share = 2131363473;
    public static final int ll_oprs = 2131363474;
    public static final int ll_out = 2131363476;
    public static final int ll_price_lock = 2131363477;
    public static final int ll_rec = 2131363478;
    public static final int ll_save = 2131363483;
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
    public static final int location_permission = 2131363534;
    public static final int lottie_layer_name = 2131363544;
    public static final int manager_container = 2131363566;
    public static final int manager_remove = 2131363567;
    public static final int manager_select_all = 2131363568;
    public static final int mask_view = 2131363583;
    public static final int masked = 2131363584;
    public static final int match_parent = 2131363586;
    /**
     * The nineteen material_ fields, from material_clock_display to material_value_index, fill
     * 2131363587 to 2131363605 with no gap. match_parent sits directly below them at 2131363586.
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
    public static final int message_extension = 2131363655;
    public static final int middle = 2131363657;
    public static final int mini = 2131363662;
    /**
     * The six month_ fields are consecutive at 2131363686 to 2131363691. month_navigation_next is
     * one below month_navigation_previous.
     */
    public static final int month_grid = 2131363686;
    public static final int month_navigation_bar = 2131363687;
    public static final int month_navigation_fragment_toggle = 2131363688;
    public static final int month_navigation_next = 2131363689;
    public static final int month_navigation_previous = 2131363690;
    public static final int month_title = 2131363691;
    public static final int motion_base = 2131363696;
    public static final int move_to_first = 2131363698;
    /**
     * The twenty-three mtrl_ fields fill 2131363702 to 2131363724 without a break, and
     * multi_permission_layout extends the run to 2131363725. Just below, motion_base at 2131363696
     * and move_to_first at 2131363698 leave 2131363697 and 2131363699 to 2131363701 without
     * fields.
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
    public static final int net_error_container = 2131363765;
    public static final int nightMask = 2131363775;
    public static final int no_result_img = 2131363783;
    public static final int none = 2131363785;
    public static final int nonet = 2131363791;
    public static final int normal = 2131363792;
    public static final int not_remind_check_box = 2131363796;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    /**
     * off at 2131363826 and on at 2131363831 are five apart, with ok_btn at 2131363830 between
     * them.
     */
    public static final int off = 2131363826;
    public static final int ok_btn = 2131363830;
    public static final int on = 2131363831;
    /**
     * onDown at 2131363832, onLongPress at 2131363834 and onMove at 2131363835 skip 2131363833, so
     * these three do not form a contiguous block.
     */
    public static final int onDown = 2131363832;
    public static final int onLongPress = 2131363834;
    public static final int onMove = 2131363835;
    public static final int open_permission_btn = 2131363844;
    public static final int operate_layout = 2131363847;
    public static final int outline = 2131363907;
    public static final int outward = 2131363910;
    public static final int overlay = 2131363912;
    public static final int packed = 2131363917;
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
    public static final int photo = 2131363965;
    public static final int pin = 2131363970;
    public static final int play_btn = 2131363976;
    /**
     * position at 2131364044 is 68 above play_btn at 2131363976, with no field holding any number
     * in between.
     */
    public static final int position = 2131364044;
    public static final int postLayout = 2131364046;
    public static final int praise_container = 2131364047;
    public static final int preview = 2131364058;
    public static final int preview_btn_collect = 2131364059;
    public static final int preview_btn_send = 2131364060;
    public static final int preview_container = 2131364061;
    public static final int preview_icon = 2131364062;
    public static final int preview_video = 2131364066;
    public static final int progress_bar = 2131364075;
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
    public static final int rank_close = 2131364158;
    public static final int rank_paitongkuan = 2131364159;
    public static final int rbv_recordbuttonview = 2131364167;
    public static final int rec_ll = 2131364171;
    public static final int recordIV = 2131364180;
    public static final int recordRV = 2131364182;
    public static final int rectangles = 2131364190;
    public static final int recycler = 2131364192;
    public static final int recycler_sound_picker = 2131364195;
    public static final int refresh = 2131364198;
    public static final int refresh_btn = 2131364199;
    public static final int remove = 2131364210;
    public static final int res_searchbox_background = 2131364214;
    public static final int restart = 2131364217;
    public static final int reverse = 2131364223;
    public static final int reverseSawtooth = 2131364224;
    public static final int right = 2131364228;
    public static final int rightToLeft = 2131364230;
    public static final int right_icon = 2131364240;
    public static final int right_side = 2131364243;
    public static final int rl_add_buttons = 2131364248;
    public static final int rl_all = 2131364250;
    public static final int rl_collection = 2131364253;
    public static final int rl_icon = 2131364259;
    public static final int rl_root = 2131364264;
    public static final int rl_send = 2131364267;
    public static final int rl_tab = 2131364269;
    /**
     * The rlyt_ fields climb by 1 from rlyt_close at 2131364272 to rlyt_musicsetting at
     * 2131364283, then jump to rlyt_pickimage at 2131364288, leaving four numbers without fields.
     * From there, rlyt_right through rlyt_tool_bar and then root continue one by one to
     * 2131364293.
     */
    public static final int rlyt_close = 2131364272;
    public static final int rlyt_container = 2131364273;
    public static final int rlyt_context_menu = 2131364274;
    /**
     * rlyt_edit_1 to rlyt_edit_4 take 2131364275 to 2131364278. Like the iv_edit_selected_ and
     * tv_edit_ quartets, each starts at its _1 value and steps by 1.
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
    public static final int row_index_key = 2131364303;
    public static final int rv_content = 2131364307;
    public static final int rv_emotion_material = 2131364310;
    public static final int rv_face_material = 2131364312;
    /**
     * The twenty-nine sailor_ fields fill 2131364322 to 2131364350 with no gap. Several come as a
     * name and its _header twin one apart, such as sailor_address 2131364322 and
     * sailor_address_header 2131364323. sailor_issued_by_header at 2131364333 and
     * sailor_issued_to_header at 2131364336 have no unsuffixed partner here.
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
     * save_face_to_album_iv at 2131364585 is 235 above sailor_warnings_header. A range test
     * bounded by these two fields would therefore take in 234 numbers that no field here holds.
     */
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
    /**
     * scrollIndicatorDown and scrollIndicatorUp are adjacent at 2131364607 and 2131364608, and
     * scrollView at 2131364610 skips one number after them.
     */
    public static final int scrollIndicatorDown = 2131364607;
    public static final int scrollIndicatorUp = 2131364608;
    public static final int scrollView = 2131364610;
    public static final int scrollable = 2131364618;
    /**
     * The search_ fields run from 2131364620 to 2131364654 with holes. search_bar_icon at
     * 2131364622 is followed by search_button at 2131364629, and search_edit_frame at 2131364634
     * by search_go_btn at 2131364642.
     */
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
    public static final int select_dialog_listview = 2131364666;
    public static final int selected = 2131364671;
    public static final int selection_type = 2131364676;
    public static final int send = 2131364677;
    public static final int send_face_iv = 2131364679;
    public static final int send_face_tv = 2131364680;
    public static final int send_to_friend = 2131364684;
    public static final int send_tv = 2131364685;
    public static final int shadow_front = 2131364694;
    public static final int share_bar = 2131364699;
    public static final int share_bar_cancel = 2131364700;
    public static final int share_list = 2131364722;
    public static final int share_title = 2131364726;
    public static final int shortcut = 2131364732;
    public static final int sin = 2131364741;
    public static final int singleChoiceRadio = 2131364743;
    public static final int slide = 2131364771;
    public static final int snackbar_action = 2131364781;
    public static final int snackbar_text = 2131364782;
    public static final int soft_changed_view = 2131364785;
    public static final int sort_icon = 2131364789;
    public static final int sound_checked = 2131364790;
    /**
     * The six sound_ fields, from sound_checked to sound_picker_viewstub, fill 2131364790 to
     * 2131364795 without a gap.
     */
    public static final int sound_item_image = 2131364791;
    public static final int sound_item_text = 2131364792;
    public static final int sound_picker = 2131364793;
    public static final int sound_picker_touch_outside = 2131364794;
    public static final int sound_picker_viewstub = 2131364795;
    public static final int space = 2131364802;
    /**
     * space is 2131364802 and space1 to space3 follow at 2131364803 to 2131364805, so space plus n
     * equals the field with suffix n for n from 1 to 3. spacer, at 2131364811, is outside that
     * run.
     */
    public static final int space1 = 2131364803;
    public static final int space2 = 2131364804;
    public static final int space3 = 2131364805;
    public static final int spacer = 2131364811;
    public static final int spline = 2131364816;
    public static final int split_action_bar = 2131364817;
    public static final int split_line = 2131364819;
    public static final int spread = 2131364821;
    public static final int spread_inside = 2131364822;
    public static final int square = 2131364824;
    /**
     * src_atop, src_in and src_over are consecutive at 2131364825 to 2131364827, and spread and
     * spread_inside just above are another adjacent pair at 2131364821 and 2131364822.
     */
    public static final int src_atop = 2131364825;
    public static final int src_in = 2131364826;
    public static final int src_over = 2131364827;
    public static final int standard = 2131364829;
    /**
     * start at 2131364830 heads a run: startHorizontal, startToEnd and startVertical take
     * 2131364831 to 2131364833. start_record continues the run at 2131364834 under a different
     * spelling.
     */
    public static final int start = 2131364830;
    public static final int startHorizontal = 2131364831;
    public static final int startToEnd = 2131364832;
    public static final int startVertical = 2131364833;
    public static final int start_record = 2131364834;
    public static final int staticLayout = 2131364841;
    public static final int staticPostLayout = 2131364842;
    public static final int status_bar_latest_event_content = 2131364843;
    public static final int stop = 2131364851;
    public static final int storage_permission = 2131364853;
    public static final int stretch = 2131364854;
    public static final int stroke = 2131364855;
    public static final int submenuarrow = 2131364861;
    public static final int submit_area = 2131364862;
    public static final int subtype_container = 2131364866;
    public static final int suggest_emotion = 2131364882;
    public static final int sv_container = 2131364889;
    /**
     * tabMode at 2131364909 is one below tab_ar at 2131364910, as with action0 before action_. The
     * tab_ fields then skip 2131364911, 2131364914 and 2131364915.
     */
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
     * The four tag_accessibility_ fields are consecutive at 2131364928 to 2131364931.
     * tag_screen_reader_focusable then jumps to 2131364948, leaving sixteen numbers without
     * fields. The two tag_unhandled_key_ fields are a further adjacent pair at 2131364952 and
     * 2131364953.
     */
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    public static final int tcv_timecount = 2131364957;
    public static final int test_checkbox_android_button_tint = 2131364959;
    public static final int test_checkbox_app_button_tint = 2131364960;
    public static final int test_radiobutton_android_button_tint = 2131364961;
    public static final int test_radiobutton_app_button_tint = 2131364962;
    /**
     * text is 2131364963, text1 is 2131364965 and text2 is 2131364966. Unlike space and its
     * numbered fields, text plus 1 gives 2131364964, which no field here holds.
     */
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
    /**
     * The six textinput_ fields fill 2131365004 to 2131365009. The text_input_ fields above use
     * another spelling and sit at 2131364986 to 2131364988, so the two spellings never share a
     * value.
     */
    public static final int textinput_counter = 2131365004;
    public static final int textinput_error = 2131365005;
    public static final int textinput_helper_text = 2131365006;
    public static final int textinput_placeholder = 2131365007;
    public static final int textinput_prefix_text = 2131365008;
    public static final int textinput_suffix_text = 2131365009;
    /**
     * The eight tietu_ fields, from tietu_checked to tietu_suggest_btn, fill 2131365016 to
     * 2131365023 without a gap, and time follows directly at 2131365024.
     */
    public static final int tietu_checked = 2131365016;
    public static final int tietu_container = 2131365017;
    public static final int tietu_image = 2131365018;
    public static final int tietu_manager_title = 2131365019;
    public static final int tietu_name = 2131365020;
    public static final int tietu_overlayer = 2131365021;
    public static final int tietu_progress = 2131365022;
    public static final int tietu_suggest_btn = 2131365023;
    public static final int time = 2131365024;
    public static final int tips_arrow = 2131365038;
    public static final int tips_text = 2131365045;
    public static final int title = 2131365046;
    public static final int titleDividerNoCustom = 2131365050;
    public static final int titleToTopSpace = 2131365057;
    public static final int title_template = 2131365070;
    public static final int tool_bar_cancel = 2131365083;
    public static final int top = 2131365087;
    public static final int topPanel = 2131365089;
    public static final int touch_outside = 2131365098;
    /**
     * The five transition_ fields are consecutive from 2131365102 to 2131365106, and triangle at
     * 2131365112 resumes after five unnamed numbers.
     */
    public static final int transition_current_scene = 2131365102;
    public static final int transition_layout_save = 2131365103;
    public static final int transition_position = 2131365104;
    public static final int transition_scene_layoutid_cache = 2131365105;
    public static final int transition_transform = 2131365106;
    public static final int triangle = 2131365112;
    public static final int trv_preview = 2131365113;
    public static final int tv_add = 2131365141;
    public static final int tv_add_emotion_collection = 2131365142;
    public static final int tv_arpreview_custom_edit = 2131365146;
    public static final int tv_arpreview_custom_ok = 2131365147;
    public static final int tv_author = 2131365148;
    public static final int tv_browse_open = 2131365153;
    public static final int tv_collect = 2131365161;
    public static final int tv_content = 2131365165;
    public static final int tv_content_icon = 2131365166;
    public static final int tv_copy_url = 2131365167;
    public static final int tv_curr_price = 2131365170;
    public static final int tv_desc = 2131365171;
    /**
     * tv_edit_1 to tv_edit_4 take 2131365179 to 2131365182. The run continues through
     * tv_edit_cancel, tv_edit_finish, tv_edittext, tv_edittext2 and tv_effect_restore to
     * 2131365187, nine values in a row.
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
    public static final int tv_holder = 2131365216;
    public static final int tv_indicator = 2131365219;
    public static final int tv_info_name = 2131365221;
    public static final int tv_know = 2131365233;
    public static final int tv_message = 2131365247;
    public static final int tv_more = 2131365249;
    public static final int tv_nums = 2131365262;
    /**
     * tv_old_price at 2131365266 and tv_curr_price at 2131365170 are 96 apart, with tv_old_price
     * the larger, so their values carry no fixed offset.
     */
    public static final int tv_old_price = 2131365266;
    public static final int tv_permission_description = 2131365269;
    public static final int tv_record_hint = 2131365273;
    public static final int tv_remake = 2131365274;
    public static final int tv_send_page = 2131365281;
    /**
     * tv_share_first and tv_share_second are adjacent at 2131365284 and 2131365285, so for this
     * pair the second is the first plus 1.
     */
    public static final int tv_share_first = 2131365284;
    public static final int tv_share_second = 2131365285;
    public static final int tv_source = 2131365289;
    public static final int tv_text = 2131365300;
    public static final int tv_tip = 2131365301;
    public static final int tv_title = 2131365302;
    public static final int tv_voice_switch = 2131365312;
    public static final int two_btn_layout = 2131365317;
    /**
     * unchecked at 2131365346 is 2,931 above checked at 2131362415, so the two are not paired by
     * value.
     */
    public static final int unchecked = 2131365346;
    public static final int uniform = 2131365347;
    public static final int unlabeled = 2131365351;
    public static final int up = 2131365352;
    public static final int v_divider = 2131365396;
    public static final int v_skin_split = 2131365404;
    public static final int video = 2131365433;
    public static final int video_flag = 2131365434;
    public static final int video_view = 2131365438;
    public static final int view = 2131365439;
    public static final int view_common_empty = 2131365444;
    public static final int view_emoticon_empty = 2131365446;
    public static final int view_my_emotion_empty = 2131365451;
    public static final int view_offset_helper = 2131365452;
    public static final int view_score = 2131365456;
    public static final int visible = 2131365489;
    /**
     * voice_permission at 2131365553 is 64 above visible. The other _permission fields are spread
     * across the class: contact_permission 2131362516, device_permission 2131362698,
     * location_permission 2131363534 and storage_permission 2131364853.
     */
    public static final int voice_permission = 2131365553;
    /**
     * The vs_ fields take 2131365565 to 2131365567 in a row, then vs_tool skips to 2131365569,
     * leaving 2131365568 without a field.
     */
    public static final int vs_bottom = 2131365565;
    public static final int vs_context_menu = 2131365566;
    public static final int vs_share_bar = 2131365567;
    public static final int vs_tool = 2131365569;
    public static final int withinBounds = 2131365596;
    /**
     * wrap and wrap_content are adjacent at 2131365603 and 2131365604. match_parent sits far below
     * at 2131363586, 2,018 under wrap_content.
     */
    public static final int wrap = 2131365603;
    public static final int wrap_content = 2131365604;
    public static final int zan_container = 2131365617;
    /**
     * zero_corner_chip holds the last and largest value, 2131365618, which is 16,118,029 below
     * Integer.MAX_VALUE. A field appended after it keeps the rising order only if its value is
     * greater than this one.
     */
    public static final int zero_corner_chip = 2131365618;
}
