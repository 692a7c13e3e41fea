/*
 * Holds integer resource ids as public static final int fields. The literal-valued ones are
 * compile-time constants, so code using them embeds the numbers when it is compiled and must be
 * recompiled when a value here changes. Because they are literals rather than references to R,
 * they do not follow ids reassigned by a later resource build. The eight fields assigned in the
 * static block and the three tag fields are read at run time.
 */
package com.baidu;

/**
 * 整型资源 id
 * */
public final class ResourceIds {

    /**
     * Within this first group, values rise in declaration order, the static-block fields included,
     * and some numbers are skipped, such as 2131427330.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427331;
    public static final int bottom_sheet_slide_duration = 2131427332;
    public static final int cancel_button_image_alpha = 2131427333;
    /**
     * This field has no initializer; the static block gives it 2131427336, which fits between its
     * neighbours 2131427333 and 2131427337.
     */
    public static final int config_default_longpress_key_timeout;
    public static final int config_default_sound = 2131427337;
    public static final int config_default_vibration = 2131427338;
    /**
     * This field and the three after it are also filled in by the static block, with 2131427339 to
     * 2131427342 in order.
     */
    public static final int config_delay_in_milliseconds_to_update_old_suggestions;
    public static final int config_delay_in_milliseconds_to_update_shift_state;
    public static final int config_delay_in_milliseconds_to_update_suggestions;
    public static final int config_double_space_period_timeout;
    public static final int config_emoji_keyboard_max_page_key_count = 2131427343;
    public static final int config_gesture_dynamic_threshold_decay_duration = 2131427344;
    public static final int config_gesture_dynamic_time_threshold_from = 2131427345;
    public static final int config_gesture_dynamic_time_threshold_to = 2131427346;
    public static final int config_gesture_floating_preview_text_linger_timeout = 2131427347;
    public static final int config_gesture_recognition_minimum_time = 2131427348;
    public static final int config_gesture_recognition_update_time = 2131427349;
    public static final int config_gesture_static_time_threshold_after_fast_typing = 2131427350;
    public static final int config_gesture_trail_body_ratio = 2131427351;
    public static final int config_gesture_trail_fadeout_duration = 2131427352;
    public static final int config_gesture_trail_fadeout_start_delay = 2131427353;
    public static final int config_gesture_trail_max_draw_points = 2131427354;
    public static final int config_gesture_trail_max_interpolation_angular_threshold = 2131427355;
    public static final int config_gesture_trail_max_interpolation_segments = 2131427356;
    public static final int config_gesture_trail_shadow_ratio = 2131427357;
    public static final int config_gesture_trail_update_interval = 2131427358;
    public static final int config_ignore_alt_code_key_timeout = 2131427359;
    /**
     * These three take 2131427360 to 2131427362 from the static block, between 2131427359 and
     * 2131427363.
     */
    public static final int config_key_preview_dismiss_duration;
    public static final int config_key_preview_linger_timeout;
    public static final int config_key_preview_show_up_duration;
    public static final int config_key_repeat_interval = 2131427363;
    public static final int config_key_repeat_start_timeout = 2131427364;
    public static final int config_keyboard_grid_height = 2131427365;
    public static final int config_keyboard_grid_width = 2131427366;
    public static final int config_language_on_spacebar_final_alpha = 2131427367;
    public static final int config_longpress_shift_lock_timeout = 2131427368;
    public static final int config_longpress_timeout_step = 2131427369;
    public static final int config_max_longpress_timeout = 2131427370;
    public static final int config_max_more_keys_column = 2131427371;
    public static final int config_max_more_suggestions_row = 2131427372;
    public static final int config_max_sound = 2131427373;
    public static final int config_max_vibration = 2131427374;
    public static final int config_min_longpress_timeout = 2131427375;
    public static final int config_min_sound = 2131427376;
    public static final int config_min_vibration = 2131427377;
    public static final int config_screen_metrics = 2131427378;
    public static final int config_sliding_key_input_preview_body_ratio = 2131427379;
    public static final int config_sliding_key_input_preview_shadow_ratio = 2131427380;
    public static final int config_sound_step = 2131427381;
    public static final int config_suppress_key_preview_after_batch_input_duration = 2131427382;
    public static final int config_tooltipAnimTime = 2131427383;
    public static final int config_touch_noise_threshold_time = 2131427384;
    public static final int config_vibration_step = 2131427385;
    public static final int default_circle_indicator_orientation = 2131427386;
    public static final int design_snackbar_text_max_lines = 2131427387;
    public static final int design_tab_indicator_anim_duration_ms = 2131427388;
    public static final int hide_password_duration = 2131427390;
    public static final int mtrl_btn_anim_delay_ms = 2131427401;
    public static final int mtrl_btn_anim_duration_ms = 2131427402;
    public static final int mtrl_chip_anim_duration = 2131427408;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427409;
    public static final int show_password_duration = 2131427429;
    public static final int status_bar_notification_info_maxnum = 2131427430;
    public static final int text_decorator_add_to_dictionary_indicator_path_size = 2131427431;
    public static final int text_decorator_hit_area_margin_in_dp = 2131427432;

