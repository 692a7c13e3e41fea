package com.baidu;

/**
 * 整型资源 id
 * */
public final class ResourceIds {

    /**
     * These integer resource ids run upward with gaps, so an id cannot be worked out from a
     * neighbour. Each one must match the id the resource table gives that name. Compare by value
     * and never by position.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427331;
    public static final int bottom_sheet_slide_duration = 2131427332;
    public static final int cancel_button_image_alpha = 2131427333;
    /**
     * This field and the seven others left blank here get their value in the static block, not
     * inline. That makes them ordinary static finals rather than compile-time constants. Callers
     * read them at run time and do not inline them, and none of the eight can be a case label in a
     * switch.
     */
    public static final int config_default_longpress_key_timeout;
    public static final int config_default_sound = 2131427337;
    public static final int config_default_vibration = 2131427338;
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
        // Each blank final must be assigned exactly once in this block or the class will not
        // compile. Keep each value in step with the inline ids around it; for example, 2131427336
        // sits between config_cancel_button_image_alpha's 2131427333 and config_default_sound's
        // 2131427337.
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
    public static final int tag_last_set_fontlevel_curfontlimit = com.baidu.input_vivo.R.id.tag_last_set_fontlevel_curfontlimit;
    public static final int tag_last_set_fontlevel_curtotextsize = com.baidu.input_vivo.R.id.tag_last_set_fontlevel_curtotextsize;

    /**
     * The drawable that the logo's hint shows in the variant keyed by index (21 in ToolbarLogo).
     * The code gives no table from index to drawable: placeholder, every index answers the menu
     * logo's hint drawable.
     */
    public static int resolve(int index) {
        return com.baidu.input_vivo.R.drawable.vivo_permission_menu_logo_hint;
    }
}
