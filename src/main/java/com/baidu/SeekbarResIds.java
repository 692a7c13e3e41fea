/*
 * Collects integer Android resource ids as public static final int fields so code can refer to
 * them by name. Fields given a value in their declaration are compile-time constants, which Java
 * copies into each class that uses them; the rest are assigned in the static block, so they are
 * read at run time and cannot serve as switch case labels or annotation values. Values are unique
 * and rise in declaration order.
 */
package com.baidu;

/* Dimension resource ids used by the seek bar widgets. */
public final class SeekbarResIds {
    /**
     * Inline constant: any class using it holds its own copy of the number, so changing it here
     * needs those classes rebuilt.
     */
    public static final int highlight_alpha_material_colored = 2131165728;
    public static final int torviria_abs_seekbar_new_style_toast_min_height = 2131166170;
    /**
     * Declared without a value; as a blank final it must be assigned exactly once in the static
     * block below, or compilation fails.
     */
    public static final int torviria_abs_seekbar_new_style_toast_min_width;
    public static final int torviria_abs_seekbar_new_style_toast_padding_left;
    public static final int torviria_abs_seekbar_new_style_toast_padding_top = 2131166173;
    /**
     * The effect and thumb-effect ids that follow take the consecutive values 2131166764 to
     * 2131166775 from the static block.
     */
    public static final int torviria_seekbar_border_inner_stroke_width;
    public static final int torviria_seekbar_clip_circle_stroke_width;
    public static final int torviria_seekbar_effect_blur_radius;
    public static final int torviria_seekbar_effect_offset_x;
    public static final int torviria_seekbar_effect_offset_y;
    public static final int torviria_seekbar_incremental;
    public static final int torviria_seekbar_thumb_active_effect_blur_radius;
    public static final int torviria_seekbar_thumb_active_effect_offset_x;
    public static final int torviria_seekbar_thumb_active_effect_offset_y;
    public static final int torviria_seekbar_thumb_effect_blur_radius;
    public static final int torviria_seekbar_thumb_effect_offset_x;
    public static final int torviria_seekbar_thumb_effect_offset_y;
    /**
     * seek_bar_padding_left gets 2131167377 in the static block while its three neighbours are
     * inline, so only those three are compile-time constants.
     */
    public static final int seek_bar_padding_left;
    public static final int seek_bar_padding_left_vos5_0 = 2131167378;
    public static final int seek_bar_padding_right = 2131167379;
    public static final int seek_bar_padding_right_vos5_0 = 2131167380;
    public static final int seekbar_effect_min_padding;
    /**
     * In each four-variant size group the rom15_0 entry is set in the static block and the
     * rom16_0, vos6_0 and vos7_0 entries inline; for example seekbar_thumb_inner_end_size_rom15_0
     * is 2131167399 at run time, while its rom16_0 sibling is the constant 2131167400.
     */
    public static final int seekbar_enlarged_thumb_inner_end_size_rom15_0;
    public static final int seekbar_enlarged_thumb_inner_end_size_rom16_0 = 2131167384;
    public static final int seekbar_enlarged_thumb_inner_end_size_vos6_0 = 2131167385;
    public static final int seekbar_enlarged_thumb_inner_end_size_vos7_0 = 2131167386;
    /**
     * The gear, stretch and thumb-exclusion ids run consecutively from 2131167387 to 2131167398,
     * all assigned in the static block.
     */
    public static final int seekbar_gear_width;
    public static final int seekbar_gear_width_vos5;
    public static final int seekbar_left_stretching_height;
    public static final int seekbar_max_stretch_diff_height;
    public static final int seekbar_max_stretch_distance;
    public static final int seekbar_max_stretch_distance_no_icon;
    public static final int seekbar_min_stretch_diff_height;
    public static final int seekbar_right_stretching_height;
    public static final int seekbar_start_end_icon_view_width;
    public static final int seekbar_stretch_view_margin_seekbar;
    public static final int seekbar_stretch_view_margin_start_end;
    public static final int seekbar_thumb_exclusion_max_size;
    public static final int seekbar_thumb_inner_end_size_rom15_0;
    public static final int seekbar_thumb_inner_end_size_rom16_0 = 2131167400;
    public static final int seekbar_thumb_inner_end_size_vos6_0 = 2131167401;
    public static final int seekbar_thumb_inner_end_size_vos7_0 = 2131167402;
    public static final int seekbar_thumb_inner_start_size_rom15_0;
    public static final int seekbar_thumb_inner_start_size_rom16_0 = 2131167404;
    public static final int seekbar_thumb_inner_start_size_vos6_0 = 2131167405;
    public static final int seekbar_thumb_inner_start_size_vos7_0 = 2131167406;
    /**
     * Thumb offset, thumb size and the two toast margins continue the sequence at 2131167407 to
     * 2131167410.
     */
    public static final int seekbar_thumb_offset;
    public static final int seekbar_thumb_size;
    public static final int seekbar_toast_margin_screen;
    public static final int seekbar_toast_margin_screen_in_anchor;
    public static final int v_seekbar_margin_toast;
    /**
     * vigour_ex_seekbar_minHeight is the only inline id in this last group; the other three come
     * from the static block.
     */
    public static final int vigour_ex_seekbar_minHeight = 2131167555;
    public static final int vigour_seekbar_maxHeight;
    public static final int vigour_seekbar_minHeight;
    public static final int vigour_seekbar_thumbOffset;

