/*
 * Holds only named int constants and no behavior. Names are sorted, with underscore before letters
 * (app_name precedes appbar), and values rise strictly along with them, so every value is distinct
 * and a value maps back to exactly one name. All but two fields get their values where they are
 * declared. adjust_height_recover and bt_finish are blank finals set in the static block, which
 * changes how other classes bind to them.
 */
package com.baidu;

public final class StringResources3 {
    /**
     * The 27 abc_ names hold the gap-free run 2131886091 to 2131886117, since 2131886117 −
     * 2131886091 + 1 = 27.
     */
    public static final int abc_action_bar_home_description = 2131886091;
    public static final int abc_action_bar_up_description = 2131886092;
    public static final int abc_action_menu_overflow_description = 2131886093;
    public static final int abc_action_mode_done = 2131886094;
    public static final int abc_activity_chooser_view_see_all = 2131886095;
    public static final int abc_activitychooserview_choose_application = 2131886096;
    /**
     * Initialized fields are constant variables: javac copies each literal into the classes that
     * read it, so changing a value here reaches them only after they are recompiled.
     */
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
     * Without an initializer this is not a constant variable, so readers fetch it at run time, and
     * it cannot serve as a switch case label or annotation value.
     */
    public static final int adjust_height_recover;

    /**
     * The four ai_permission names take consecutive values 2131886271 to 2131886274.
     */
    public static final int ai_permission_core_detail = 2131886271;

    public static final int ai_permission_refuse_suffix = 2131886272;

    public static final int ai_permission_sd_detail = 2131886273;

    public static final int ai_permission_title = 2131886274;

    /**
     * app_name (2131886287) precedes appbar_scrolling_view_behavior (2131886308) because
     * underscore sorts before the letter b.
     */
    public static final int app_name = 2131886287;

    public static final int appbar_scrolling_view_behavior = 2131886308;

    public static final int bottom_sheet_behavior = 2131886490;

    public static final int bottomsheet_action_expand_halfway = 2131886491;

    public static final int bt_cancel = 2131886501;

    /**
     * Its value 2131886515, set in the static block, still falls between bt_cancel's 2131886501
     * and bt_next's 2131886526, keeping the rising order.
     */
    public static final int bt_finish;

    public static final int bt_next = 2131886526;

    public static final int bt_search = 2131886537;

    /**
     * The three character_counter names hold consecutive values 2131886581 to 2131886583.
     */
    public static final int character_counter_content_description = 2131886581;

    public static final int character_counter_overflowed_content_description = 2131886582;

    public static final int character_counter_pattern = 2131886583;

    public static final int chip_text = 2131886586;

    public static final int clear_text_end_icon_content_description = 2131886616;

    /**
     * Gaps between neighbors vary, 2131886586 to 2131886616 to 2131886986 here, so one constant
     * cannot be derived from another by a fixed offset.
     */
    public static final int empty = 2131886986;

    public static final int error_icon_content_description = 2131887004;

    public static final int exposed_dropdown_menu_content_description = 2131887045;

    /**
     * Both fab_transformation names continue straight on from
     * exposed_dropdown_menu_content_description, giving three consecutive values, 2131887045 to
     * 2131887047.
     */
    public static final int fab_transformation_scrim_behavior = 2131887046;

    public static final int fab_transformation_sheet_behavior = 2131887047;

    public static final int front_type_weburl = 2131887201;

    public static final int guid_location_permission_allow = 2131887238;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887272;

    /**
     * The four hint_ names are consecutive, 2131887275 to 2131887278, three above
     * hide_bottom_view_on_scroll_behavior's 2131887272.
     */
    public static final int hint_front_type_weburl = 2131887275;

    public static final int hint_input = 2131887276;

    public static final int hint_keypoint = 2131887277;

    public static final int hint_search = 2131887278;

    public static final int icon_content_description = 2131887307;

    public static final int input = 2131887370;

    public static final int item_view_role_description = 2131887438;

    public static final int keypoint = 2131887447;

    public static final int location_permission_refuse_suffix = 2131887542;

    /**
     * The four logo_permission_guide names run without gaps from 2131887558 to 2131887561.
     */
    public static final int logo_permission_guide_allciku = 2131887558;

    public static final int logo_permission_guide_button = 2131887559;

    public static final int logo_permission_guide_contactciku = 2131887560;

    public static final int logo_permission_guide_localciku = 2131887561;

    /**
     * The six clock, hour and minute names span 2131887577 to 2131887582; the slider pair resumes
     * at 2131887589, skipping six values.
     */
    public static final int material_clock_display_divider = 2131887577;

