/*
 * Maps names to fixed int ids, one public static final field each, inside a single final class
 * with no methods and no instance state. Most fields are compile-time constants, so javac copies
 * their values into any class that reads them, and a changed value reaches a caller only when that
 * caller is recompiled. Six fields are blank finals assigned in the static block, so reading one
 * is an ordinary static read that first loads and initializes this class. Values run from
 * 2131886084 to 2131890225, and each is distinct and larger than the field declared before it,
 * with gaps between many neighbours.
 */
package com.baidu;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, so instances can still be made, but they carry nothing because every member is
 * static. Callers read the fields through the class name.
 */
public final class StringResourceIds2 {
    /**
     * Lowest value in the class. The three Pull_To_Refresh ids run 2131886084 to 2131886086, and
     * the next field starts at 2131886091, so 2131886087 through 2131886090 belong to no field
     * here. These capitalised names come first because declaration order follows value and these
     * values are the smallest.
     */
    public static final int Pull_To_Refresh_Pull = 2131886084;
    public static final int Pull_To_Refresh_Refreshing = 2131886085;
    public static final int Pull_To_Refresh_Release = 2131886086;
    /**
     * The abc_ run is 27 fields with no gap, from 2131886091 up to 2131886117, each one above the
     * last. Stepping through them by adding one stays inside this run. One step past
     * abc_toolbar_collapse_description lands on 2131886118, which no field holds.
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
     * Jumps from 2131886117 to 2131886171, a gap of 54, so account_switch stands alone between the
     * abc_ and action_button_ runs.
     */
    public static final int account_switch = 2131886171;
    /**
     * The action_button_ ids fill 2131886190 to 2131886210 without a hole, 21 fields. Their
     * alphabetical order and their numeric order agree throughout the block: pay comes before
     * pay2, and unlock_share comes before unlock_skin because 'h' sorts before 'k'.
     */
    public static final int action_button_added = 2131886190;
    public static final int action_button_download = 2131886191;
    public static final int action_button_free = 2131886192;
    public static final int action_button_free_download = 2131886193;
    public static final int action_button_free_download_price = 2131886194;
    public static final int action_button_free_launch = 2131886195;
    public static final int action_button_in_use = 2131886196;
    public static final int action_button_launch = 2131886197;
    public static final int action_button_launch_gold = 2131886198;
    public static final int action_button_pay = 2131886199;
    public static final int action_button_pay2 = 2131886200;
    public static final int action_button_split_unlock_share = 2131886201;
    public static final int action_button_to_use = 2131886202;
    public static final int action_button_unlock_free_by_watch_video = 2131886203;
    public static final int action_button_unlock_free_by_watch_video_with_expire_day = 2131886204;
    public static final int action_button_unlock_share = 2131886205;
    public static final int action_button_unlock_skin_by_watch_video = 2131886206;
    public static final int action_button_unlock_skin_by_watch_video_with_expire_day = 2131886207;
    public static final int action_button_unlock_watch_video = 2131886208;
    public static final int action_button_update = 2131886209;
    public static final int action_button_video_scale_err = 2131886210;
    public static final int activate_count = 2131886216;
    public static final int activate_count_with_expire_day = 2131886217;
    public static final int ad_tag = 2131886233;
    public static final int agree_continue = 2131886253;
    /**
     * The four ai_permission_ ids are consecutive, from 2131886271 to 2131886274. They share
     * suffixes with later permission_ fields such as permission_core_detail and
     * permission_refuse_suffix, but they hold different values.
     */
    public static final int ai_permission_core_detail = 2131886271;
    public static final int ai_permission_refuse_suffix = 2131886272;
    public static final int ai_permission_sd_detail = 2131886273;
    public static final int ai_permission_title = 2131886274;
    /**
     * app_start_download is 2131886293, six above app_name at 2131886287, so the ids between them
     * are used by no field here even though the names are adjacent.
     */
    public static final int app_is_downloading = 2131886285;
    public static final int app_is_installed = 2131886286;
    public static final int app_name = 2131886287;
    public static final int app_start_download = 2131886293;
    public static final int appbar_scrolling_view_behavior = 2131886308;
    /**
     * A gap of 152 opens before this field: appbar_scrolling_view_behavior is 2131886308 and
     * banner_adapter_null_error is 2131886460.
     */
    public static final int banner_adapter_null_error = 2131886460;
    /**
     * bottom_sheet_behavior and shop_bottom_sheet_behavior end in the same words but hold
     * 2131886490 and 2131889376, so a lookup must use the full field name.
     */
    public static final int bottom_sheet_behavior = 2131886490;
    public static final int bottomsheet_action_expand_halfway = 2131886491;
    public static final int browse_browse_open = 2131886492;
    public static final int browse_copy_url = 2131886494;
    public static final int browse_send_page = 2131886495;
    /**
     * The bt_ ids are sparse: eight fields take 2131886501, 504, 505, 510, 525, 526, 535 and 537.
     * Neither the first id nor a count locates the others.
     */
    public static final int bt_cancel = 2131886501;
    public static final int bt_close = 2131886504;
    public static final int bt_confirm = 2131886505;
    public static final int bt_download = 2131886510;
    public static final int bt_new_installing = 2131886525;
    public static final int bt_next = 2131886526;
    public static final int bt_rotate = 2131886535;
    public static final int bt_search = 2131886537;
    /**
     * character_counter_ (2131886581 to 2131886583) and check_now (2131886584) form one unbroken
     * run across two prefixes. chip_text then skips 2131886585 and takes 2131886586.
     */
    public static final int character_counter_content_description = 2131886581;
    public static final int character_counter_overflowed_content_description = 2131886582;
    public static final int character_counter_pattern = 2131886583;
    public static final int check_now = 2131886584;
    public static final int chip_text = 2131886586;
    public static final int clear_text_end_icon_content_description = 2131886616;
    public static final int common_bt_back = 2131886659;
    public static final int continue_watch = 2131886681;
    public static final int continue_watch_video = 2131886682;
    /**
     * Blank final with no initializer; it takes 2131886777 in the static block. Because it is not
     * a constant variable, it cannot label a switch case, javac does not copy it into callers, and
     * reading it forces this class to initialize. Its value still falls between
     * continue_watch_video at 2131886682 and do_download_now at 2131886834, so the ascending order
     * holds.
     */
    public static final int delete_confirm_dialog_confirm;
    public static final int do_download_now = 2131886834;
    public static final int download_right_now = 2131886852;
    /**
     * Another blank final, given 2131886911 in the static block. That value lies between
     * download_right_now at 2131886852 and emoticon_detail_copy_toast at 2131886921.
     */
    public static final int emoticon_collection_delete_dialog_message;
    public static final int emoticon_detail_copy_toast = 2131886921;
    public static final int emoticon_detail_lock_copy_toast = 2131886924;
    public static final int emoticon_locked_alert_dialog_msg = 2131886931;
    public static final int empty = 2131886986;
    public static final int error_icon_content_description = 2131887004;
    /**
     * The four error_text_ ids are consecutive, from 2131887021 to 2131887024.
     */
    public static final int error_text_has_no_permission = 2131887021;
    public static final int error_text_network_not_available = 2131887022;
    public static final int error_text_no_data = 2131887023;
    public static final int error_text_version_no_match = 2131887024;
    /**
     * Eleven consecutive ids, from 2131887037 to 2131887047, span the expired_, explorer_,
     * exposed_ and fab_ prefixes, so a prefix change does not mark where a numeric run ends.
     */
    public static final int expired_days = 2131887037;
    public static final int expired_re_activate = 2131887038;
    public static final int expired_re_activate_in_split = 2131887039;
    public static final int explorer_copy_url_failed = 2131887040;
    public static final int explorer_copy_url_suceesd = 2131887041;
    public static final int explorer_menu_copy_link = 2131887042;
    public static final int explorer_menu_open_url = 2131887043;
    public static final int explorer_menu_save_pic = 2131887044;
    public static final int exposed_dropdown_menu_content_description = 2131887045;
    public static final int fab_transformation_scrim_behavior = 2131887046;
    public static final int fab_transformation_sheet_behavior = 2131887047;
    public static final int first_promotion_tag = 2131887058;
    public static final int font_launching = 2131887092;
    /**
     * Blank final set to 2131887101 in the static block, above font_launching at 2131887092 and
     * below footer_load_more_failed at 2131887127.
     */
    public static final int font_mine_delete_dialog_message;
    public static final int footer_load_more_failed = 2131887127;
    public static final int footer_no_more_data = 2131887128;
    public static final int force_close = 2131887129;
    public static final int front_type_weburl = 2131887201;
    public static final int guid_location_permission_allow = 2131887238;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887272;
    public static final int hint_front_type_weburl = 2131887275;
    public static final int hint_input = 2131887276;
    public static final int hint_keypoint = 2131887277;
    public static final int hint_search = 2131887278;
    public static final int icon_content_description = 2131887307;
    /**
     * The only camelCase name in the class. It still sits before the ime_ fields both by name,
     * since 'A' is character 65 and '_' is 95, and by value, 2131887325 against 2131887327.
     */
    public static final int imeAlertDialogStyleProviderReference = 2131887325;
    /**
     * ime_member_ takes 2131887327 to 2131887336. Then 2131887337 is skipped, ime_shop_ runs
     * 2131887338 to 2131887342, and ime_vip_text skips again to 2131887344.
     */
    public static final int ime_member_btn_default_text_4_ailove = 2131887327;
    public static final int ime_member_btn_default_text_4_default = 2131887328;
    public static final int ime_member_btn_default_text_4_energy = 2131887329;
    public static final int ime_member_btn_default_text_4_subscription = 2131887330;
    public static final int ime_member_default_energy_bought_notice = 2131887331;
    public static final int ime_member_energy_use_rule = 2131887332;
    public static final int ime_member_vip_protocol_tip1 = 2131887333;
    public static final int ime_member_vip_protocol_tip2 = 2131887334;
    public static final int ime_member_vip_protocol_tip3 = 2131887335;
    public static final int ime_member_vip_protocol_title = 2131887336;
    public static final int ime_shop_error_btn_refresh = 2131887338;
    public static final int ime_shop_error_btn_return = 2131887339;
    public static final int ime_shop_mine_delete_select_one_at_least = 2131887340;
    public static final int ime_shop_mine_select_empty = 2131887341;
    public static final int ime_shop_net_error = 2131887342;
    public static final int ime_vip_text = 2131887344;
    public static final int indicator_color_error = 2131887364;
    public static final int input = 2131887370;
    public static final int item_view_role_description = 2131887438;
    public static final int keypoint = 2131887447;
    public static final int language_search_hint = 2131887472;
    public static final int language_search_no_result = 2131887473;
    public static final int list_hint_drag = 2131887518;
    public static final int list_hint_loading = 2131887519;
    public static final int list_hint_release = 2131887520;
    public static final int loading_hint_default = 2131887535;
    public static final int location_permission_refuse_suffix = 2131887542;
    /**
     * The four logo_permission_guide_ ids are consecutive, from 2131887558 to 2131887561. Then
     * 2131887562 goes unused before logout at 2131887563.
     */
    public static final int logo_permission_guide_allciku = 2131887558;
    public static final int logo_permission_guide_button = 2131887559;
    public static final int logo_permission_guide_contactciku = 2131887560;
    public static final int logo_permission_guide_localciku = 2131887561;
    public static final int logout = 2131887563;
    public static final int logout_cancel = 2131887564;
    public static final int logout_confirm = 2131887565;
    /**
     * material_ runs from 2131887577 to 2131887587, skips 2131887588, then resumes at
     * material_slider_range_end with 2131887589 through 2131887597. The skip falls between the
     * easing names and the slider names.
     */
    public static final int material_clock_display_divider = 2131887577;
    public static final int material_clock_toggle_content_description = 2131887578;
    public static final int material_hour_selection = 2131887579;
    public static final int material_hour_suffix = 2131887580;
    public static final int material_minute_selection = 2131887581;
    public static final int material_minute_suffix = 2131887582;
    public static final int material_motion_easing_accelerated = 2131887583;
    public static final int material_motion_easing_decelerated = 2131887584;
    public static final int material_motion_easing_emphasized = 2131887585;
    public static final int material_motion_easing_linear = 2131887586;
    public static final int material_motion_easing_standard = 2131887587;
    /**
     * material_slider_range_end comes before material_slider_range_start both by name and by
     * value, 2131887589 before 2131887590, so the end field holds the smaller number.
     */
    public static final int material_slider_range_end = 2131887589;
    public static final int material_slider_range_start = 2131887590;
    public static final int material_timepicker_am = 2131887591;
    public static final int material_timepicker_clock_mode_description = 2131887592;
    public static final int material_timepicker_hour = 2131887593;
    public static final int material_timepicker_minute = 2131887594;
    public static final int material_timepicker_pm = 2131887595;
    public static final int material_timepicker_select_time = 2131887596;
    public static final int material_timepicker_text_input_mode_description = 2131887597;
    /**
     * module_name is 2131887747, which is 150 above
     * material_timepicker_text_input_mode_description at 2131887597.
     */
    public static final int module_name = 2131887747;
    /**
     * The mtrl_ block is 35 fields with consecutive values, from 2131887779 to 2131887813. Among
     * unbroken runs it is second only to the sailor_ run of 41.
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
    /**
     * net_loading (2131887832), network_nonetwork (2131887837) and network_not_available_try_again
     * (2131887839) are spaced apart, not adjacent.
     */
    public static final int net_loading = 2131887832;
    public static final int network_nonetwork = 2131887837;
    public static final int network_not_available_try_again = 2131887839;
    /**
     * Declaration order follows value, not name. The torviria_ fields come next even though they
     * sort after pack_ and path_ by name, because their values, 2131888065 to 2131888071, fall
     * between this field's 2131887872 and 2131888093.
     */
    public static final int no_support_platform = 2131887872;
    /**
     * The torviria seekbar ids go 2131888065 to 2131888068 and then jump to 2131888070. No field
     * here holds 2131888069, so any lookup by "previous id plus one" would miss.
     */
    public static final int torviria_seekbar_string_percent_rom13_5 = 2131888065;
    public static final int torviria_seekbar_string_selected_rom13_5 = 2131888066;
    public static final int torviria_seekbar_string_slide_description_rom13_5 = 2131888067;
    public static final int torviria_seekbar_string_slide_thumb_rom13_5 = 2131888068;
    /**
     * switched_to_percent_rom13_5 comes before switched_to_rom13_5 because 'p' sorts before 'r'
     * after the shared switched_to_ part, and its value is lower as well. Across all six torviria_
     * fields, value order matches full-name alphabetical order.
     */
    public static final int torviria_seekbar_string_switched_to_percent_rom13_5 = 2131888070;
    public static final int torviria_seekbar_string_switched_to_rom13_5 = 2131888071;
    /**
     * Blank final set in the static block to 2131888076. That is above the last torviria id
     * (2131888071) and below password_toggle_content_description (2131888093).
     */
    public static final int pack_collection_delete_dialog_message;
    /**
     * A gap of 17 separates this field from the blank final declared above it at 2131888076.
     */
    public static final int password_toggle_content_description = 2131888093;
    /**
     * The four path_ ids run from 2131888099 to 2131888102 with no hole.
     */
    public static final int path_password_eye = 2131888099;
    public static final int path_password_eye_mask_strike_through = 2131888100;
    public static final int path_password_eye_mask_visible = 2131888101;
    public static final int path_password_strike_through = 2131888102;
    /**
     * The pay_ ids come in short runs: error messages take 2131888105 to 2131888109 and the login
     * dialog takes 2131888114 to 2131888116. Single ids follow at 2131888118, 2131888120 and
     * 2131888121.
     */
    public static final int pay_error_message_account_expired = 2131888105;
    public static final int pay_error_message_net = 2131888106;
    public static final int pay_error_message_not_login = 2131888107;
    public static final int pay_error_message_price_changed = 2131888108;
    public static final int pay_error_message_risk = 2131888109;
    public static final int pay_login_dialog_negative_btn = 2131888114;
    public static final int pay_login_dialog_positive_btn = 2131888115;
    public static final int pay_login_dialog_title = 2131888116;
    public static final int pay_refresh_confirm_btn = 2131888118;
    public static final int pay_sub_error_code_message = 2131888120;
    public static final int pay_success_message = 2131888121;
    /**
     * permission_ is the largest prefix here: 68 fields spread over 2131888127 to 2131888201. The
     * first 26, up to permission_core_detail at 2131888152, are consecutive. After that, seven ids
     * are skipped: 2131888153, 154, 161, 171, 172, 180 and 195.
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
    public static final int permission_location_detail = 2131888155;
    public static final int permission_location_highlight = 2131888156;
    public static final int permission_location_hint = 2131888157;
    public static final int permission_location_title = 2131888158;
    public static final int permission_notification_hint = 2131888159;
    public static final int permission_notifications = 2131888160;
    public static final int permission_overlayout = 2131888162;
    public static final int permission_phone_contact_highlight = 2131888163;
    public static final int permission_phone_detail = 2131888164;
    public static final int permission_phone_state_hint = 2131888165;
    public static final int permission_phone_title = 2131888166;
    public static final int permission_read_audio = 2131888167;
    public static final int permission_read_images = 2131888168;
    public static final int permission_read_medias = 2131888169;
    public static final int permission_read_medias_hint = 2131888170;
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
    public static final int permission_sd_detail = 2131888187;
    public static final int permission_sd_highlight = 2131888188;
    public static final int permission_sd_title = 2131888189;
    public static final int permission_shortcut_setting = 2131888190;
    public static final int permission_sms = 2131888191;
    public static final int permission_sms_hint = 2131888192;
    public static final int permission_start_ime = 2131888193;
    public static final int permission_storage_hint = 2131888194;
    public static final int permission_title = 2131888196;
    /**
     * permission_title2 sits one above permission_title, 2131888197 after 2131888196.
     */
    public static final int permission_title2 = 2131888197;
    public static final int permission_to_settings = 2131888198;
    public static final int permission_voice_detail = 2131888199;
    public static final int permission_voice_highlight = 2131888200;
    public static final int permission_voice_title = 2131888201;
    /**
     * play_reward_video_unlock_tag (2131888212) and plugin_refresh (2131888226) stand alone
     * between the permission_ block and the largest gap in the class.
     */
    public static final int play_reward_video_unlock_tag = 2131888212;
    public static final int plugin_refresh = 2131888226;
    /**
     * Largest gap in the class: 2131888799 is 573 above plugin_refresh at 2131888226. The three
     * price_ ids that start here are consecutive, from 2131888799 to 2131888801.
     */
    public static final int price_free = 2131888799;
    public static final int price_limited_free = 2131888800;
    public static final int price_task_free = 2131888801;
    public static final int privacy_input_mode_open_function_unavailable = 2131888815;
    /**
     * purchase_account_change is 2131888855, and 2131888856 is skipped before
     * purchase_account_switch. From purchase_goods_btn_text onward the ids run unbroken from
     * 2131888864 to 2131888875, across both goods and vip names.
     */
    public static final int purchase_account_change = 2131888855;
    public static final int purchase_account_switch = 2131888857;
    public static final int purchase_account_switch_cancel = 2131888858;
    public static final int purchase_account_switch_detail = 2131888859;
    public static final int purchase_goods_btn_text = 2131888864;
    public static final int purchase_goods_title_prefix = 2131888865;
    public static final int purchase_goods_type_aiavatar = 2131888866;
    public static final int purchase_goods_type_corpus = 2131888867;
    public static final int purchase_goods_type_emoji = 2131888868;
    public static final int purchase_goods_type_font = 2131888869;
    public static final int purchase_goods_type_skin = 2131888870;
    public static final int purchase_goods_type_wallpaper = 2131888871;
    public static final int purchase_vip_btn_text = 2131888872;
    public static final int purchase_vip_more = 2131888873;
    public static final int purchase_vip_subtitle = 2131888874;
    public static final int purchase_vip_title = 2131888875;
    public static final int qq_friend = 2131888878;
    public static final int remove_advertisement = 2131888918;
    public static final int renew_vip_btn_text = 2131888919;
    /**
     * sailor_ is the longest unbroken run: 41 fields from 2131888934 to 2131888974, each one above
     * the one before. Adding one at a time from sailor_choose_upload reaches
     * sailor_view_certificate after 40 steps without missing a field.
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
    /**
     * sapi_sdk_ ids are grouped with holes at 2131888996, 2131889001, 2131889009 to 2131889012,
     * and 2131889022 to 2131889023. Walking them by increments would hit values that no field
     * holds.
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
    public static final int sapi_sdk_common_loading_timeout = 2131888997;
    public static final int sapi_sdk_common_retry_btn_text = 2131888998;
    public static final int sapi_sdk_dialog_address_hot_item_type_message = 2131888999;
    public static final int sapi_sdk_dialog_address_item_type_message = 2131889000;
    public static final int sapi_sdk_ecommerce_loading_timeout = 2131889002;
    public static final int sapi_sdk_ecommerce_retry_btn_text = 2131889003;
    public static final int sapi_sdk_explain_camera_agree = 2131889004;
    public static final int sapi_sdk_explain_camera_content = 2131889005;
    public static final int sapi_sdk_explain_camera_defuse = 2131889006;
    public static final int sapi_sdk_explain_camera_title = 2131889007;
    public static final int sapi_sdk_face_login_switch_enable = 2131889008;
    public static final int sapi_sdk_login_content_close = 2131889013;
    public static final int sapi_sdk_login_content_des_back = 2131889014;
    public static final int sapi_sdk_sms_get_check_code = 2131889015;
    public static final int sapi_sdk_sms_hint_input_check_code = 2131889016;
    public static final int sapi_sdk_sms_hint_input_phone = 2131889017;
    public static final int sapi_sdk_sms_in_the_login = 2131889018;
    public static final int sapi_sdk_sms_prompt_phone_number_error = 2131889019;
    public static final int sapi_sdk_sms_re_get_check_code = 2131889020;
    public static final int sapi_sdk_sms_second = 2131889021;
    public static final int sapi_sdk_title_account_center = 2131889024;
    public static final int sapi_sdk_title_cert_guardian = 2131889025;
    public static final int sapi_sdk_title_forget_pwd = 2131889026;
    public static final int sapi_sdk_title_login = 2131889027;
    /**
     * Thirteen ids, 2131889028 to 2131889040, lie unused between sapi_sdk_title_login at
     * 2131889027 and this field at 2131889041.
     */
    public static final int sapi_sdk_title_qr_login = 2131889041;
    public static final int sapi_sdk_title_real_name = 2131889042;
    public static final int sapi_sdk_title_register = 2131889043;
    public static final int sapi_sdk_title_sms_login = 2131889044;
    public static final int sapi_sdk_title_switch = 2131889045;
    public static final int sapi_sdk_user_profile_sdcard_unavailable = 2131889046;
    public static final int save = 2131889053;
    public static final int scroll_hint = 2131889071;
    public static final int search_default_placeholder = 2131889076;
    /**
     * The thirteen search_group_title_ ids are consecutive, from 2131889092 to 2131889104.
     * search_hint_from_ then skips 2131889105 and runs from 2131889106 to 2131889108.
     */
    public static final int search_group_title_default = 2131889092;
    public static final int search_group_title_emoticon = 2131889093;
    public static final int search_group_title_emoticon_pack = 2131889094;
    public static final int search_group_title_font = 2131889095;
    public static final int search_group_title_font_highlight = 2131889096;
    public static final int search_group_title_font_recommend = 2131889097;
    public static final int search_group_title_skin = 2131889098;
    public static final int search_group_title_skin_diy = 2131889099;
    public static final int search_group_title_skin_highlight = 2131889100;
    public static final int search_group_title_skin_recommend = 2131889101;
    public static final int search_group_title_sticker = 2131889102;
    public static final int search_group_title_sticker_pack = 2131889103;
    public static final int search_group_title_sticker_pack_expose = 2131889104;
    public static final int search_hint_from_emoticon = 2131889106;
    public static final int search_hint_from_sticker = 2131889107;
    public static final int search_hint_from_sticker_pack = 2131889108;
    public static final int search_image_save_fail = 2131889113;
    /**
     * search_image_save_ok is 2131889115, two above search_image_save_fail at 2131889113, so
     * 2131889114 belongs to no field here.
     */
    public static final int search_image_save_ok = 2131889115;
    public static final int search_menu_title = 2131889116;
    /**
     * Eleven search_recommend_ and search_result_ ids run unbroken from 2131889120 to 2131889130.
     */
    public static final int search_recommend_color_title = 2131889120;
    public static final int search_recommend_history_title = 2131889121;
    public static final int search_recommend_hot_title = 2131889122;
    public static final int search_result_image_feedback = 2131889123;
    public static final int search_result_image_from_search = 2131889124;
    public static final int search_result_load_more = 2131889125;
    public static final int search_result_no_content_des = 2131889126;
    public static final int search_result_open_gallery = 2131889127;
    public static final int search_result_tab_font = 2131889128;
    public static final int search_result_tab_skin = 2131889129;
    public static final int search_result_tab_sticker = 2131889130;
    /**
     * The share_ fields begin after a gap of 220 from search_result_tab_sticker at 2131889130.
     */
    public static final int share_app_not_install = 2131889350;
    public static final int share_chooser_title = 2131889351;
    public static final int share_contribute = 2131889352;
    public static final int share_dialog_default_title = 2131889354;
    public static final int share_dialog_title_send = 2131889355;
    public static final int share_more = 2131889361;
    public static final int share_popup_toast = 2131889364;
    public static final int share_qq = 2131889365;
    public static final int share_qzone = 2131889367;
    public static final int share_to = 2131889370;
    public static final int share_to_title = 2131889372;
    public static final int share_wechat = 2131889373;
    public static final int share_wechat_moments = 2131889374;
    public static final int share_weibo = 2131889375;
    /**
     * Distinct from bottom_sheet_behavior near the top of the class despite the shared suffix.
     * Every value in the class is unique, so no two names resolve to the same id.
     */
    public static final int shop_bottom_sheet_behavior = 2131889376;
    public static final int shop_bt_cancel = 2131889377;
    public static final int shop_cancel = 2131889378;
    public static final int shop_clean_history = 2131889380;
    public static final int shop_delete = 2131889381;
    public static final int shop_delete_history = 2131889382;
    public static final int shop_pay_error_message_cancel = 2131889385;
    public static final int should_watch_video_completely = 2131889398;
    public static final int skin_downloaded = 2131889437;
    /**
     * Blank final given 2131889458 in the static block. That value sits between skin_downloaded at
     * 2131889437 and space_hint_1 at 2131889602.
     */
    public static final int skin_mine_delete_dialog_message;
    public static final int space_hint_1 = 2131889602;
    public static final int srl_component_falsify = 2131889609;
    public static final int srl_content_empty = 2131889610;
    public static final int ssp_countdown_text = 2131889611;
    public static final int start_download_prefix = 2131889612;
    public static final int start_download_suffix = 2131889613;
    public static final int status_bar_notification_info_overflow = 2131889616;
    /**
     * Blank final given 2131889618 in the static block. That is two above
     * status_bar_notification_info_overflow at 2131889616 and below
     * sticker_locked_alert_dialog_msg at 2131889640.
     */
    public static final int sticker_collection_delete_dialog_message;
    public static final int sticker_locked_alert_dialog_msg = 2131889640;
    public static final int sticker_pack_widget_author = 2131889651;
    public static final int sticker_pack_widget_download = 2131889652;
    public static final int super_promotion_card_jump_vip = 2131889702;
    public static final int svip_pur_msg = 2131889703;
    public static final int toast_collect_sticker = 2131889782;
    public static final int tomorrow_expire = 2131889794;
    /**
     * The three vip_action_button_ ids are consecutive, from 2131889961 to 2131889963, and are
     * separate from the action_button_ ids near the start of the class.
     */
    public static final int vip_action_button_click_content = 2131889961;
    public static final int vip_action_button_content = 2131889962;
    public static final int vip_action_button_jump_vip = 2131889963;
    /**
     * A gap of 233 precedes this field, from vip_action_button_jump_vip at 2131889963 to
     * 2131890196.
     */
    public static final int wechat = 2131890196;
    public static final int wechat_moment = 2131890197;
    /**
     * wechatsdk_app_id and wechatsdk_debug_app_id hold 2131890199 and 2131890201, with 2131890200
     * skipped. Like every other field, each holds an int id.
     */
    public static final int wechatsdk_app_id = 2131890199;
    public static final int wechatsdk_debug_app_id = 2131890201;
    public static final int weibo = 2131890204;
    public static final int write_hint = 2131890218;
    /**
     * The two zeus_popup_ ids hold the highest values, 2131890224 and 2131890225. The whole range
     * spans 4141, and the top value is 15593422 below Integer.MAX_VALUE, so adding a small offset
     * to any id here cannot overflow an int.
     */
    public static final int zeus_popup_not_support_protocol_end = 2131890224;
    public static final int zeus_popup_not_support_protocol_start = 2131890225;

    static {
        // Runs once, when the class is initialized, and gives each of the six blank finals its
        // only value. Java requires every blank static final to be definitely assigned exactly
        // once here, so removing a line or assigning a field twice fails compilation. None of the
        // six reads another, so the order of these lines does not change any result.
        delete_confirm_dialog_confirm = 2131886777;
        emoticon_collection_delete_dialog_message = 2131886911;
        font_mine_delete_dialog_message = 2131887101;
        pack_collection_delete_dialog_message = 2131888076;
        skin_mine_delete_dialog_message = 2131889458;
        // 2131889618 leaves 2131889617 unused, between status_bar_notification_info_overflow and
        // this field.
        sticker_collection_delete_dialog_message = 2131889618;
    }
}
