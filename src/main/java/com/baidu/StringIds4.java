/*
 * Holds named int constants, one per text entry, as a plain lookup table with no behaviour. Values
 * rise in the same order as the names, which run alphabetically. The abc_ entries are consecutive
 * numbers, while the sapi_sdk_ entries leave gaps. Some constants get their value where they are
 * declared and others in the static initializer, so code that reads them sees the same numbers but
 * treats them differently at compile time.
 */
package com.baidu;

/**
 * Final, with only static members and no instance state.
 */
public final class StringIds4 {
    /**
     * A constant initialized with a literal at its declaration is a compile-time constant, so
     * other classes copy the number into their own code and may use it as a switch case label.
     */
    public static final int abc_action_bar_home_description = 2131886091;
    public static final int abc_action_bar_up_description = 2131886092;
    public static final int abc_action_menu_overflow_description = 2131886093;
    public static final int abc_action_mode_done = 2131886094;
    public static final int abc_activity_chooser_view_see_all = 2131886095;
    public static final int abc_activitychooserview_choose_application = 2131886096;
    public static final int abc_capital_off = 2131886097;
    public static final int abc_capital_on = 2131886098;
    public static final int abc_menu_alt_shortcut_label = 2131886099;
    public static final int abc_menu_ctrl_shortcut_label = 2131886100;
    public static final int abc_menu_delete_shortcut_label = 2131886101;
    public static final int abc_menu_enter_shortcut_label = 2131886102;
    public static final int abc_menu_function_shortcut_label = 2131886103;
    public static final int abc_menu_meta_shortcut_label = 2131886104;
    public static final int abc_menu_shift_shortcut_label = 2131886105;
    public static final int abc_menu_space_shortcut_label = 2131886106;
    public static final int abc_menu_sym_shortcut_label = 2131886107;
    public static final int abc_prepend_shortcut_label = 2131886108;
    public static final int abc_search_hint = 2131886109;
    public static final int abc_searchview_description_clear = 2131886110;
    public static final int abc_searchview_description_query = 2131886111;
    public static final int abc_searchview_description_search = 2131886112;
    public static final int abc_searchview_description_submit = 2131886113;
    public static final int abc_searchview_description_voice = 2131886114;
    public static final int abc_shareactionprovider_share_with = 2131886115;
    public static final int abc_shareactionprovider_share_with_application = 2131886116;
    public static final int abc_toolbar_collapse_description = 2131886117;
    public static final int app_name = 2131886287;
    /**
     * Final fields declared with no initializer must be assigned exactly once in the static block
     * below, or the class fails to compile. They are not constant expressions, so they cannot
     * serve as switch case labels.
     */
    public static final int sapi_sdk_account_center_please_relogin;
    public static final int sapi_sdk_account_center_webview_title_common_problem;
    public static final int sapi_sdk_account_center_webview_title_online_service;
    /**
     * Values in the sapi_sdk_ run go up in name order but skip numbers, for example 2131888995
     * here and then 2131888997, so they cannot be worked out from a base plus an offset.
     */
    public static final int sapi_sdk_cancel = 2131888995;
    public static final int sapi_sdk_common_loading_timeout = 2131888997;
    public static final int sapi_sdk_common_retry_btn_text = 2131888998;
    public static final int sapi_sdk_explain_camera_agree;
    public static final int sapi_sdk_explain_camera_content;
    public static final int sapi_sdk_explain_camera_defuse;
    public static final int sapi_sdk_explain_camera_title;
    public static final int sapi_sdk_face_login_switch_enable = 2131889008;
    public static final int sapi_sdk_login_content_close = 2131889013;
    public static final int sapi_sdk_login_content_des_back = 2131889014;
    public static final int sapi_sdk_sms_get_check_code;
    public static final int sapi_sdk_sms_hint_input_check_code;
    public static final int sapi_sdk_sms_hint_input_phone;
    public static final int sapi_sdk_sms_in_the_login = 2131889018;
    public static final int sapi_sdk_sms_prompt_phone_number_error;
    public static final int sapi_sdk_sms_re_get_check_code;
    public static final int sapi_sdk_sms_second;
    public static final int sapi_sdk_title_account_center;
    public static final int sapi_sdk_title_cert_guardian;
    public static final int sapi_sdk_title_forget_pwd;
    public static final int sapi_sdk_title_login;
    public static final int sapi_sdk_title_qr_login;
    public static final int sapi_sdk_title_real_name;
    public static final int sapi_sdk_title_register;
    public static final int sapi_sdk_title_sms_login;
    public static final int sapi_sdk_title_switch;
    public static final int sapi_sdk_user_profile_sdcard_unavailable;
    /**
     * The last two constants sit well above the sapi_sdk_ run and keep the overall ascending
     * order.
     */
    public static final int search_menu_title = 2131889116;
    public static final int status_bar_notification_info_overflow = 2131889616;

    static {
        // Runs once when the class is initialized, before any of these fields can be read. When
        // another class reads one of these fields, it triggers this initialization instead of
        // using an inlined copy.
        sapi_sdk_account_center_please_relogin = 2131888987;
        sapi_sdk_account_center_webview_title_common_problem = 2131888988;
        sapi_sdk_account_center_webview_title_online_service = 2131888989;
        sapi_sdk_explain_camera_agree = 2131889004;
        sapi_sdk_explain_camera_content = 2131889005;
        sapi_sdk_explain_camera_defuse = 2131889006;
        sapi_sdk_explain_camera_title = 2131889007;
        sapi_sdk_sms_get_check_code = 2131889015;
        sapi_sdk_sms_hint_input_check_code = 2131889016;
        sapi_sdk_sms_hint_input_phone = 2131889017;
        sapi_sdk_sms_prompt_phone_number_error = 2131889019;
        sapi_sdk_sms_re_get_check_code = 2131889020;
        sapi_sdk_sms_second = 2131889021;
        sapi_sdk_title_account_center = 2131889024;
        sapi_sdk_title_cert_guardian = 2131889025;
        sapi_sdk_title_forget_pwd = 2131889026;
        sapi_sdk_title_login = 2131889027;
        sapi_sdk_title_qr_login = 2131889041;
        sapi_sdk_title_real_name = 2131889042;
        sapi_sdk_title_register = 2131889043;
        sapi_sdk_title_sms_login = 2131889044;
        sapi_sdk_title_switch = 2131889045;
        sapi_sdk_user_profile_sdcard_unavailable = 2131889046;
    }
}