    public static final int material_clock_toggle_content_description = 2131887578;

    public static final int material_hour_selection = 2131887579;

    public static final int material_hour_suffix = 2131887580;

    public static final int material_minute_selection = 2131887581;

    public static final int material_minute_suffix = 2131887582;

    public static final int material_slider_range_end = 2131887589;

    public static final int material_slider_range_start = 2131887590;

    /**
     * The seven material_timepicker names continue unbroken from the slider pair, 2131887591 to
     * 2131887597.
     */
    public static final int material_timepicker_am = 2131887591;

    public static final int material_timepicker_clock_mode_description = 2131887592;

    public static final int material_timepicker_hour = 2131887593;

    public static final int material_timepicker_minute = 2131887594;

    public static final int material_timepicker_pm = 2131887595;

    public static final int material_timepicker_select_time = 2131887596;

    public static final int material_timepicker_text_input_mode_description = 2131887597;

    /**
     * Every mtrl_ name sits in one gap-free run of 35 values, 2131887779 to 2131887813.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887779;

    public static final int mtrl_chip_close_icon_content_description = 2131887780;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131887781;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131887782;

    public static final int mtrl_picker_a11y_next_month = 2131887783;

    public static final int mtrl_picker_a11y_prev_month = 2131887784;

    public static final int mtrl_picker_announce_current_selection = 2131887785;

    public static final int mtrl_picker_cancel = 2131887786;

    public static final int mtrl_picker_confirm = 2131887787;

    public static final int mtrl_picker_date_header_selected = 2131887788;

    public static final int mtrl_picker_date_header_title = 2131887789;

    public static final int mtrl_picker_date_header_unselected = 2131887790;

    public static final int mtrl_picker_day_of_week_column_header = 2131887791;

    public static final int mtrl_picker_invalid_format = 2131887792;

    public static final int mtrl_picker_invalid_format_example = 2131887793;

    public static final int mtrl_picker_invalid_format_use = 2131887794;

    public static final int mtrl_picker_invalid_range = 2131887795;

    public static final int mtrl_picker_navigate_to_year_description = 2131887796;

    public static final int mtrl_picker_out_of_range = 2131887797;

    public static final int mtrl_picker_range_header_only_end_selected = 2131887798;

    public static final int mtrl_picker_range_header_only_start_selected = 2131887799;

    public static final int mtrl_picker_range_header_selected = 2131887800;

    public static final int mtrl_picker_range_header_title = 2131887801;

    public static final int mtrl_picker_range_header_unselected = 2131887802;

    public static final int mtrl_picker_save = 2131887803;

    public static final int mtrl_picker_text_input_date_hint = 2131887804;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887805;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887806;

    public static final int mtrl_picker_text_input_day_abbr = 2131887807;

    public static final int mtrl_picker_text_input_month_abbr = 2131887808;

    public static final int mtrl_picker_text_input_year_abbr = 2131887809;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887810;

    public static final int mtrl_picker_toggle_to_day_selection = 2131887811;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887812;

    public static final int mtrl_picker_toggle_to_year_selection = 2131887813;

    public static final int no_support_platform = 2131887872;

    /**
     * password_toggle_content_description stands alone; the four path_ names that follow take
     * consecutive values 2131888099 to 2131888102.
     */
    public static final int password_toggle_content_description = 2131888093;

    public static final int path_password_eye = 2131888099;

    public static final int path_password_eye_mask_strike_through = 2131888100;

    public static final int path_password_eye_mask_visible = 2131888101;

    public static final int path_password_strike_through = 2131888102;

    /**
     * The first 26 permission_ names, through permission_core_detail, run unbroken from 2131888127
     * to 2131888152.
     */
    public static final int permission_agree = 2131888127;

    public static final int permission_audio_hint = 2131888128;

    public static final int permission_board_goto = 2131888129;

    public static final int permission_board_noti_all = 2131888130;

    public static final int permission_board_noti_contact = 2131888131;

    public static final int permission_board_noti_location = 2131888132;

    public static final int permission_camera_highlight = 2131888133;

    public static final int permission_camera_hint = 2131888134;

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

    /**
     * The run jumps past 2131888153 and 2131888154, so permission_location_detail is 2131888155,
     * three above permission_core_detail rather than one.
     */
    public static final int permission_location_detail = 2131888155;

    public static final int permission_location_highlight = 2131888156;

    public static final int permission_location_hint = 2131888157;

