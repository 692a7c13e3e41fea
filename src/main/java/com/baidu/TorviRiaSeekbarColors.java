/*
 * Holds int constants named for seekbar colors. They are grouped by part (track gradient,
 * background, progress, thumb, tick mark, border strokes and shadow, toast) and by suffixes such
 * as rom13_5 or vos5_0. Every field is public static final with a literal value, so javac inlines
 * each value into the classes that read it. A changed value only reaches code that is recompiled
 * against this class. The values rise with the alphabetical order of the names.
 */
package com.baidu;

public final class TorviRiaSeekbarColors {

    /**
     * This lowercase "startcolor" name and the camel-case "startColor" rom13_5 entry further down
     * are separate fields with different values, so pick by exact name.
     */
    public static final int torviria_color_track_gradient_startcolor_rom13_5 = 2131100516;
    public static final int torviria_control_highlight_material = 2131100517;
    public static final int torviria_seekbar_background_color_vos_5 = 2131100579;
    public static final int torviria_seekbar_border_inner_shadow_color = 2131100580;
    /**
     * Border strokes come in matching bright and dark sets of three, side1 to side3, each with its
     * own value.
     */
    public static final int torviria_seekbar_border_inner_stroke_color_bright_side1 = 2131100581;
    public static final int torviria_seekbar_border_inner_stroke_color_bright_side2 = 2131100582;
    public static final int torviria_seekbar_border_inner_stroke_color_bright_side3 = 2131100583;
    public static final int torviria_seekbar_border_inner_stroke_color_dark_side1 = 2131100584;
    public static final int torviria_seekbar_border_inner_stroke_color_dark_side2 = 2131100585;
    public static final int torviria_seekbar_border_inner_stroke_color_dark_side3 = 2131100586;
    public static final int torviria_seekbar_border_internal_highlight_color = 2131100587;
    public static final int torviria_seekbar_color_seekbar_background_rom13_5 = 2131100588;
    public static final int torviria_seekbar_color_seekbar_background_vos5_0 = 2131100589;
    public static final int torviria_seekbar_color_seekbar_progress_rom13_5 = 2131100590;
    public static final int torviria_seekbar_color_seekbar_progress_vos5_0 = 2131100591;
    /**
     * The seekbar_color_seekbar_thumb group has entries only for rom13_5, rom16_0 and vos7_0.
     */
    public static final int torviria_seekbar_color_seekbar_thumb_rom13_5 = 2131100592;
    public static final int torviria_seekbar_color_seekbar_thumb_rom16_0 = 2131100593;
    public static final int torviria_seekbar_color_seekbar_thumb_vos7_0 = 2131100594;
    public static final int torviria_seekbar_color_seekbar_tick_mark_rom13_5 = 2131100595;
    public static final int torviria_seekbar_color_seekbar_tick_mark_vos5_0 = 2131100596;
    public static final int torviria_seekbar_color_seekbar_tick_mark_vos6_0 = 2131100597;
    public static final int torviria_seekbar_progress_background_color_vos6_0 = 2131100598;
    public static final int torviria_seekbar_progress_color_vos6_0 = 2131100599;
    public static final int torviria_seekbar_progress_color_vos7_0 = 2131100600;
    public static final int torviria_seekbar_progress_horizontal_second_color_rom13_5 = 2131100601;
    public static final int torviria_seekbar_progress_horizontal_second_color_rom15_0 = 2131100602;
    public static final int torviria_seekbar_strokecolor_seekbar_thumb_rom13_5 = 2131100603;
    public static final int torviria_seekbar_thumb_and_progress_color_vos5_0 = 2131100604;
    public static final int torviria_seekbar_thumb_color_rom13_5 = 2131100605;
    public static final int torviria_seekbar_thumb_color_vos6_0 = 2131100606;
    /**
     * End and start gradient colors cover the same six suffixes (rom13_5, rom15_0, rom16_0,
     * vos5_0, vos6_0, vos7_0), and together they form one consecutive run of values.
     */
    public static final int torviria_seekbar_track_gradient_endColor_rom13_5 = 2131100607;
    public static final int torviria_seekbar_track_gradient_endColor_rom15_0 = 2131100608;
    public static final int torviria_seekbar_track_gradient_endColor_rom16_0 = 2131100609;
    public static final int torviria_seekbar_track_gradient_endColor_vos5_0 = 2131100610;
    public static final int torviria_seekbar_track_gradient_endColor_vos6_0 = 2131100611;
    public static final int torviria_seekbar_track_gradient_endColor_vos7_0 = 2131100612;
    public static final int torviria_seekbar_track_gradient_startColor_rom13_5 = 2131100613;
    public static final int torviria_seekbar_track_gradient_startColor_rom15_0 = 2131100614;
    public static final int torviria_seekbar_track_gradient_startColor_rom16_0 = 2131100615;
    public static final int torviria_seekbar_track_gradient_startColor_vos5_0 = 2131100616;
    public static final int torviria_seekbar_track_gradient_startColor_vos6_0 = 2131100617;
    public static final int torviria_seekbar_track_gradient_startColor_vos7_0 = 2131100618;
    public static final int torviria_vigour_white_disabled_material = 2131100775;
    /**
     * The rom14_0 suffix appears only on this toast entry.
     */
    public static final int torviria_vseekbar_toast_color_rom14_0 = 2131100870;
    public static final int torviria_vseekbar_toast_color_rom15_0 = 2131100871;
}
