/*
 * Groups named integer constants in a single holder class. The values fall into two runs, each in
 * ascending order. The second run, starting at guid_location_permission_allow, does not continue
 * after the first but fills gaps between its values, so file order is not value order. No two
 * fields in the class share a value.
 */
package com.baidu;

/**
 * Every field is static, so readers use the class name. Each field is a constant variable, so it
 * is copied into the reading class at compile time and can serve as a switch case label.
 */
public final class StringIds {
    /**
     * The abc_ fields form one unbroken run, 2131886091 through 2131886117, each one more than the
     * field before it: 27 fields for 27 consecutive values.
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
     * The four ai_permission_ fields are also consecutive, 2131886271 to 2131886274, while
     * app_name that follows jumps to 2131886287.
     */
    public static final int ai_permission_core_detail = 2131886271;
    public static final int ai_permission_refuse_suffix = 2131886272;
    public static final int ai_permission_sd_detail = 2131886273;
    public static final int ai_permission_title = 2131886274;
    public static final int app_name = 2131886287;
    public static final int bt_cancel = 2131886501;
    public static final int bt_next = 2131886526;
    public static final int empty = 2131886986;
    /**
     * The four logo_permission_guide_ fields take consecutive values 2131887558 to 2131887561.
     */
    public static final int logo_permission_guide_allciku = 2131887558;
    public static final int logo_permission_guide_button = 2131887559;
    public static final int logo_permission_guide_contactciku = 2131887560;
    public static final int logo_permission_guide_localciku = 2131887561;
    public static final int no_support_platform = 2131887872;
    /**
     * permission_board_goto through permission_camera_highlight are five consecutive values,
     * 2131888129 to 2131888133.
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
    /**
     * From here to permission_voice_title the values still rise but skip some numbers, such as
     * 2131888176 and 2131888178; fields in the second run use those values.
     */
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
    public static final int save = 2131889053;
    public static final int scroll_hint = 2131889071;
    public static final int search_image_save_fail = 2131889113;
    public static final int search_image_save_ok = 2131889115;
    public static final int search_menu_title = 2131889116;
    public static final int share_chooser_title = 2131889351;
    public static final int share_more = 2131889361;
    public static final int share_to_title = 2131889372;
    public static final int space_hint_1 = 2131889602;
    public static final int start_download_prefix = 2131889612;
    public static final int start_download_suffix = 2131889613;
    public static final int status_bar_notification_info_overflow = 2131889616;
    public static final int translation_click_start_translate = 2131889810;
    public static final int translation_input_text = 2131889813;
    public static final int translation_language_type_error = 2131889814;
    public static final int translation_mutual = 2131889815;
    public static final int translation_other_2_ch_or_ch_2_en = 2131889818;
    public static final int wechat = 2131890196;
    public static final int wechat_moment = 2131890197;
    public static final int weibo = 2131890204;
    public static final int write_hint = 2131890218;
    /**
     * The second run starts here at a value lower than write_hint above, 2131887238, and rises to
     * the end of the class.
     */
    public static final int guid_location_permission_allow = 2131887238;
    public static final int location_permission_refuse_suffix = 2131887542;
    public static final int long_voice_set_hint = 2131887567;
    public static final int long_voice_set_hint_off = 2131887568;
    public static final int long_voice_set_hint_on = 2131887569;
    public static final int multimedia_cantonese = 2131887814;
    public static final int multimedia_mandarin = 2131887815;
    public static final int offline_guide_content = 2131888012;
    public static final int offline_guide_title = 2131888013;
    public static final int offline_voice_set_hint = 2131888025;
    public static final int offline_voice_set_hint_in_long_voice = 2131888026;
    public static final int offline_voice_version = 2131888030;
    /**
     * permission_notifications, 2131888160, sits in the gap just below permission_overlayout at
     * 2131888162 in the first run.
     */
    public static final int permission_notifications = 2131888160;
    /**
     * The three permission_read_ fields here, 2131888167 to 2131888169, sit between
     * permission_phone_title at 2131888166 and permission_reason_ar at 2131888174.
     */
    public static final int permission_read_audio = 2131888167;
    public static final int permission_read_images = 2131888168;
    public static final int permission_read_medias = 2131888169;
    public static final int permission_read_videos = 2131888173;
    /**
     * For example, 2131888176 sits between permission_reason_camera (2131888175) and
     * permission_reason_location (2131888177), and permission_reason_notification fills 2131888178
     * in the same way.
     */
    public static final int permission_reason_camera_arm64 = 2131888176;
    public static final int permission_reason_notification = 2131888178;
    /**
     * 2131888191 sits between permission_shortcut_setting (2131888190) and permission_start_ime
     * (2131888193).
     */
    public static final int permission_sms = 2131888191;
    public static final int smart_voice_set_hint = 2131889588;
    public static final int smart_voice_set_hint_in_long_voice = 2131889589;
    /**
     * The largest value in the second run, below wechat at 2131890196 in the first.
     */
    public static final int voice_offline_no_support = 2131890170;
}