    public static final int permission_location_title = 2131888158;

    public static final int permission_notification_hint = 2131888159;

    public static final int permission_notifications = 2131888160;

    /**
     * permission_overlayout skips 2131888161, and it starts nine consecutive values ending at
     * 2131888170 with permission_read_medias_hint.
     */
    public static final int permission_overlayout = 2131888162;

    public static final int permission_phone_contact_highlight = 2131888163;

    public static final int permission_phone_detail = 2131888164;

    public static final int permission_phone_state_hint = 2131888165;

    public static final int permission_phone_title = 2131888166;

    public static final int permission_read_audio = 2131888167;

    public static final int permission_read_images = 2131888168;

    public static final int permission_read_medias = 2131888169;

    public static final int permission_read_medias_hint = 2131888170;

    /**
     * permission_read_videos takes 2131888173 after two skipped values; the one further gap comes
     * between permission_reason_phone_contact (2131888179) and permission_reason_sd (2131888181).
     */
    public static final int permission_read_videos = 2131888173;

    public static final int permission_reason_ar = 2131888174;

    public static final int permission_reason_camera = 2131888175;

    public static final int permission_reason_camera_arm64 = 2131888176;

    public static final int permission_reason_location = 2131888177;

    public static final int permission_reason_notification = 2131888178;

    public static final int permission_reason_phone_contact = 2131888179;

    public static final int permission_reason_sd = 2131888181;

    public static final int permission_reason_title_camera = 2131888182;

    public static final int permission_reason_title_voice = 2131888183;

    public static final int permission_reason_topview_title = 2131888184;

    public static final int permission_reason_voice = 2131888185;

    public static final int permission_refuse_suffix = 2131888186;

    /**
     * The permission_sd names through permission_storage_hint are eight consecutive values,
     * 2131888187 to 2131888194; 2131888195 is skipped before permission_title.
     */
    public static final int permission_sd_detail = 2131888187;

    public static final int permission_sd_highlight = 2131888188;

    public static final int permission_sd_title = 2131888189;

    public static final int permission_shortcut_setting = 2131888190;

    public static final int permission_sms = 2131888191;

    public static final int permission_sms_hint = 2131888192;

    public static final int permission_start_ime = 2131888193;

    public static final int permission_storage_hint = 2131888194;

    /**
     * The last six permission_ names are consecutive, 2131888196 to 2131888201. Across all 68
     * permission_ names the span of 75 values has seven skipped.
     */
    public static final int permission_title = 2131888196;

    public static final int permission_title2 = 2131888197;

    public static final int permission_to_settings = 2131888198;

    public static final int permission_voice_detail = 2131888199;

    public static final int permission_voice_highlight = 2131888200;

    public static final int permission_voice_title = 2131888201;

    /**
     * qq_friend sits 677 above permission_voice_title (2131888878 − 2131888201), the widest step
     * in the permission area.
     */
    public static final int qq_friend = 2131888878;

    public static final int save = 2131889053;

    public static final int scroll_hint = 2131889071;

    /**
     * Although adjacent by name, search_image_save_fail and search_image_save_ok differ by two;
     * search_menu_title follows at 2131889116.
     */
    public static final int search_image_save_fail = 2131889113;

    public static final int search_image_save_ok = 2131889115;

    public static final int search_menu_title = 2131889116;

    public static final int share_chooser_title = 2131889351;

    public static final int share_more = 2131889361;

    public static final int share_to_title = 2131889372;

    public static final int space_hint_1 = 2131889602;

    /**
     * The start_download pair is consecutive, 2131889612 and 2131889613, and
     * status_bar_notification_info_overflow follows three later.
     */
    public static final int start_download_prefix = 2131889612;

    public static final int start_download_suffix = 2131889613;

    public static final int status_bar_notification_info_overflow = 2131889616;

    /**
     * wechat and wechat_moment are consecutive, while wechatsdk_app_id and wechatsdk_debug_app_id
     * each skip one value, landing on 2131890199 and 2131890201.
     */
    public static final int wechat = 2131890196;

    public static final int wechat_moment = 2131890197;

    public static final int wechatsdk_app_id = 2131890199;

    public static final int wechatsdk_debug_app_id = 2131890201;

    public static final int weibo = 2131890204;

    public static final int write_hint = 2131890218;

    static {
        // The static block runs once at class initialization, which any outside read of these
        // blank finals triggers first, so readers see these values and never the default 0.
        adjust_height_recover = 2131886251;
        bt_finish = 2131886515;
    }
}
