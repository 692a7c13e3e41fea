/*
 * Holds 230 int constants named after strings: 226 are written as literals and 4 are copied from
 * com.baidu.input_vivo.R.string, so code can refer to a string's ID by name through this class.
 * Nothing here is computed, and each field stands alone. Fields set from literals are compile-time
 * constants, which javac copies into the classes that use them, so those classes see a changed
 * value only after they are recompiled.
 */
package com.baidu;

public final class StringResources {
	/**
	 * These are 27 IDs from 2131886091 to 2131886117, one per value with no gaps. Across all 226
	 * literals the names are in alphabetical order and the values rise strictly, so a value that
	 * breaks the rise stands out, and no two literals are equal.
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
	/**
	 * Values jump from 2131886117 to 2131886169 here. Gaps like this appear throughout, so a value
	 * can't be worked out from its position in the list.
	 */
	public static final int account_logout = 2131886169;
	/**
	 * Four consecutive IDs, 2131886271 to 2131886274.
	 */
	public static final int ai_permission_core_detail = 2131886271;
	public static final int ai_permission_refuse_suffix = 2131886272;
	public static final int ai_permission_sd_detail = 2131886273;
	public static final int ai_permission_title = 2131886274;
	public static final int app_name = 2131886287;
	/**
	 * bt_cancel, bt_next and bt_search are not consecutive (2131886501, 2131886526, 2131886537),
	 * and cancel below is a separate ID from bt_cancel.
	 */
	public static final int bt_cancel = 2131886501;
	public static final int bt_next = 2131886526;
	public static final int bt_search = 2131886537;
	public static final int cancel = 2131886558;
	public static final int confirm = 2131886663;
	/**
	 * Twelve consecutive IDs, 2131886665 to 2131886676, in alphabetical order of the names.
	 */
	public static final int constellation_aquarius = 2131886665;
	public static final int constellation_aries = 2131886666;
	public static final int constellation_cancer = 2131886667;
	public static final int constellation_capricorn = 2131886668;
	public static final int constellation_gemini = 2131886669;
	public static final int constellation_leo = 2131886670;
	public static final int constellation_libra = 2131886671;
	public static final int constellation_pisces = 2131886672;
	public static final int constellation_sagittarius = 2131886673;
	public static final int constellation_scorpio = 2131886674;
	public static final int constellation_taurus = 2131886675;
	public static final int constellation_virgo = 2131886676;
	public static final int day = 2131886757;
	public static final int front_type_weburl = 2131887201;
	/**
	 * Two consecutive IDs, with gender_female first at 2131887229.
	 */
	public static final int gender_female = 2131887229;
	public static final int gender_male = 2131887230;
	public static final int guid_location_permission_allow = 2131887238;
	/**
	 * hint_front_type_weburl and front_type_weburl are separate IDs, 2131887275 and 2131887201.
	 */
	public static final int hint_front_type_weburl = 2131887275;
	public static final int hint_input = 2131887276;
	public static final int hint_keypoint = 2131887277;
	public static final int hint_search = 2131887278;
	public static final int info_unknown = 2131887366;
	public static final int input = 2131887370;
	public static final int keypoint = 2131887447;
	public static final int location_permission_refuse_suffix = 2131887542;
	/**
	 * Four consecutive logo_permission_guide_ IDs, 2131887558 to 2131887561. logout_confirm
	 * follows at 2131887565 and is separate from account_logout and user_logout.
	 */
	public static final int logo_permission_guide_allciku = 2131887558;
	public static final int logo_permission_guide_button = 2131887559;
	public static final int logo_permission_guide_contactciku = 2131887560;
	public static final int logo_permission_guide_localciku = 2131887561;
	public static final int logout_confirm = 2131887565;
	public static final int module_name = 2131887747;
	public static final int month = 2131887749;
	public static final int my_info_net_work_error = 2131887823;
	public static final int my_info_net_work_refresh = 2131887824;
	public static final int nick_name_save = 2131887847;
	public static final int no_support_platform = 2131887872;
	/**
	 * These are 57 permission_ IDs spread over the 75 values from 2131888127 to 2131888201.
	 * Eighteen values in that range have no name here, for example 2131888153 and 2131888154
	 * between permission_core_detail and permission_location_detail.
	 */
	public static final int permission_agree = 2131888127;
	public static final int permission_audio_hint = 2131888128;
	public static final int permission_board_goto = 2131888129;
	public static final int permission_board_noti_all = 2131888130;
	public static final int permission_board_noti_contact = 2131888131;
	public static final int permission_board_noti_location = 2131888132;
	public static final int permission_camera_highlight = 2131888133;
	public static final int permission_camera_hint = 2131888134;
	/**
	 * 13 permission_cloud_input_ IDs, consecutive from 2131888135 to 2131888147.
	 */
	public static final int permission_cloud_input_detail = 2131888135;
	public static final int permission_cloud_input_dialog_agree = 2131888136;
	public static final int permission_cloud_input_dialog_denied = 2131888137;
	public static final int permission_cloud_input_dialog_first_confirm_title = 2131888138;
	public static final int permission_cloud_input_dialog_second_confirm_title = 2131888139;
	public static final int permission_cloud_input_hint = 2131888140;
	public static final int permission_cloud_input_second_confirm_dialog_agree = 2131888141;
	public static final int permission_cloud_input_second_confirm_dialog_denied = 2131888142;
	public static final int permission_cloud_input_second_confirm_hint = 2131888143;
	public static final int permission_cloud_input_security_message = 2131888144;
	public static final int permission_cloud_input_security_title = 2131888145;
	public static final int permission_cloud_input_title = 2131888146;
	public static final int permission_cloud_input_warning = 2131888147;
	public static final int permission_contact_detail = 2131888148;
	public static final int permission_contact_hint = 2131888149;
	public static final int permission_contact_title = 2131888150;
	public static final int permission_contacts = 2131888151;
	public static final int permission_core_detail = 2131888152;
	public static final int permission_location_detail = 2131888155;
	public static final int permission_location_highlight = 2131888156;
	public static final int permission_location_hint = 2131888157;
	public static final int permission_location_title = 2131888158;
	public static final int permission_phone_contact_highlight = 2131888163;
	public static final int permission_phone_detail = 2131888164;
	public static final int permission_phone_state_hint = 2131888165;
	public static final int permission_phone_title = 2131888166;
	/**
	 * Nine permission_reason_ IDs, with gaps at 2131888178, 2131888180 and 2131888184.
	 */
	public static final int permission_reason_ar = 2131888174;
	public static final int permission_reason_camera = 2131888175;
	public static final int permission_reason_camera_arm64 = 2131888176;
	public static final int permission_reason_location = 2131888177;
	public static final int permission_reason_phone_contact = 2131888179;
	public static final int permission_reason_sd = 2131888181;
	public static final int permission_reason_title_camera = 2131888182;
	public static final int permission_reason_title_voice = 2131888183;
	public static final int permission_reason_voice = 2131888185;
	public static final int permission_refuse_suffix = 2131888186;
	public static final int permission_sd_detail = 2131888187;
	public static final int permission_sd_highlight = 2131888188;
	public static final int permission_sd_title = 2131888189;
	public static final int permission_shortcut_setting = 2131888190;
	public static final int permission_sms_hint = 2131888192;
	public static final int permission_start_ime = 2131888193;
	public static final int permission_storage_hint = 2131888194;
	/**
	 * permission_title and permission_title2 are separate consecutive IDs, 2131888196 and
	 * 2131888197.
	 */
	public static final int permission_title = 2131888196;
	public static final int permission_title2 = 2131888197;
	public static final int permission_to_settings = 2131888198;
	public static final int permission_voice_detail = 2131888199;
	public static final int permission_voice_highlight = 2131888200;
	public static final int permission_voice_title = 2131888201;
	/**
	 * Values jump by 677 here, from 2131888201 to 2131888878.
	 */
	public static final int qq_friend = 2131888878;
	/**
	 * Three sapi_ IDs without sdk in the name; sapi_account_center_please_relogin and
	 * sapi_sdk_account_center_please_relogin are two different IDs.
	 */
	public static final int sapi_account_center_please_relogin = 2131888977;
	public static final int sapi_login_fail = 2131888985;
	public static final int sapi_login_success = 2131888986;
	/**
	 * 60 sapi_sdk_ IDs, consecutive from 2131888987 to 2131889046.
	 */
	public static final int sapi_sdk_account_center_please_relogin = 2131888987;
	public static final int sapi_sdk_account_center_webview_title_common_problem = 2131888988;
	public static final int sapi_sdk_account_center_webview_title_online_service = 2131888989;
	public static final int sapi_sdk_address_add_action = 2131888990;
	public static final int sapi_sdk_address_add_tips = 2131888991;
	public static final int sapi_sdk_address_empty_tips = 2131888992;
	public static final int sapi_sdk_address_selector_title = 2131888993;
	public static final int sapi_sdk_address_service_content = 2131888994;
	public static final int sapi_sdk_cancel = 2131888995;
	public static final int sapi_sdk_cfo_login_fail = 2131888996;
	public static final int sapi_sdk_common_loading_timeout = 2131888997;
	public static final int sapi_sdk_common_retry_btn_text = 2131888998;
	public static final int sapi_sdk_dialog_address_hot_item_type_message = 2131888999;
	public static final int sapi_sdk_dialog_address_item_type_message = 2131889000;
	public static final int sapi_sdk_dingding_login_fail = 2131889001;
	public static final int sapi_sdk_ecommerce_loading_timeout = 2131889002;
	public static final int sapi_sdk_ecommerce_retry_btn_text = 2131889003;
	public static final int sapi_sdk_explain_camera_agree = 2131889004;
	public static final int sapi_sdk_explain_camera_content = 2131889005;
	public static final int sapi_sdk_explain_camera_defuse = 2131889006;
	public static final int sapi_sdk_explain_camera_title = 2131889007;
	public static final int sapi_sdk_face_login_switch_enable = 2131889008;
	public static final int sapi_sdk_facebook_logging = 2131889009;
	public static final int sapi_sdk_glory_login_fail = 2131889010;
	public static final int sapi_sdk_google_loging = 2131889011;
	public static final int sapi_sdk_huawei_login_fail = 2131889012;
	public static final int sapi_sdk_login_content_close = 2131889013;
	public static final int sapi_sdk_login_content_des_back = 2131889014;
	public static final int sapi_sdk_sms_get_check_code = 2131889015;
	public static final int sapi_sdk_sms_hint_input_check_code = 2131889016;
	public static final int sapi_sdk_sms_hint_input_phone = 2131889017;
	public static final int sapi_sdk_sms_in_the_login = 2131889018;
	public static final int sapi_sdk_sms_prompt_phone_number_error = 2131889019;
	public static final int sapi_sdk_sms_re_get_check_code = 2131889020;
	public static final int sapi_sdk_sms_second = 2131889021;
	public static final int sapi_sdk_third_error_glory = 2131889022;
	public static final int sapi_sdk_third_error_hw = 2131889023;
	/**
	 * 22 sapi_sdk_title_ IDs from 2131889024 to 2131889045, 13 of them under
	 * sapi_sdk_title_login_.
	 */
	public static final int sapi_sdk_title_account_center = 2131889024;
	public static final int sapi_sdk_title_cert_guardian = 2131889025;
	public static final int sapi_sdk_title_forget_pwd = 2131889026;
	public static final int sapi_sdk_title_login = 2131889027;
	public static final int sapi_sdk_title_login_cfo = 2131889028;
	public static final int sapi_sdk_title_login_dingding = 2131889029;
	public static final int sapi_sdk_title_login_facebook = 2131889030;
	public static final int sapi_sdk_title_login_glory = 2131889031;
	public static final int sapi_sdk_title_login_google = 2131889032;
	public static final int sapi_sdk_title_login_hw = 2131889033;
	public static final int sapi_sdk_title_login_mz = 2131889034;
	public static final int sapi_sdk_title_login_oppo = 2131889035;
	public static final int sapi_sdk_title_login_sina = 2131889036;
	public static final int sapi_sdk_title_login_twitter = 2131889037;
	public static final int sapi_sdk_title_login_vivo = 2131889038;
	public static final int sapi_sdk_title_login_wx_enterprise = 2131889039;
	public static final int sapi_sdk_title_login_xiaomi = 2131889040;
	public static final int sapi_sdk_title_qr_login = 2131889041;
	public static final int sapi_sdk_title_real_name = 2131889042;
	public static final int sapi_sdk_title_register = 2131889043;
	public static final int sapi_sdk_title_sms_login = 2131889044;
	public static final int sapi_sdk_title_switch = 2131889045;
	public static final int sapi_sdk_user_profile_sdcard_unavailable = 2131889046;
	/**
	 * save and nick_name_save are separate IDs, 2131889053 and 2131887847.
	 */
	public static final int save = 2131889053;
	public static final int scroll_hint = 2131889071;
	public static final int search_image_save_fail = 2131889113;
	public static final int search_image_save_ok = 2131889115;
	public static final int search_menu_title = 2131889116;
	/**
	 * Three share_ IDs, not consecutive.
	 */
	public static final int share_chooser_title = 2131889351;
	public static final int share_more = 2131889361;
	public static final int share_to_title = 2131889372;
	public static final int space_hint_1 = 2131889602;
	public static final int start_download_prefix = 2131889612;
	public static final int start_download_suffix = 2131889613;
	public static final int status_bar_notification_info_overflow = 2131889616;
	public static final int switch_account = 2131889704;
	public static final int update_nick_name = 2131889866;
	/**
	 * Ten user_ IDs from 2131889894 to 2131889921, not consecutive.
	 */
	public static final int user_account = 2131889894;
	public static final int user_birthday = 2131889897;
	public static final int user_change_image = 2131889898;
	public static final int user_city = 2131889899;
	public static final int user_constellation = 2131889901;
	public static final int user_gender = 2131889906;
	public static final int user_info = 2131889907;
	public static final int user_logout = 2131889912;
	public static final int user_name = 2131889920;
	public static final int user_nick_name = 2131889921;
	public static final int wechat = 2131890196;
	public static final int wechat_moment = 2131890197;
	/**
	 * Like every field here, these hold int IDs, not the text they name. The value 2131890200
	 * between them has no name here.
	 */
	public static final int wechatsdk_app_id = 2131890199;
	public static final int wechatsdk_debug_app_id = 2131890201;
	public static final int weibo = 2131890204;
	public static final int write_hint = 2131890218;
	/**
	 * year is the last literal; day and month appear earlier, at 2131886757 and 2131887749.
	 */
	public static final int year = 2131890223;

	/** Strings of the whisper (quiet voice) settings dialog; no fixed number in the code, so taken from R. */
	public static final int voice_setting_whisper_dialog_title = com.baidu.input_vivo.R.string.voice_setting_whisper_dialog_title;
	/**
	 * Both hints mirror R.string fields of the same name, like the title above them.
	 */
	public static final int voice_setting_whisper_dialog_hint_1 = com.baidu.input_vivo.R.string.voice_setting_whisper_dialog_hint_1;
	public static final int voice_setting_whisper_dialog_hint_2 = com.baidu.input_vivo.R.string.voice_setting_whisper_dialog_hint_2;
	/**
	 * have_known also mirrors R.string. It sits with the whisper dialog strings, outside the
	 * alphabetical order of the literals.
	 */
	public static final int have_known = com.baidu.input_vivo.R.string.have_known;
}