    static {
        // Runs once when the class is initialized; reading any field assigned here triggers that,
        // while using an inline constant does not.
        torviria_abs_seekbar_new_style_toast_min_width = 2131166171;
        torviria_abs_seekbar_new_style_toast_padding_left = 2131166172;
        torviria_seekbar_border_inner_stroke_width = 2131166764;
        torviria_seekbar_clip_circle_stroke_width = 2131166765;
        torviria_seekbar_effect_blur_radius = 2131166766;
        torviria_seekbar_effect_offset_x = 2131166767;
        torviria_seekbar_effect_offset_y = 2131166768;
        torviria_seekbar_incremental = 2131166769;
        torviria_seekbar_thumb_active_effect_blur_radius = 2131166770;
        torviria_seekbar_thumb_active_effect_offset_x = 2131166771;
        torviria_seekbar_thumb_active_effect_offset_y = 2131166772;
        torviria_seekbar_thumb_effect_blur_radius = 2131166773;
        torviria_seekbar_thumb_effect_offset_x = 2131166774;
        torviria_seekbar_thumb_effect_offset_y = 2131166775;
        seek_bar_padding_left = 2131167377;
        seekbar_effect_min_padding = 2131167382;
        seekbar_enlarged_thumb_inner_end_size_rom15_0 = 2131167383;
        seekbar_gear_width = 2131167387;
        seekbar_gear_width_vos5 = 2131167388;
        seekbar_left_stretching_height = 2131167389;
        seekbar_max_stretch_diff_height = 2131167390;
        seekbar_max_stretch_distance = 2131167391;
        seekbar_max_stretch_distance_no_icon = 2131167392;
        seekbar_min_stretch_diff_height = 2131167393;
        seekbar_right_stretching_height = 2131167394;
        seekbar_start_end_icon_view_width = 2131167395;
        seekbar_stretch_view_margin_seekbar = 2131167396;
        seekbar_stretch_view_margin_start_end = 2131167397;
        seekbar_thumb_exclusion_max_size = 2131167398;
        seekbar_thumb_inner_end_size_rom15_0 = 2131167399;
        seekbar_thumb_inner_start_size_rom15_0 = 2131167403;
        seekbar_thumb_offset = 2131167407;
        seekbar_thumb_size = 2131167408;
        seekbar_toast_margin_screen = 2131167409;
        seekbar_toast_margin_screen_in_anchor = 2131167410;
        v_seekbar_margin_toast = 2131167526;
        vigour_seekbar_maxHeight = 2131167575;
        vigour_seekbar_minHeight = 2131167576;
        vigour_seekbar_thumbOffset = 2131167577;
    }
}