    static {
        // Runs when the class initializes. The eight fields it assigns are not constant variables,
        // so a switch case label cannot use them and callers read them at run time.
        config_default_longpress_key_timeout = 2131427336;
        config_delay_in_milliseconds_to_update_old_suggestions = 2131427339;
        config_delay_in_milliseconds_to_update_shift_state = 2131427340;
        config_delay_in_milliseconds_to_update_suggestions = 2131427341;
        config_double_space_period_timeout = 2131427342;
        config_key_preview_dismiss_duration = 2131427360;
        config_key_preview_linger_timeout = 2131427361;
        config_key_preview_show_up_duration = 2131427362;
    }

    /** View tags under which the font-size limiter keeps what it last set on a text view. */
    public static final int tag_last_set_fontlevel_curtextsize = com.baidu.input_vivo.R.id.tag_last_set_fontlevel_curtextsize;
    /**
     * The tag values come from R.id when the class loads, so they always match the ids the build
     * assigns.
     */
    public static final int tag_last_set_fontlevel_curfontlimit = com.baidu.input_vivo.R.id.tag_last_set_fontlevel_curfontlimit;
    public static final int tag_last_set_fontlevel_curtotextsize = com.baidu.input_vivo.R.id.tag_last_set_fontlevel_curtotextsize;

    /**
     * The drawable that the logo's hint shows in the variant keyed by index (21 in ToolbarLogo).
     * The code gives no table from index to drawable: placeholder, every index answers the menu
     * logo's hint drawable.
     */
    public static int resolve(int index) {
        // The id is R.drawable.vivo_permission_menu_logo_hint, not this class's literal field
        // permission_menu_logo_hint.
        return com.baidu.input_vivo.R.drawable.vivo_permission_menu_logo_hint;
    }

