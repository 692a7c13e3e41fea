/*
 * Named int constants, one per field, with no methods. Most fields get their value in the
 * declaration, while fourteen blank finals get theirs in the static block. Across both groups the
 * values rise strictly with the alphabetical order of the names, so every value is distinct.
 */
package com.baidu;

public final class StringIds2 {
    /**
     * The abc_ entries run from 2131886091 to 2131886117 with a break after abc_capital_on
     * (2131886098) before abc_search_hint (2131886109), so neighbours in the file are not always
     * neighbours in value.
     */
    public static final int abc_action_bar_home_description = 2131886091;
    public static final int abc_action_bar_up_description = 2131886092;
    public static final int abc_action_menu_overflow_description = 2131886093;
    public static final int abc_action_mode_done = 2131886094;
    public static final int abc_activity_chooser_view_see_all = 2131886095;
    public static final int abc_activitychooserview_choose_application = 2131886096;
    public static final int abc_capital_off = 2131886097;
    public static final int abc_capital_on = 2131886098;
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
     * Blank final, assigned 2131886236 in the static block. Unlike the initialized fields it is
     * not a compile-time constant: javac does not inline it into other classes, reading it
     * triggers class initialization, and it cannot serve as a switch case label.
     */
    public static final int add_desktop_guide;
    public static final int add_desktop_success = 2131886237;
    /**
     * Assigned 2131886243 in the static block, between add_desktop_success (2131886237) and
     * add_to_desktop (2131886246).
     */
    public static final int add_right_now;
    public static final int add_to_desktop = 2131886246;
    /**
     * Assigned 2131886247 in the static block, directly after add_to_desktop.
     */
    public static final int add_to_desktop_success_hint;
    public static final int ai_permission_core_detail = 2131886271;
    public static final int ai_permission_refuse_suffix = 2131886272;
    public static final int ai_permission_sd_detail = 2131886273;
    public static final int ai_permission_title = 2131886274;
    public static final int app_is_downloading = 2131886285;
    public static final int app_is_installed = 2131886286;
    public static final int app_name = 2131886287;
    public static final int app_start_download = 2131886293;
    public static final int app_to_share_not_install = 2131886304;
    public static final int baidu_input_game_center = 2131886457;
    public static final int browse_browse_open = 2131886492;
    public static final int browse_copy_url = 2131886494;
    public static final int browse_send_page = 2131886495;
    public static final int bt_cancel = 2131886501;
    public static final int bt_close = 2131886504;
    public static final int bt_next = 2131886526;
    public static final int check_now = 2131886584;
    /**
     * The fourteen cmgame_sdk_ names form an unbroken run from 2131886637 to 2131886650; five of
     * them are blank finals whose values fill their slots in that run.
     */
    public static final int cmgame_sdk_app_name = 2131886637;
    public static final int cmgame_sdk_business_interstitial_countdown_pattern = 2131886638;
    public static final int cmgame_sdk_data_fail_btn_text = 2131886639;
    /**
     * Assigned 2131886640 in the static block, between cmgame_sdk_data_fail_btn_text (2131886639)
     * and cmgame_sdk_game_load_fail_hit_bottom_txt (2131886642), with
     * cmgame_sdk_game_is_unavailable taking 2131886641.
     */
    public static final int cmgame_sdk_format_online_num;
    public static final int cmgame_sdk_game_is_unavailable;
    public static final int cmgame_sdk_game_load_fail_hit_bottom_txt = 2131886642;
    public static final int cmgame_sdk_label_home_new = 2131886643;
    public static final int cmgame_sdk_lable_bottom_tip = 2131886644;
    public static final int cmgame_sdk_main_activity_title;
    public static final int cmgame_sdk_net_error_text;
    public static final int cmgame_sdk_no_ad = 2131886647;
    public static final int cmgame_sdk_pan_ad_button_download = 2131886648;
    public static final int cmgame_sdk_reward_video_show_fail;
    public static final int cmgame_sdk_unopened_function = 2131886650;
    public static final int continue_watch = 2131886681;
    public static final int continue_watch_video = 2131886682;
    /**
     * Assigned 2131886789 in the static block, between continue_watch_video (2131886682) and
     * do_download_now (2131886834).
     */
    public static final int deny_right_now;
    public static final int do_download_now = 2131886834;
    public static final int download_right_now = 2131886852;
    public static final int explorer_copy_url_failed = 2131887040;
    public static final int explorer_copy_url_suceesd = 2131887041;
    public static final int explorer_menu_copy_link = 2131887042;
    public static final int explorer_menu_open_url = 2131887043;
    public static final int explorer_menu_save_pic = 2131887044;
    public static final int force_close = 2131887129;
    /**
     * game_center, guide_title and i_know are blank finals assigned 2131887211, 2131887252 and
     * 2131887306 in the static block.
     */
    public static final int game_center;
    public static final int go_to_detail_settings = 2131887234;
    public static final int guide_title;
    public static final int i_know;
    /**
     * The mixed-case name still fits the order: i_know (2131887306) precedes it (2131887325)
     * because the underscore sorts before the letter m.
     */
    public static final int imeAlertDialogStyleProviderReference = 2131887325;
    public static final int lacked_imei_permission_tips = 2131887462;
    public static final int lacked_storage_permission_tips = 2131887463;
    public static final int logo_permission_guide_allciku = 2131887558;
    public static final int logo_permission_guide_button = 2131887559;
    public static final int logo_permission_guide_contactciku = 2131887560;
    public static final int logo_permission_guide_localciku = 2131887561;
    public static final int more_game_in_baidu_game_center = 2131887756;
    public static final int network_nonetwork = 2131887837;
    public static final int no_support_platform = 2131887872;
    /**
     * Assigned 2131888048 in the static block, before the first permission_ value, 2131888129.
     */
    public static final int operate_success;
    /**
     * The permission_ values span 2131888129 to 2131888201 with gaps, for instance from 2131888133
     * at permission_camera_highlight to 2131888148 at permission_contact_detail.
     */
    public static final int permission_board_goto = 2131888129;
    public static final int permission_board_noti_all = 2131888130;
    public static final int permission_board_noti_contact = 2131888131;
    public static final int permission_board_noti_location = 2131888132;
    public static final int permission_camera_highlight = 2131888133;
    public static final int permission_contact_detail = 2131888148;
    public static final int permission_contact_title = 2131888150;
    public static final int permission_contacts = 2131888151;
    public static final int permission_core_detail = 2131888152;
    public static final int permission_location_detail = 2131888155;
    public static final int permission_location_highlight = 2131888156;
    public static final int permission_location_title = 2131888158;
    public static final int permission_overlayout = 2131888162;
    public static final int permission_phone_contact_highlight = 2131888163;
    public static final int permission_phone_detail = 2131888164;
    public static final int permission_phone_title = 2131888166;
    public static final int permission_reason_ar = 2131888174;
    public static final int permission_reason_camera = 2131888175;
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
    public static final int permission_start_ime = 2131888193;
    public static final int permission_title = 2131888196;
    public static final int permission_title2 = 2131888197;
    public static final int permission_to_settings = 2131888198;
    public static final int permission_voice_detail = 2131888199;
    public static final int permission_voice_highlight = 2131888200;
    public static final int permission_voice_title = 2131888201;
    public static final int qq_friend = 2131888878;
    /**
     * The 41 sailor_ entries are consecutive, from 2131888934 through 2131888974 with no gaps.
     */
    public static final int sailor_choose_upload = 2131888934;
    public static final int sailor_common_cancel = 2131888935;
    public static final int sailor_common_name = 2131888936;
    public static final int sailor_common_ok = 2131888937;
    public static final int sailor_error_page_maybe = 2131888938;
    public static final int sailor_error_page_network = 2131888939;
    public static final int sailor_error_page_reason1 = 2131888940;
    public static final int sailor_error_page_reason2 = 2131888941;
    public static final int sailor_error_page_reason3 = 2131888942;
    public static final int sailor_error_page_tip = 2131888943;
    public static final int sailor_errorpage_search_outsea_text = 2131888944;
    public static final int sailor_expires_on = 2131888945;
    public static final int sailor_issued_by = 2131888946;
    public static final int sailor_issued_on = 2131888947;
    public static final int sailor_issued_to = 2131888948;
    public static final int sailor_msg_activity_not_found = 2131888949;
    public static final int sailor_noapp_support_warning = 2131888950;
    public static final int sailor_noapp_support_warnings_header = 2131888951;
    public static final int sailor_org_name = 2131888952;
    public static final int sailor_org_unit = 2131888953;
    public static final int sailor_page_info = 2131888954;
    public static final int sailor_page_info_address = 2131888955;
    public static final int sailor_page_info_view = 2131888956;
    public static final int sailor_popup_copy_link = 2131888957;
    public static final int sailor_popup_open = 2131888958;
    public static final int sailor_popup_open_bg = 2131888959;
    public static final int sailor_popup_open_new = 2131888960;
    public static final int sailor_popup_select_text = 2131888961;
    public static final int sailor_popup_share = 2131888962;
    public static final int sailor_security_warning = 2131888963;
    public static final int sailor_ssl_certificate = 2131888964;
    public static final int sailor_ssl_certificate_is_valid = 2131888965;
    public static final int sailor_ssl_common_name = 2131888966;
    public static final int sailor_ssl_continue = 2131888967;
    public static final int sailor_ssl_expired = 2131888968;
    public static final int sailor_ssl_mismatch = 2131888969;
    public static final int sailor_ssl_not_yet_valid = 2131888970;
    public static final int sailor_ssl_untrusted = 2131888971;
    public static final int sailor_ssl_warnings_header = 2131888972;
    public static final int sailor_validity_period = 2131888973;
    public static final int sailor_view_certificate = 2131888974;
    public static final int save = 2131889053;
    public static final int scroll_hint = 2131889071;
    public static final int search_image_save_fail = 2131889113;
    public static final int search_image_save_ok = 2131889115;
    public static final int search_menu_title = 2131889116;
    /**
     * The share entries run from 2131889349 to 2131889372 with gaps between nearly every pair.
     */
    public static final int share = 2131889349;
    public static final int share_chooser_title = 2131889351;
    public static final int share_fail = 2131889356;
    public static final int share_more = 2131889361;
    public static final int share_popup_toast = 2131889364;
    public static final int share_to = 2131889370;
    public static final int share_to_title = 2131889372;
    /**
     * Assigned 2131889392 in the static block, between share_to_title (2131889372) and
     * should_watch_video_completely (2131889398).
     */
    public static final int shortcut_is_exist;
    public static final int should_watch_video_completely = 2131889398;
    public static final int space_hint_1 = 2131889602;
    public static final int ssp_countdown_text = 2131889611;
    public static final int start_download_prefix = 2131889612;
    public static final int start_download_suffix = 2131889613;
    public static final int status_bar_notification_info_overflow = 2131889616;
    public static final int wechat = 2131890196;
    public static final int wechat_moment = 2131890197;
    public static final int weibo = 2131890204;
    public static final int write_hint = 2131890218;
    /**
     * These two, 2131890224 and 2131890225, are the highest values; a name sorting after them
     * would need a value above 2131890225 to keep the ascending order.
     */
    public static final int zeus_popup_not_support_protocol_end = 2131890224;
    public static final int zeus_popup_not_support_protocol_start = 2131890225;

    static {
        // Runs once, during class initialization, and gives each of the fourteen blank finals its
        // single value; leaving one unassigned or assigning it twice would not compile.
        add_desktop_guide = 2131886236;
        add_right_now = 2131886243;
        add_to_desktop_success_hint = 2131886247;
        cmgame_sdk_format_online_num = 2131886640;
        cmgame_sdk_game_is_unavailable = 2131886641;
        cmgame_sdk_main_activity_title = 2131886645;
        cmgame_sdk_net_error_text = 2131886646;
        cmgame_sdk_reward_video_show_fail = 2131886649;
        deny_right_now = 2131886789;
        game_center = 2131887211;
        guide_title = 2131887252;
        i_know = 2131887306;
        operate_success = 2131888048;
        shortcut_is_exist = 2131889392;
    }
}
