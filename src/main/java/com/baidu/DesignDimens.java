/*
 * Declares public static final int constants and nothing else; no value is computed, each is a
 * literal.
 */
package com.baidu;

public final class DesignDimens {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    /**
     * Left blank here and assigned in the static block, so unlike the fields with initializers
     * this is not a compile-time constant: other classes read it when they run instead of copying
     * the number in, and it cannot be used as a switch case label.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 2131427332;
    public static final int cancel_button_image_alpha = 2131427333;
    public static final int config_tooltipAnimTime = 2131427383;
    public static final int design_snackbar_text_max_lines = 2131427387;
    public static final int design_tab_indicator_anim_duration_ms = 2131427388;
    public static final int hide_password_duration = 2131427390;
    public static final int material_motion_duration_long_1 = 2131427392;
    public static final int material_motion_duration_long_2 = 2131427393;
    public static final int material_motion_duration_medium_1 = 2131427394;
    public static final int material_motion_duration_medium_2 = 2131427395;
    public static final int material_motion_duration_short_1 = 2131427396;
    public static final int material_motion_duration_short_2 = 2131427397;
    public static final int material_motion_path = 2131427398;
    public static final int mtrl_badge_max_character_count = 2131427400;
    public static final int mtrl_btn_anim_delay_ms = 2131427401;
    public static final int mtrl_btn_anim_duration_ms = 2131427402;
    public static final int mtrl_calendar_header_orientation = 2131427403;
    public static final int mtrl_calendar_selection_text_lines = 2131427404;
    /**
     * Also blank and set in the static block, with the same limits as
     * app_bar_elevation_anim_duration.
     */
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = 2131427406;
    public static final int mtrl_card_anim_duration_ms = 2131427407;
    public static final int mtrl_chip_anim_duration = 2131427408;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427409;
    public static final int show_password_duration = 2131427429;
    public static final int status_bar_notification_info_maxnum = 2131427430;

    static {
        // Runs once when the class is initialized; each blank final field must be assigned here
        // exactly once or the class will not compile.
        app_bar_elevation_anim_duration = 2131427331;
        mtrl_calendar_year_selector_span = 2131427405;
    }
}