    /**
     * A second range starts here, and its values rise in declaration order from 2131231218 to
     * 2131234610, all below the first group's values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material = 2131231220;
    public static final int abc_btn_check_material = 2131231221;
    public static final int abc_btn_check_material_anim = 2131231222;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231223;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231224;
    public static final int abc_btn_colored_material = 2131231225;
    public static final int abc_btn_default_mtrl_shape = 2131231226;
    public static final int abc_btn_radio_material = 2131231227;
    public static final int abc_btn_radio_material_anim = 2131231228;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231229;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231230;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231231;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231232;
    public static final int abc_cab_background_internal_bg = 2131231233;
    public static final int abc_cab_background_top_material = 2131231234;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231235;
    public static final int abc_control_background_material = 2131231236;
    public static final int abc_dialog_material_background = 2131231237;
    public static final int abc_edit_text_material = 2131231238;
    public static final int abc_ic_ab_back_material = 2131231239;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231240;
    public static final int abc_ic_clear_material = 2131231241;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231242;
    public static final int abc_ic_go_search_api_material = 2131231243;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231244;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231245;
    public static final int abc_ic_menu_overflow_material = 2131231246;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231247;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231248;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231249;
    public static final int abc_ic_search_api_material = 2131231250;
    public static final int abc_ic_voice_search_api_material = 2131231251;
    public static final int abc_item_background_holo_dark = 2131231252;
    public static final int abc_item_background_holo_light = 2131231253;
    public static final int abc_list_divider_material = 2131231254;
    public static final int abc_list_divider_mtrl_alpha = 2131231255;
    public static final int abc_list_focused_holo = 2131231256;
    public static final int abc_list_longpressed_holo = 2131231257;
    public static final int abc_list_pressed_holo_dark = 2131231258;
    public static final int abc_list_pressed_holo_light = 2131231259;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231260;
    public static final int abc_list_selector_background_transition_holo_light = 2131231261;
    public static final int abc_list_selector_disabled_holo_dark = 2131231262;
    public static final int abc_list_selector_disabled_holo_light = 2131231263;
    public static final int abc_list_selector_holo_dark = 2131231264;
    public static final int abc_list_selector_holo_light = 2131231265;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231266;
    public static final int abc_popup_background_mtrl_mult = 2131231267;
    public static final int abc_ratingbar_indicator_material = 2131231268;
    public static final int abc_ratingbar_material = 2131231269;
    public static final int abc_ratingbar_small_material = 2131231270;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231271;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231272;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231273;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231274;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231275;
    public static final int abc_seekbar_thumb_material = 2131231276;
    public static final int abc_seekbar_tick_mark_material = 2131231277;
    public static final int abc_seekbar_track_material = 2131231278;
    public static final int abc_spinner_mtrl_am_alpha = 2131231279;
    public static final int abc_spinner_textfield_background_material = 2131231280;
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    public static final int abc_vector_test = 2131231296;
    public static final int avd_hide_password = 2131231525;
    public static final int avd_show_password = 2131231526;
    public static final int bg_hard_keyboard_bear_end_menu = 2131231686;
    public static final int bg_hard_keyboard_bear_menu_mid_rotate_180 = 2131231687;
    public static final int bg_hard_keyboard_bear_menu_night_t = 2131231688;
    public static final int bg_hard_keyboard_bear_menu_night_t_rotate_180 = 2131231689;
    public static final int bg_hard_keyboard_bear_mid_menu = 2131231690;
    public static final int bg_hard_keyboard_bear_start_menu = 2131231691;
    public static final int bg_hard_keyboard_bear_top_end_menu = 2131231692;
    public static final int bg_hard_keyboard_bear_top_start_menu = 2131231693;
    public static final int bg_hard_keyboard_default = 2131231694;
    public static final int bg_hard_keyboard_floatlayer_shadow_bottom_radius = 2131231703;
    public static final int bg_hard_keyboard_floatlayer_shadow_top_radius = 2131231704;
    public static final int bg_hard_keyboard_floatlayer_shadow_top_radius_symbol = 2131231705;
    public static final int bg_hard_keyboard_floatlayer_shortcut_remind = 2131231706;
    public static final int bg_hard_keyboard_floatlayer_toast = 2131231707;
    public static final int bg_hard_keyboard_iinputtype_end_menu = 2131231708;
    public static final int bg_hard_keyboard_inputtype_end_menu = 2131231709;
    public static final int bg_hard_keyboard_inputtype_menu = 2131231710;
    public static final int bg_hard_keyboard_inputtype_menu_mid_rotate_180 = 2131231711;
    public static final int bg_hard_keyboard_inputtype_top_end_menu = 2131231712;
    public static final int bg_hard_keyboard_select = 2131231717;
    public static final int bg_hard_keyboard_selector = 2131231718;
    public static final int black_stroke_1dp = 2131231880;
    public static final int btn_checkbox_checked_mtrl = 2131231918;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;
    public static final int btn_checkbox_unchecked_mtrl = 2131231920;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;
    public static final int btn_more_normal = 2131231923;
    public static final int btn_more_pressed = 2131231924;
    public static final int btn_qq_normal = 2131231934;
    public static final int btn_qq_pressed = 2131231935;
    public static final int btn_qq_share = 2131231936;
    public static final int btn_radio_off_mtrl = 2131231939;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;
    public static final int btn_radio_on_mtrl = 2131231943;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;
    public static final int btn_save_local = 2131231945;
    public static final int btn_save_local_normal = 2131231946;
    public static final int btn_save_local_pressed = 2131231947;
    public static final int btn_share_more = 2131231948;
    public static final int btn_weibo_normal = 2131231954;
    public static final int btn_weibo_pressed = 2131231955;
    public static final int btn_weibo_share = 2131231956;
    public static final int btn_weixin_normal = 2131231957;
    public static final int btn_weixin_pressed = 2131231958;
    public static final int btn_weixin_share = 2131231959;
    public static final int cloud_input_permission_first_confirm = 2131232022;
    public static final int cloud_input_permission_warning = 2131232023;
    public static final int design_fab_background = 2131232122;
    public static final int design_ic_visibility = 2131232123;
    public static final int design_ic_visibility_off = 2131232124;
    public static final int design_password_eye = 2131232125;
    public static final int design_snackbar_background = 2131232126;
    public static final int hard_key_feature_background_white_corner_10dp = 2131232589;
    public static final int ic_clock_black_24dp = 2131232659;
    public static final int ic_easter_egg_close = 2131232670;
    public static final int ic_keyboard_black_24dp = 2131232696;
    public static final int ic_mtrl_checked_circle = 2131232729;
    public static final int ic_mtrl_chip_checked_black = 2131232730;
    public static final int ic_mtrl_chip_checked_circle = 2131232731;
    public static final int ic_mtrl_chip_close_circle = 2131232732;
    public static final int icon_close = 2131232877;
    public static final int icon_dufault_base = 2131232898;
    public static final int icon_hard_keyboard_bluetooth_tips = 2131232909;
    public static final int icon_hard_keyboard_clipboard = 2131232910;
    public static final int icon_hard_keyboard_emoji = 2131232911;
    public static final int icon_hard_keyboard_floatlayer_close = 2131232912;
    public static final int icon_hard_keyboard_floatlayer_drag = 2131232913;
    public static final int icon_hard_keyboard_inputtype_english = 2131232914;
    public static final int icon_hard_keyboard_inputtype_py = 2131232915;
    public static final int icon_hard_keyboard_inputtype_wubi = 2131232916;
    public static final int icon_hard_keyboard_lazy_phrase = 2131232917;
    public static final int icon_hard_keyboard_setting = 2131232919;
    public static final int icon_hard_keyboard_symbol = 2131232920;
    public static final int icon_permission_contact = 2131232938;
    public static final int icon_permission_location = 2131232939;
    public static final int icon_permission_storage = 2131232940;
    public static final int icon_permission_voice = 2131232941;
    public static final int ime_alert_dialog_bg = 2131232973;
    public static final int ime_alert_dialog_bt_bg = 2131232975;
    public static final int ime_alert_dialog_bt_bg_normal = 2131232976;
    public static final int ime_alert_dialog_bt_bg_pressed = 2131232977;
    public static final int ime_alert_dialog_grey_bt_bg = 2131232978;
    public static final int ime_alert_dialog_grey_bt_bg_normal = 2131232980;
    public static final int ime_alert_dialog_grey_bt_bg_pressed = 2131232982;
    public static final int ime_alert_dialog_item_list_divider = 2131232984;
    public static final int ime_alert_dialog_list_item_background = 2131232986;
    public static final int ime_alert_dialog_mask_bg = 2131232988;
    public static final int iqoo_big_button_bg = 2131233041;
    public static final int iqoo_big_button_bg_1 = 2131233042;
    public static final int material_cursor_drawable = 2131233123;
    public static final int material_ic_calendar_black_24dp = 2131233124;
    public static final int material_ic_clear_black_24dp = 2131233125;
    public static final int material_ic_edit_black_24dp = 2131233126;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233127;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233128;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233129;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233130;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233131;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233132;
    public static final int mod_key1 = 2131233226;
    public static final int mod_key2 = 2131233227;
    public static final int mod_key3 = 2131233228;
    public static final int mtrl_dialog_background = 2131233248;
    public static final int mtrl_dropdown_arrow = 2131233249;
    public static final int mtrl_ic_arrow_drop_down = 2131233250;
    public static final int mtrl_ic_arrow_drop_up = 2131233251;
    public static final int mtrl_ic_cancel = 2131233252;
    public static final int mtrl_ic_error = 2131233253;
    public static final int mtrl_popupmenu_background = 2131233255;
    public static final int mtrl_popupmenu_background_dark = 2131233256;
    public static final int mtrl_tabs_default_indicator = 2131233257;
    public static final int navigation_empty_icon = 2131233271;
    public static final int nex_big_button_bg = 2131233278;
    public static final int nex_big_button_bg_1 = 2131233279;
    public static final int notification_action_background = 2131233292;
    public static final int notification_bg = 2131233293;
    public static final int notification_bg_low = 2131233294;
    public static final int notification_bg_low_normal = 2131233295;
    public static final int notification_bg_low_pressed = 2131233296;
    public static final int notification_bg_normal = 2131233297;
    public static final int notification_bg_normal_pressed = 2131233298;
    public static final int notification_icon_background = 2131233299;
    public static final int notification_template_icon_bg = 2131233300;
    public static final int notification_template_icon_low_bg = 2131233301;
    public static final int notification_tile_bg = 2131233302;
    public static final int notify_panel_notification_icon_bg = 2131233303;
    /**
     * The torviria entries are ordered by value between notify_panel and permission entries, so
     * the order here follows the numbers, not the alphabetical order of the names.
     */
    public static final int torviria_anim_fab_rom14_0 = 2131233358;
    public static final int torviria_dialog_background_rom13_5 = 2131233359;
    public static final int torviria_dialog_scrollbar_vertical_rom13_5 = 2131233360;
    public static final int torviria_seekbar_horizontal_rom13_5 = 2131233364;
    public static final int torviria_seekbar_level_horizontal_light_rom13_5 = 2131233366;
    public static final int torviria_seekbar_level_thumb_rom13_5 = 2131233368;
    public static final int torviria_seekbar_level_tick_mark_rom13_5 = 2131233369;
    public static final int torviria_seekbar_progress_horizontal_light_rom13_5 = 2131233371;
    public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_rom13_5 = 2131233373;
    public static final int torviria_seekbar_thumb_light_rom13_5 = 2131233375;
    public static final int torviria_seekbar_thumb_normal_light_rom13_5 = 2131233376;
    public static final int torviria_seekbar_toast_bg_rom14_0 = 2131233377;
    public static final int torviria_vprogress_light_change_color_rom13_5 = 2131233460;
    public static final int torviria_vprogress_light_rom13_5 = 2131233462;
    public static final int torviria_vprogress_light_v17_change_color_rom13_5 = 2131233463;
    public static final int torviria_vprogress_light_v17_rom13_5 = 2131233464;
    public static final int permission_camera_icon = 2131233577;
    public static final int permission_cloud = 2131233578;
    public static final int permission_contacts_icon = 2131233579;
    public static final int permission_contacts_new_icon = 2131233580;
    public static final int permission_enabled_left_btn = 2131233581;
    public static final int permission_enabled_right_btn = 2131233582;
    public static final int permission_location_icon = 2131233583;
    public static final int permission_location_new_icon = 2131233584;
    public static final int permission_menu_logo_hint = 2131233585;
    public static final int permission_noti_bar_bkg = 2131233586;
    public static final int permission_notification_icon = 2131233587;
    public static final int permission_phone_icon = 2131233589;
    public static final int permission_reason_btn = 2131233591;
    public static final int permission_reason_btn_bg_normal = 2131233592;
    public static final int permission_reason_btn_bg_pressed = 2131233593;
    public static final int permission_reason_topview_bg = 2131233594;
    public static final int permission_refuse_btn_left_normal = 2131233595;
    public static final int permission_refuse_btn_left_pressed = 2131233596;
    public static final int permission_refuse_btn_right_normal = 2131233597;
    public static final int permission_refuse_btn_right_pressed = 2131233598;
    public static final int permission_sd_new_icon = 2131233599;
    public static final int permission_skin_icon = 2131233600;
    public static final int permission_voice_icon = 2131233601;
    public static final int permission_words_icon = 2131233602;
    public static final int round_bg = 2131233697;
    public static final int round_rect_background = 2131233702;
    public static final int scroll = 2131233893;
    public static final int search_share_wx_cycle = 2131233959;
    public static final int shape_round_corner = 2131234005;
    public static final int share_cancel_button = 2131234024;
    public static final int test_custom_background = 2131234230;
    public static final int toast_shape = 2131234268;
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;
    public static final int vigour_alert_dialog_btn_background_cancel = 2131234393;
    public static final int vigour_alert_dialog_btn_background_del = 2131234394;
    public static final int vigour_alert_dialog_btn_background_ok = 2131234395;
    public static final int vigour_alert_dialog_btn_normal_cancel = 2131234396;
    public static final int vigour_alert_dialog_btn_normal_del = 2131234397;
    public static final int vigour_alert_dialog_btn_normal_ok = 2131234398;
    public static final int vigour_alert_dialog_btn_pressed_cancel = 2131234399;
    public static final int vigour_alert_dialog_btn_pressed_del = 2131234400;
    public static final int vigour_alert_dialog_btn_pressed_ok = 2131234401;
    public static final int vigour_btn_hightlight_background = 2131234460;
    public static final int vigour_btn_hightlight_background_normal = 2131234461;
    public static final int vigour_btn_hightlight_background_pressed = 2131234462;
    public static final int vigour_btn_normal_background = 2131234463;
    public static final int vigour_edittext_bold_line_background = 2131234482;
    public static final int vigour_edittext_line_background = 2131234483;
    public static final int vigour_seekbar_displaysize_progressdrawable = 2131234499;
    public static final int vigour_seekbar_fontadapt_progressdrawable = 2131234500;
    public static final int vigour_seekbar_level_horizontal_light = 2131234501;
    public static final int vigour_seekbar_level_horizontal_light_os2_5 = 2131234502;
    public static final int vigour_seekbar_level_thumb_light = 2131234503;
    public static final int vigour_seekbar_level_thumb_normal_light = 2131234504;
    public static final int vigour_seekbar_level_thumb_os25 = 2131234505;
    public static final int vigour_seekbar_level_tick_mark = 2131234506;
    public static final int vigour_seekbar_level_tick_mark_os2_5 = 2131234507;
    public static final int vivo_checked = 2131234528;
    public static final int vivo_unchecked = 2131234562;
    public static final int vivo_vigour_progress_horizontal_background_bg_light = 2131234607;
    public static final int vivo_vigour_progress_horizontal_light = 2131234608;
    public static final int vivo_vigour_progress_horizontal_progress_bg_light = 2131234609;
    public static final int vivo_vigour_progress_horizontal_secondery_bg_light = 2131234610;
}
