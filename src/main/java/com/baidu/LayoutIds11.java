/*
 * Integer id constants whose names, read in alphabetical order, carry strictly increasing values,
 * with no value repeated. Each is a static final int with a constant initializer, so javac copies
 * the value into every class that reads it. Changing a value here therefore reaches
 * already-compiled users only once they are rebuilt.
 */
package com.baidu;

/**
 * Has only static constants, so it holds no instance state, and final prevents subclassing.
 */
public final class LayoutIds11 {
    /**
     * The abc_ group runs from 2131558422 to 2131558449 with no gaps, one value per name in order.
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
     * Values jump here; nothing in this class fills the gaps between neighbouring constants.
     */
    public static final int custom_dialog = 2131558693;
    public static final int layout_activity_ocr_id_card = 2131558962;
    /**
     * The layout_sapi_ entries up to layout_sapi_dialog_sms_pager are consecutive, from 2131559017
     * to 2131559029.
     */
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
    /**
     * From here the layout_sapi_sdk_ entries skip values in places, for example 2131559046 to
     * 2131559048 and 2131559058 to 2131559064.
     */
    public static final int layout_sapi_sdk_activity_load_qr_url_page = 2131559032;
    public static final int layout_sapi_sdk_common_night_toast = 2131559046;
    public static final int layout_sapi_sdk_common_toast = 2131559048;
    public static final int layout_sapi_sdk_fingerprint_dialog = 2131559055;
    public static final int layout_sapi_sdk_horizontal_screen_webview_with_title_bar = 2131559056;
    public static final int layout_sapi_sdk_image_clip = 2131559057;
    public static final int layout_sapi_sdk_image_clip_land = 2131559058;
    public static final int layout_sapi_sdk_loading_dialog = 2131559064;
    public static final int layout_sapi_sdk_loading_timeout = 2131559065;
    public static final int layout_sapi_sdk_night_mode_mask = 2131559067;
    public static final int layout_sapi_sdk_normal_webview_with_title_bar = 2131559068;
    public static final int layout_sapi_sdk_sms_login_view = 2131559069;
    public static final int layout_sapi_sdk_sweep_light_loading_view = 2131559071;
    public static final int layout_sapi_sdk_title_bar = 2131559072;
    public static final int layout_sapi_sdk_webview_with_title_bar = 2131559073;
    public static final int layout_sapi_sdk_youth_style_login_activity = 2131559074;
    /**
     * The notification_ entries come in consecutive pairs, with gaps between the pairs.
     */
    public static final int notification_action = 2131559222;
    public static final int notification_action_tombstone = 2131559223;
    public static final int notification_template_custom_big = 2131559230;
    public static final int notification_template_icon_group = 2131559231;
    public static final int notification_template_part_chronometer = 2131559235;
    public static final int notification_template_part_time = 2131559236;
    /**
     * The three select_dialog_ entries are consecutive, from 2131559393 to 2131559395.
     */
    public static final int select_dialog_item_material = 2131559393;
    public static final int select_dialog_multichoice_material = 2131559394;
    public static final int select_dialog_singlechoice_material = 2131559395;
    /**
     * The last and largest value; a new constant placed after it in name order should stay above
     * it to keep the ascending pattern.
     */
    public static final int support_simple_spinner_dropdown_item = 2131559438;
}
