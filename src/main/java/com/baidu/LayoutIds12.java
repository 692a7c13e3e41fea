/*
 * Declares a fixed table of named int identifiers as static final fields of one final class with
 * no methods. Most fields get their value in the declaration, which makes them compile-time
 * constants that the Java compiler copies into any class that reads them. The fifteen blank finals
 * are filled in by the static initializer at the end, so readers fetch their values from this
 * class at run time. Across all 390 fields, values rise strictly in declaration order once the
 * blank finals' assigned values are put in place, so no two names share a value.
 */
package com.baidu;

/**
 * Only static fields and a static initializer are declared, so nothing depends on an instance.
 * Since no constructor is written, the compiler supplies a public no-argument one, and final only
 * stops subclassing. Reading one of the blank finals initializes the class and runs the static
 * block first. Reading a field with a constant initializer does not initialize the class.
 */
public final class LayoutIds12 {
   /**
    * A field that is final and has a constant initializer is a constant variable. A class compiled
    * against it keeps the literal 2131558422 in its own class file, so changing the number here
    * has no effect on that reader until it is recompiled. This first run,
    * abc_action_bar_title_item through abc_tooltip, puts twenty-eight names on the consecutive
    * values 2131558422 to 2131558449. 2131558422 is the smallest value in the class.
    */
   public static final int abc_action_bar_title_item = 2131558422;
   public static final int abc_action_bar_up_container = 2131558423;
   public static final int abc_action_menu_item_layout = 2131558424;
   public static final int abc_action_menu_layout = 2131558425;
   public static final int abc_action_mode_bar = 2131558426;
   public static final int abc_action_mode_close_item_material = 2131558427;
   public static final int abc_activity_chooser_view = 2131558428;
   public static final int abc_activity_chooser_view_list_item = 2131558429;
   public static final int abc_alert_dialog_button_bar_material = 2131558430;
   public static final int abc_alert_dialog_material = 2131558431;
   public static final int abc_alert_dialog_title_material = 2131558432;
   public static final int abc_cascading_menu_item_layout = 2131558433;
   public static final int abc_dialog_title_material = 2131558434;
   public static final int abc_expanded_menu_layout = 2131558435;
   public static final int abc_list_menu_item_checkbox = 2131558436;
   public static final int abc_list_menu_item_icon = 2131558437;
   public static final int abc_list_menu_item_layout = 2131558438;
   public static final int abc_list_menu_item_radio = 2131558439;
   public static final int abc_popup_menu_header_item_layout = 2131558440;
   public static final int abc_popup_menu_item_layout = 2131558441;
   public static final int abc_screen_content_include = 2131558442;
   public static final int abc_screen_simple = 2131558443;
   public static final int abc_screen_simple_overlay_action_mode = 2131558444;
   public static final int abc_screen_toolbar = 2131558445;
   public static final int abc_search_dropdown_item_icons_2line = 2131558446;
   public static final int abc_search_view = 2131558447;
   public static final int abc_select_dialog_material = 2131558448;
   public static final int abc_tooltip = 2131558449;
   /**
    * Values need not be contiguous. activity_custom_dynamic_page takes 2131558469, twenty past
    * abc_tooltip's 2131558449, and activity_permission then jumps to 2131558507. Only the rising
    * order and the distinctness of values hold throughout.
    */
   public static final int activity_custom_dynamic_page = 2131558469;
   public static final int activity_permission = 2131558507;
   /**
    * A blank final: it has no initializer here, so the static block must assign it exactly once,
    * or compilation fails under definite assignment. It is not a constant variable, so it cannot
    * be a switch case label or an annotation element value. Every reader fetches its value from
    * this class at run time instead of using a copied literal.
    */
   public static final int activity_privacy_account_info;
   public static final int activity_privacy_category_list;
   public static final int activity_privacy_device_info;
   public static final int activity_privacy_info_download;
   public static final int activity_privacy_info_download_submit_success;
   public static final int activity_privacy_usage_info;
   /**
    * The six activity_privacy_ blank finals receive 2131558512 to 2131558517 in the static block.
    * That places them between activity_permission at 2131558507 and this field's 2131558521, so
    * the rising order still holds across the blank finals.
    */
   public static final int activity_shop_search = 2131558521;
   /**
    * Assigned 2131558523 below, between activity_shop_search at 2131558521 and activity_title at
    * 2131558537. An assignment outside that range would still compile, but the values would no
    * longer rise in declaration order.
    */
   public static final int activity_simple_data_list;
   public static final int activity_title = 2131558537;
   public static final int ai_permission_image_text_layout = 2131558553;
   public static final int ai_permission_reason_dialog = 2131558554;
   /**
    * Assigned 2131558648 below, which lands after ai_permission_reason_dialog at 2131558554 and
    * before browse_page_stub_bottom at 2131558650, so this blank final stays in value order.
    */
   public static final int bottom_sheet_date_range_picker;
   /**
    * The four browse_page_stub_ names take 2131558650 to 2131558653 in a row, leaving 2131558649
    * unused after the blank final above.
    */
   public static final int browse_page_stub_bottom = 2131558650;
   public static final int browse_page_stub_context = 2131558651;
   public static final int browse_page_stub_share = 2131558652;
   public static final int browse_page_stub_tool = 2131558653;
   public static final int cate_selector = 2131558660;
   public static final int cate_selector_item = 2131558661;
   public static final int cell_search_item = 2131558662;
   public static final int common_share_view = 2131558680;
   public static final int common_skins_2_column = 2131558681;
   public static final int coupon_flag_view = 2131558685;
   public static final int custom_dialog = 2131558693;
   /**
    * design_bottom_navigation_item through design_text_input_start_icon hold fifteen consecutive
    * values, 2131558712 to 2131558726, and the dialog_ names after them continue at 2131558727.
    */
   public static final int design_bottom_navigation_item = 2131558712;
   public static final int design_bottom_sheet_dialog = 2131558713;
   public static final int design_layout_snackbar = 2131558714;
   public static final int design_layout_snackbar_include = 2131558715;
   public static final int design_layout_tab_icon = 2131558716;
   public static final int design_layout_tab_text = 2131558717;
   public static final int design_menu_item_action_area = 2131558718;
   public static final int design_navigation_item = 2131558719;
   public static final int design_navigation_item_header = 2131558720;
   public static final int design_navigation_item_separator = 2131558721;
   public static final int design_navigation_item_subheader = 2131558722;
   public static final int design_navigation_menu = 2131558723;
   public static final int design_navigation_menu_item = 2131558724;
   public static final int design_text_input_end_icon = 2131558725;
   public static final int design_text_input_start_icon = 2131558726;
   public static final int dialog_account_change_to_bd = 2131558727;
   public static final int dialog_bottom_share = 2131558730;
   public static final int dialog_ime_shop_loading = 2131558735;
   public static final int dslv_sort_frame = 2131558749;
   /**
    * The dynamic_module_ names, with dynamic_view at the end, put forty names on 2131558750 to
    * 2131558789 with a step of one, since 2131558789 minus 2131558750 is 39. Values follow the
    * written order, not the name's digits, so dynamic_module_v3grid_item at 2131558786 comes after
    * dynamic_module_v3grid3_item at 2131558785.
    */
   public static final int dynamic_module_banner = 2131558750;
   public static final int dynamic_module_banner2 = 2131558751;
   public static final int dynamic_module_banner_viewpager_item = 2131558752;
   public static final int dynamic_module_card_board = 2131558753;
   public static final int dynamic_module_emoticon_board = 2131558754;
   public static final int dynamic_module_h1list3_item = 2131558755;
   public static final int dynamic_module_h1list4_item = 2131558756;
   public static final int dynamic_module_h2list = 2131558757;
   public static final int dynamic_module_h2list_item = 2131558758;
   public static final int dynamic_module_horizontal_scroll = 2131558759;
   public static final int dynamic_module_single_image = 2131558760;
   public static final int dynamic_module_swiper = 2131558761;
   public static final int dynamic_module_swiper_item = 2131558762;
   public static final int dynamic_module_title = 2131558763;
   public static final int dynamic_module_toolbar = 2131558764;
   public static final int dynamic_module_toolbar_item = 2131558765;
   public static final int dynamic_module_v1grid = 2131558766;
   public static final int dynamic_module_v1grid_item = 2131558767;
   public static final int dynamic_module_v2_emoticon_grid = 2131558768;
   public static final int dynamic_module_v2_emoticon_grid2 = 2131558769;
   public static final int dynamic_module_v2grid2 = 2131558770;
   public static final int dynamic_module_v2grid2_item = 2131558771;
   public static final int dynamic_module_v2grid3 = 2131558772;
   public static final int dynamic_module_v2grid3_item = 2131558773;
   public static final int dynamic_module_v2grid4 = 2131558774;
   public static final int dynamic_module_v2grid4_item = 2131558775;
   public static final int dynamic_module_v2grid5 = 2131558776;
   public static final int dynamic_module_v2grid5_item = 2131558777;
   public static final int dynamic_module_v2grid6 = 2131558778;
   public static final int dynamic_module_v2grid6_item = 2131558779;
   public static final int dynamic_module_v2grid7 = 2131558780;
   public static final int dynamic_module_v2grid7_item = 2131558781;
   public static final int dynamic_module_v3grid = 2131558782;
   public static final int dynamic_module_v3grid2 = 2131558783;
   public static final int dynamic_module_v3grid3 = 2131558784;
   public static final int dynamic_module_v3grid3_item = 2131558785;
   public static final int dynamic_module_v3grid_item = 2131558786;
   public static final int dynamic_module_v4grid = 2131558787;
   public static final int dynamic_module_v4grid2 = 2131558788;
   public static final int dynamic_view = 2131558789;
   /**
    * event_webview jumps to 2131558826, thirty-seven past dynamic_view, and the ime_alert_dialog_
    * names then start at 2131558913.
    */
   public static final int event_webview = 2131558826;
   public static final int ime_alert_dialog = 2131558913;
   public static final int ime_alert_dialog_button_panel = 2131558914;
   public static final int ime_alert_dialog_list_item = 2131558915;
   public static final int ime_alert_dialog_list_view = 2131558916;
   public static final int ime_alert_dialog_multi_choice = 2131558917;
   /**
    * The multi-choice and single-choice entries sit two apart, at 2131558917 and 2131558919, so no
    * name here holds 2131558918.
    */
   public static final int ime_alert_dialog_single_choice = 2131558919;
   public static final int ime_vip_mark = 2131558923;
   public static final int item_emoticon = 2131558933;
   public static final int item_emoticon_large = 2131558936;
   public static final int item_emoticon_pack = 2131558937;
   public static final int language_search_view = 2131558959;
   public static final int layout_activity_external_webview = 2131558961;
   public static final int layout_activity_ocr_id_card = 2131558962;
   public static final int layout_activity_validation = 2131558963;
   /**
    * Assigned 2131558970 below, which places it between layout_activity_validation at 2131558963
    * and layout_dynamic_view_aiavatar at 2131558975.
    */
   public static final int layout_confirm_email_dialog;
   public static final int layout_dynamic_view_aiavatar = 2131558975;
   public static final int layout_dynamic_view_feed_ad = 2131558976;
   public static final int layout_dynamic_view_font = 2131558977;
   public static final int layout_dynamic_view_skin = 2131558978;
   public static final int layout_dynamic_view_skin_highlight = 2131558979;
   public static final int layout_dynamic_view_sticker = 2131558980;
   public static final int layout_dynamic_view_sticker_pack = 2131558981;
   public static final int layout_html_video_end = 2131558998;
   public static final int layout_image_video_end = 2131559000;
   public static final int layout_ime_shop_like_btn = 2131559001;
   public static final int layout_loading_view_shop = 2131559006;
   public static final int layout_module_view = 2131559007;
   public static final int layout_price_tag_view = 2131559012;
   public static final int layout_reward_video_activate_count = 2131559015;
   /**
    * layout_sapi_address_title_bar through layout_sapi_ecommerce_bottom_back_bar take fifteen
    * consecutive values, 2131559016 to 2131559030. After one unused value, the layout_sapi_sdk_
    * names resume at 2131559032.
    */
   public static final int layout_sapi_address_title_bar = 2131559016;
   public static final int layout_sapi_bottom_back_bar = 2131559017;
   public static final int layout_sapi_bottom_back_bar_single_btn = 2131559018;
   public static final int layout_sapi_dialog_login_pager = 2131559019;
   public static final int layout_sapi_dialog_quick_login = 2131559020;
   public static final int layout_sapi_dialog_quick_login_agreement = 2131559021;
   public static final int layout_sapi_dialog_quick_login_history = 2131559022;
   public static final int layout_sapi_dialog_quick_login_loadingview = 2131559023;
   public static final int layout_sapi_dialog_quick_login_onekey = 2131559024;
   public static final int layout_sapi_dialog_quick_login_send_sms = 2131559025;
   public static final int layout_sapi_dialog_quick_login_share = 2131559026;
   public static final int layout_sapi_dialog_quick_login_threepatry = 2131559027;
   public static final int layout_sapi_dialog_quick_login_title = 2131559028;
   public static final int layout_sapi_dialog_sms_pager = 2131559029;
   public static final int layout_sapi_ecommerce_bottom_back_bar = 2131559030;
   /**
    * This stretch runs unbroken to layout_sapi_sdk_youth_style_login_activity. Since 2131559074
    * minus 2131559032 is 42, forty-three names occupy forty-three consecutive values.
    */
   public static final int layout_sapi_sdk_activity_load_qr_url_page = 2131559032;
   public static final int layout_sapi_sdk_addr_default_tag_group = 2131559033;
   public static final int layout_sapi_sdk_addr_default_tag_group_dark = 2131559034;
   public static final int layout_sapi_sdk_addr_map_searchbox = 2131559035;
   public static final int layout_sapi_sdk_address_edit_activity = 2131559036;
   public static final int layout_sapi_sdk_address_list_activity = 2131559037;
   public static final int layout_sapi_sdk_address_list_empty = 2131559038;
   public static final int layout_sapi_sdk_address_list_footer = 2131559039;
   public static final int layout_sapi_sdk_address_list_header = 2131559040;
   public static final int layout_sapi_sdk_address_list_item = 2131559041;
   public static final int layout_sapi_sdk_address_option_dialog = 2131559042;
   public static final int layout_sapi_sdk_common_input_form = 2131559043;
   public static final int layout_sapi_sdk_common_loading = 2131559044;
   public static final int layout_sapi_sdk_common_night_loading = 2131559045;
   public static final int layout_sapi_sdk_common_night_toast = 2131559046;
   public static final int layout_sapi_sdk_common_text_form = 2131559047;
   public static final int layout_sapi_sdk_common_toast = 2131559048;
   public static final int layout_sapi_sdk_dialog_addr_list_page_view = 2131559049;
   public static final int layout_sapi_sdk_dialog_address_selector = 2131559050;
   public static final int layout_sapi_sdk_dialog_address_selector_tab = 2131559051;
   public static final int layout_sapi_sdk_dialog_alert = 2131559052;
   public static final int layout_sapi_sdk_ecommerce_title_bar = 2131559053;
   public static final int layout_sapi_sdk_ecommerce_webview_with_title_bar = 2131559054;
   public static final int layout_sapi_sdk_fingerprint_dialog = 2131559055;
   public static final int layout_sapi_sdk_horizontal_screen_webview_with_title_bar = 2131559056;
   public static final int layout_sapi_sdk_image_clip = 2131559057;
   public static final int layout_sapi_sdk_image_clip_land = 2131559058;
   public static final int layout_sapi_sdk_img_ocr_option_dialog = 2131559059;
   public static final int layout_sapi_sdk_item_address_map = 2131559060;
   public static final int layout_sapi_sdk_item_address_map_load_more = 2131559061;
   public static final int layout_sapi_sdk_item_address_selector = 2131559062;
   public static final int layout_sapi_sdk_load_timeout = 2131559063;
   public static final int layout_sapi_sdk_loading_dialog = 2131559064;
   public static final int layout_sapi_sdk_loading_timeout = 2131559065;
   public static final int layout_sapi_sdk_map_location_poi_activity = 2131559066;
   public static final int layout_sapi_sdk_night_mode_mask = 2131559067;
   public static final int layout_sapi_sdk_normal_webview_with_title_bar = 2131559068;
   public static final int layout_sapi_sdk_sms_login_view = 2131559069;
   public static final int layout_sapi_sdk_suggest_addr_item = 2131559070;
   public static final int layout_sapi_sdk_sweep_light_loading_view = 2131559071;
   public static final int layout_sapi_sdk_title_bar = 2131559072;
   public static final int layout_sapi_sdk_webview_with_title_bar = 2131559073;
   public static final int layout_sapi_sdk_youth_style_login_activity = 2131559074;
   /**
    * The layout_search_ names restart at 2131559077 after two unused values and run seven in a row
    * to 2131559083.
    */
   public static final int layout_search_edit_text = 2131559077;
   public static final int layout_search_recommend = 2131559078;
   public static final int layout_search_recommend_keyword_label = 2131559079;
   public static final int layout_search_result = 2131559080;
   public static final int layout_search_result_tab_view = 2131559081;
   public static final int layout_search_suggest = 2131559082;
   public static final int layout_search_suggest_item = 2131559083;
   public static final int layout_ssp_activity = 2131559096;
   public static final int layout_text_with_bottom_line = 2131559098;
   public static final int layout_view_loading_light = 2131559100;
   public static final int layout_view_loading_timeout = 2131559101;
   public static final int layout_view_title_bar = 2131559102;
   public static final int layout_widget_action_button = 2131559104;
   public static final int layout_widget_svip_action_button = 2131559105;
   /**
    * The linearmenuview_ names take 2131559118 to 2131559124, seven in a row, after
    * layout_widget_svip_action_button at 2131559105.
    */
   public static final int linearmenuview_icon_only_item = 2131559118;
   public static final int linearmenuview_pop_menu_item_end = 2131559119;
   public static final int linearmenuview_pop_menu_item_first = 2131559120;
   public static final int linearmenuview_pop_menu_item_mid = 2131559121;
   public static final int linearmenuview_pop_menu_item_padding = 2131559122;
   public static final int linearmenuview_title_buttom_item = 2131559123;
   public static final int linearmenuview_title_right_item = 2131559124;
   public static final int listhead = 2131559126;
   public static final int loading_view = 2131559129;
   /**
    * material_chip_input_combo through material_timepicker_textinput_display are fourteen
    * consecutive values, 2131559136 to 2131559149.
    */
   public static final int material_chip_input_combo = 2131559136;
   public static final int material_clock_display = 2131559137;
   public static final int material_clock_display_divider = 2131559138;
   public static final int material_clock_period_toggle = 2131559139;
   public static final int material_clock_period_toggle_land = 2131559140;
   public static final int material_clockface_textview = 2131559141;
   public static final int material_clockface_view = 2131559142;
   public static final int material_radial_view_group = 2131559143;
   public static final int material_textinput_timepicker = 2131559144;
   public static final int material_time_chip = 2131559145;
   public static final int material_time_input = 2131559146;
   public static final int material_timepicker = 2131559147;
   public static final int material_timepicker_dialog = 2131559148;
   public static final int material_timepicker_textinput_display = 2131559149;
   /**
    * The mtrl_ names cover 2131559178 to 2131559206, twenty-nine in a row with no gap.
    */
   public static final int mtrl_alert_dialog = 2131559178;
   public static final int mtrl_alert_dialog_actions = 2131559179;
   public static final int mtrl_alert_dialog_title = 2131559180;
   public static final int mtrl_alert_select_dialog_item = 2131559181;
   public static final int mtrl_alert_select_dialog_multichoice = 2131559182;
   public static final int mtrl_alert_select_dialog_singlechoice = 2131559183;
   public static final int mtrl_calendar_day = 2131559184;
   public static final int mtrl_calendar_day_of_week = 2131559185;
   public static final int mtrl_calendar_days_of_week = 2131559186;
   public static final int mtrl_calendar_horizontal = 2131559187;
   public static final int mtrl_calendar_month = 2131559188;
   public static final int mtrl_calendar_month_labeled = 2131559189;
   public static final int mtrl_calendar_month_navigation = 2131559190;
   public static final int mtrl_calendar_months = 2131559191;
   public static final int mtrl_calendar_vertical = 2131559192;
   public static final int mtrl_calendar_year = 2131559193;
   public static final int mtrl_layout_snackbar = 2131559194;
   public static final int mtrl_layout_snackbar_include = 2131559195;
   public static final int mtrl_navigation_rail_item = 2131559196;
   public static final int mtrl_picker_actions = 2131559197;
   public static final int mtrl_picker_dialog = 2131559198;
   public static final int mtrl_picker_fullscreen = 2131559199;
   public static final int mtrl_picker_header_dialog = 2131559200;
   public static final int mtrl_picker_header_fullscreen = 2131559201;
   public static final int mtrl_picker_header_selection_text = 2131559202;
   public static final int mtrl_picker_header_title_text = 2131559203;
   public static final int mtrl_picker_header_toggle = 2131559204;
   public static final int mtrl_picker_text_input_date = 2131559205;
   public static final int mtrl_picker_text_input_date_range = 2131559206;
   /**
    * Fifteen notification_ names take 2131559222 to 2131559236 without a gap.
    */
   public static final int notification_action = 2131559222;
   public static final int notification_action_tombstone = 2131559223;
   public static final int notification_media_action = 2131559224;
   public static final int notification_media_cancel_action = 2131559225;
   public static final int notification_template_big_media = 2131559226;
   public static final int notification_template_big_media_custom = 2131559227;
   public static final int notification_template_big_media_narrow = 2131559228;
   public static final int notification_template_big_media_narrow_custom = 2131559229;
   public static final int notification_template_custom_big = 2131559230;
   public static final int notification_template_icon_group = 2131559231;
   public static final int notification_template_lines_media = 2131559232;
   public static final int notification_template_media = 2131559233;
   public static final int notification_template_media_custom = 2131559234;
   public static final int notification_template_part_chronometer = 2131559235;
   public static final int notification_template_part_time = 2131559236;
   /**
    * The torviria_ names form two unbroken runs: twenty-five on 2131559243 to 2131559267 and
    * twelve on 2131559270 to 2131559281. No name here holds 2131559268 or 2131559269.
    */
   public static final int torviria_about_view_layout_rom13_5 = 2131559243;
   public static final int torviria_card_theme_divider_rom15_0 = 2131559244;
   public static final int torviria_dialog_list_item_multichoice_rom13_0 = 2131559245;
   public static final int torviria_dialog_list_item_multichoice_rom13_5 = 2131559246;
   public static final int torviria_dialog_list_item_multiline_rom13_5 = 2131559247;
   public static final int torviria_dialog_list_item_multiline_rom15_0 = 2131559248;
   public static final int torviria_dialog_list_item_multitype_rom14_0 = 2131559249;
   public static final int torviria_dialog_list_item_singlechoice_rom13_0 = 2131559250;
   public static final int torviria_dialog_list_item_singlechoice_rom13_5 = 2131559251;
   public static final int torviria_dialog_list_item_singleline_rom13_5 = 2131559252;
   public static final int torviria_dialog_list_item_singleline_rom15_0 = 2131559253;
   public static final int torviria_dialog_list_view_rom13_5 = 2131559254;
   public static final int torviria_dialog_rom13_5 = 2131559255;
   public static final int torviria_dialog_title_view_rom12_0 = 2131559256;
   public static final int torviria_dialog_vigour_checkbox_message = 2131559257;
   public static final int torviria_dialog_vigour_description_message = 2131559258;
   public static final int torviria_dialog_vigour_icon_layout = 2131559259;
   public static final int torviria_dialog_vigour_loading_layout = 2131559260;
   public static final int torviria_dialog_vigour_message_custom = 2131559261;
   public static final int torviria_dialog_vigour_message_first = 2131559262;
   public static final int torviria_dialog_vigour_message_second = 2131559263;
   public static final int torviria_dialog_vigour_progress_layout = 2131559264;
   public static final int torviria_dialog_vigour_transport_message = 2131559265;
   public static final int torviria_dialog_vigour_view_rom13_5 = 2131559266;
   public static final int torviria_layout_seekbar_toast_rom14_0 = 2131559267;
   public static final int torviria_tipspopupwindow_button_text_rom13_5 = 2131559270;
   public static final int torviria_tipspopupwindow_content_text_rom13_5 = 2131559271;
   public static final int torviria_tipspopupwindow_help_text_button_rom14_0 = 2131559272;
   public static final int torviria_tipspopupwindow_help_text_image_rom14_0 = 2131559273;
   public static final int torviria_tipspopupwindow_layout_rom13_5 = 2131559274;
   public static final int torviria_tipspopupwindow_text_no_scroll_rom14_0 = 2131559275;
   public static final int torviria_tipspopupwindow_text_rom14_0 = 2131559276;
   public static final int torviria_vlistpopupwindow_item_bottom_padding_rom13_0 = 2131559277;
   public static final int torviria_vlistpopupwindow_item_merge_content_rom13_0 = 2131559278;
   public static final int torviria_vlistpopupwindow_item_no_padding_rom13_0 = 2131559279;
   public static final int torviria_vlistpopupwindow_item_top_bottom_padding_rom13_0 = 2131559280;
   public static final int torviria_vlistpopupwindow_item_top_padding_rom13_0 = 2131559281;
   /**
    * pass_sdk_base_ui_common_dialog follows the torviria_ block even though p sorts before t, and
    * its value 2131559285 is still above the last torviria_ value, 2131559281. The fields are
    * therefore ordered by value, not by name, and a new field keeps that order only if it is
    * placed where its number falls.
    */
   public static final int pass_sdk_base_ui_common_dialog = 2131559285;
   public static final int permission_cloud_input_define_title = 2131559292;
   public static final int permission_cloud_input_extension = 2131559293;
   public static final int permission_cloud_input_second_confirm_extension = 2131559294;
   public static final int permission_image_text_layout = 2131559295;
   public static final int permission_reason_dialog = 2131559296;
   public static final int permission_reason_topview = 2131559297;
   public static final int privacy_dialog_loading = 2131559335;
   /**
    * Assigned 2131559336 below, one above privacy_dialog_loading at 2131559335 and one below
    * pulltorefresh_header at 2131559337.
    */
   public static final int privacy_error_view;
   public static final int pulltorefresh_header = 2131559337;
   public static final int purchase_svip_dialog = 2131559341;
   public static final int remove_ad_view = 2131559344;
   public static final int sailor_noapp_support_warnings = 2131559347;
   public static final int sailor_ssl_certificate = 2131559348;
   public static final int sailor_ssl_page_info = 2131559349;
   public static final int sailor_ssl_warning = 2131559350;
   public static final int sailor_ssl_warnings = 2131559351;
   public static final int search_bar = 2131559353;
   public static final int search_bar_store = 2131559354;
   /**
    * The search_result_rv_item_ names hold ten consecutive values, 2131559366 to 2131559375.
    */
   public static final int search_result_rv_item_emoticon = 2131559366;
   public static final int search_result_rv_item_font = 2131559367;
   public static final int search_result_rv_item_load_more = 2131559368;
   public static final int search_result_rv_item_no_content = 2131559369;
   public static final int search_result_rv_item_skin = 2131559370;
   public static final int search_result_rv_item_skin_diy = 2131559371;
   public static final int search_result_rv_item_skin_diy_image = 2131559372;
   public static final int search_result_rv_item_sticker = 2131559373;
   public static final int search_result_rv_item_sticker_pack = 2131559374;
   public static final int search_result_rv_item_title = 2131559375;
   public static final int search_view = 2131559392;
   public static final int select_dialog_item_material = 2131559393;
   public static final int select_dialog_multichoice_material = 2131559394;
   public static final int select_dialog_singlechoice_material = 2131559395;
   public static final int share_widget_item = 2131559403;
   public static final int shop_design_bottom_sheet_dialog = 2131559404;
   /**
    * Assigned 2131559405 below, between shop_design_bottom_sheet_dialog at 2131559404 and
    * ssp_close_confirm_dialog at 2131559426.
    */
   public static final int simple_data_list_item;
   public static final int ssp_close_confirm_dialog = 2131559426;
   public static final int support_simple_spinner_dropdown_item = 2131559438;
   /**
    * From tablayout_tab_buttomlinetext to text_view_without_line_height, nineteen names share the
    * unbroken range 2131559445 to 2131559463 across three name prefixes.
    */
   public static final int tablayout_tab_buttomlinetext = 2131559445;
   public static final int tablayout_tab_buttomlinetext2 = 2131559446;
   public static final int tablayout_tab_custom_item = 2131559447;
   public static final int tablayout_tab_custom_item_color_anim = 2131559448;
   public static final int test_action_chip = 2131559449;
   public static final int test_chip_zero_corner_radius = 2131559450;
   public static final int test_design_checkbox = 2131559451;
   public static final int test_design_radiobutton = 2131559452;
   public static final int test_navigation_bar_item_layout = 2131559453;
   public static final int test_reflow_chipgroup = 2131559454;
   public static final int test_toolbar = 2131559455;
   public static final int test_toolbar_custom_background = 2131559456;
   public static final int test_toolbar_elevation = 2131559457;
   public static final int test_toolbar_surface = 2131559458;
   public static final int text_view_with_line_height_from_appearance = 2131559459;
   public static final int text_view_with_line_height_from_layout = 2131559460;
   public static final int text_view_with_line_height_from_style = 2131559461;
   public static final int text_view_with_theme_line_height = 2131559462;
   public static final int text_view_without_line_height = 2131559463;
   public static final int tips_arrow_on_bottom_layout = 2131559473;
   public static final int tips_arrow_on_top_layout = 2131559474;
   public static final int toast_normal = 2131559475;
   public static final int toast_with_anim_icon = 2131559476;
   /**
    * view_stub_sticker_detail_packet_recommend jumps to 2131559558, eighty-two above
    * toast_with_anim_icon at 2131559476.
    */
   public static final int view_stub_sticker_detail_packet_recommend = 2131559558;
   public static final int view_stub_sticker_detail_packet_recommend_with_image = 2131559559;
   public static final int vigour_default_blank_layout = 2131559566;
   public static final int vip_guide_view = 2131559571;
   /**
    * Assigned 2131559617 below, after vip_guide_view at 2131559571 and before
    * widget_footer_loading at 2131559619, which leaves 2131559618 unused by any name here.
    */
   public static final int widget_custom_app_bar;
   public static final int widget_footer_loading = 2131559619;
   public static final int widget_ime_shop_error_default = 2131559620;
   public static final int widget_ime_shop_loading_default = 2131559621;
   /**
    * The last three blank finals get 2131559622 to 2131559624, so widget_privacy_list_title_row
    * holds the largest value in the class. The whole table spans 2131558422 to 2131559624, a
    * difference of 1202, but has only 390 names, which accounts for the gaps.
    */
   public static final int widget_privacy_list;
   public static final int widget_privacy_list_item;
   public static final int widget_privacy_list_title_row;

   static {
      // Runs once, during class initialization, which reading any of the fifteen blank finals
      // triggers. Each statement assigns one literal and none reads another field, so reordering
      // these lines changes no value. A reader in another class gets these values only after the
      // block completes, because class initialization finishes before that read returns.
      activity_privacy_account_info = 2131558512;
      activity_privacy_category_list = 2131558513;
      activity_privacy_device_info = 2131558514;
      activity_privacy_info_download = 2131558515;
      activity_privacy_info_download_submit_success = 2131558516;
      activity_privacy_usage_info = 2131558517;
      activity_simple_data_list = 2131558523;
      bottom_sheet_date_range_picker = 2131558648;
      layout_confirm_email_dialog = 2131558970;
      privacy_error_view = 2131559336;
      simple_data_list_item = 2131559405;
      widget_custom_app_bar = 2131559617;
      widget_privacy_list = 2131559622;
      widget_privacy_list_item = 2131559623;
      // Each of the fifteen blank finals is assigned exactly once here, in the order they are
      // declared. Declaring a blank final with no assignment here, or assigning one twice, fails
      // to compile.
      widget_privacy_list_title_row = 2131559624;
   }
}
