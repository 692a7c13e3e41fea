/*
 * Holds integer layout resource ids as static final fields, grouped by name prefix (abc_,
 * layout_sapi_, notification_, permission_, select_dialog_ and others). Most values are literals
 * in ascending order. activity_my_info is assigned in a static block, and the last four fields
 * copy their ids from the app's R.layout class.
 */
package com.baidu;

public final class LayoutIds {
    /**
     * Literal-initialised static finals are compile-time constants, so code that reads them gets
     * the number copied in when it is compiled. A changed value reaches callers only after they
     * are recompiled.
     */
    public static final int abc_action_bar_title_item = 2131558422;
    public static final int abc_action_bar_up_container = 2131558423;
    public static final int abc_action_menu_item_layout = 2131558424;
    public static final int abc_action_menu_layout = 2131558425;
    public static final int abc_action_mode_bar = 2131558426;
    public static final int abc_action_mode_close_item_material = 2131558427;
    public static final int abc_activity_chooser_view = 2131558428;

    /**
     * Every literal in the class is larger than the one before it, so the literals are pairwise
     * distinct. Keeping that order makes a clash easy to spot when a value is edited.
     */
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
     * This is a blank final with no initializer here. Because the static block assigns it, it is
     * not a compile-time constant: it cannot serve as a switch case label, and callers read it at
     * run time after class initialisation.
     */
    public static final int activity_my_info;
    /**
     * Values are not contiguous across groups. They jump from 2131558449 on abc_tooltip to
     * 2131558553 here, with activity_my_info's 2131558498 lying between, so callers must use
     * names, never offsets from a neighbour.
     */
    public static final int ai_permission_image_text_layout = 2131558553;
    /**
     * The ai_permission_ ids and the permission_ ids further down are separate values, for example
     * 2131558554 against 2131559296 for the reason dialog, so the prefix decides which layout is
     * inflated.
     */
    public static final int ai_permission_reason_dialog = 2131558554;
    public static final int common_share_view = 2131558680;
    public static final int custom_dialog = 2131558693;

    public static final int layout_activity_external_webview = 2131558961;
    public static final int layout_activity_ocr_id_card = 2131558962;
    public static final int layout_activity_validation = 2131558963;
    public static final int layout_module_view = 2131559007;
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
     * 2131559031 is skipped between the previous field and this one, leaving a hole in the
     * layout_sapi_ run; no field here holds that value.
     */
    public static final int layout_sapi_sdk_activity_load_qr_url_page = 2131559032;
    public static final int layout_sapi_sdk_addr_default_tag_group = 2131559033;
    /**
     * The _dark variant has its own id, one above the plain group, so whoever inflates the layout
     * chooses between them.
     */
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
     * Ids resume at 2131559100 after 2131559074 on the line above, another gap in the sequence.
     */
    public static final int layout_view_loading_light = 2131559100;
    public static final int layout_view_loading_timeout = 2131559101;
    public static final int layout_view_title_bar = 2131559102;
    /**
     * The notification_ group occupies 2131559222 through 2131559236 without gaps, fifteen
     * consecutive ids.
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
     * pass_sdk_base_ui_common_dialog sits alone at 2131559285, between the notification and
     * permission groups.
     */
    public static final int pass_sdk_base_ui_common_dialog = 2131559285;
    /**
     * The permission_ ids run from 2131559292 to 2131559296 in a single unbroken block.
     */
    public static final int permission_cloud_input_define_title = 2131559292;

    public static final int permission_cloud_input_extension = 2131559293;
    public static final int permission_cloud_input_second_confirm_extension = 2131559294;
    public static final int permission_image_text_layout = 2131559295;
    public static final int permission_reason_dialog = 2131559296;
    /**
     * The three select_dialog_ ids are consecutive, 2131559393 to 2131559395.
     */
    public static final int select_dialog_item_material = 2131559393;
    public static final int select_dialog_multichoice_material = 2131559394;
    public static final int select_dialog_singlechoice_material = 2131559395;
    /**
     * This is the largest literal in the class, 2131559438. The R.layout-based fields below are
     * not part of the ascending ordering.
     */
    public static final int support_simple_spinner_dropdown_item = 2131559438;

    static {
        // A blank static final must be assigned exactly once in a static initialiser, so removing
        // or repeating this line is a compile error.
        activity_my_info = 2131558498;
    }

    /**
     * The custom view of a shop tab (its label in android.R.id.text1, which TabLayout fills with
     * the tab's text). Its number is the one that aapt gives the layout.
     */
    public static final int widget_tab_layout_tab_item = com.baidu.input_vivo.R.layout.widget_tab_layout_tab_item;
    /** The whisper guide's content and a font search result row; no fixed number in the code. */
    public static final int voice_setting_whisper_guide_content = com.baidu.input_vivo.R.layout.voice_setting_whisper_guide_content;
    /**
     * Like the fields just above, the value is read from com.baidu.input_vivo.R.layout rather than
     * written as a literal, so it follows that class.
     */
    public static final int search_result_rv_item_font = com.baidu.input_vivo.R.layout.search_result_rv_item_font;
    /**
     * This takes its value from the same generated R.layout class as the fields above, so it falls
     * outside the ascending-literal ordering.
     */
    public static final int widget_custom_app_bar = com.baidu.input_vivo.R.layout.widget_custom_app_bar;
}
