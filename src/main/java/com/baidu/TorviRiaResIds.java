/*
 * Holds fixed integer ids for color entries of progress bars, toggle buttons and a seek bar, as
 * public static final int fields that other code reads by name. Most fields carry literal numbers
 * that rise by one in name order, in three runs. The final two fields instead copy their value
 * from the R.color class of the com.baidu.input_vivo package. Nothing here is computed at run time
 * and no field ever changes, so fields can be read in any order from any thread.
 */
package com.baidu;

/**
 * Final, so it cannot be subclassed; it declares no constructor and every member is static, so
 * callers use TorviRiaResIds.name without an instance.
 */
public final class TorviRiaResIds {
    /**
     * The first run spans 2131100555 through 2131100578: 24 fields, one apart, ordered by name, so
     * circle_color_rom14_0 to rom16_0 take 555, 556 and 557. Because the initializer is a literal,
     * each field is a compile-time constant that javac copies into any class reading it, so a
     * changed number here reaches those classes only after they are recompiled too.
     */
    public static final int torviria_progressbar_circle_color_rom14_0 = 2131100555;
    public static final int torviria_progressbar_circle_color_rom15_0 = 2131100556;
    public static final int torviria_progressbar_circle_color_rom16_0 = 2131100557;
    public static final int torviria_progressbar_circle_color_vos7_0 = 2131100558;
    /**
     * The two color_ entries end in a rom12 tag, unlike the rom13_5 and later tags used elsewhere;
     * name order alone places them here, after circle_color and before horizontal.
     */
    public static final int torviria_progressbar_color_internet_center_light_rom12 = 2131100559;
    public static final int torviria_progressbar_color_progressbar_bottom_light_rom12 = 2131100560;
    /**
     * Horizontal background has six tagged variants, 2131100561 to 2131100566, while the
     * horizontal progress and second groups that follow have four each. Not every tag exists for
     * every part, so a caller asking for a missing combination has no field to use.
     */
    public static final int torviria_progressbar_horizontal_background_rom13_5 = 2131100561;
    public static final int torviria_progressbar_horizontal_background_rom14_0 = 2131100562;
    public static final int torviria_progressbar_horizontal_background_rom15_0 = 2131100563;
    public static final int torviria_progressbar_horizontal_background_rom16_0 = 2131100564;
    public static final int torviria_progressbar_horizontal_background_vos4_0 = 2131100565;
    public static final int torviria_progressbar_horizontal_background_vos7_0 = 2131100566;
    public static final int torviria_progressbar_horizontal_progress_rom13_5 = 2131100567;
    public static final int torviria_progressbar_horizontal_progress_rom15_0 = 2131100568;
    public static final int torviria_progressbar_horizontal_progress_vos4_0 = 2131100569;
    public static final int torviria_progressbar_horizontal_progress_vos7_0 = 2131100570;
    public static final int torviria_progressbar_horizontal_second_color_rom13_5 = 2131100571;
    public static final int torviria_progressbar_horizontal_second_color_rom15_0 = 2131100572;
    public static final int torviria_progressbar_horizontal_second_color_vos7_0 = 2131100573;
    public static final int torviria_progressbar_horizontal_second_vos4_0 = 2131100574;
    public static final int torviria_progressbar_point_color_rom14_0 = 2131100575;
    public static final int torviria_progressbar_point_color_rom15_0 = 2131100576;
    public static final int torviria_progressbar_point_color_rom16_0 = 2131100577;
    public static final int torviria_progressbar_point_color_vos7_0 = 2131100578;
    /**
     * The second run starts at 2131100674, 96 above the first run's last value of 2131100578, so
     * 2131100579 to 2131100673 are unused by this class. It continues without a gap to 2131100746.
     */
    public static final int torviria_vcomponents_moveboolbutton_bg_beginColor_day_mode_rom14_0 = 2131100674;
    /**
     * Sorting by full name puts this high_contrast_mode vos7_0 entry among the rom14_0 day and
     * night entries, because high_contrast sorts after day_mode and before night_mode.
     */
    public static final int torviria_vcomponents_moveboolbutton_bg_beginColor_high_contrast_mode_vos7_0 = 2131100675;
    public static final int torviria_vcomponents_moveboolbutton_bg_beginColor_night_mode_rom14_0 = 2131100676;
    public static final int torviria_vcomponents_moveboolbutton_bg_beginColor_rom13_5 = 2131100677;
    public static final int torviria_vcomponents_moveboolbutton_bg_beginColor_rom14_0 = 2131100678;
    public static final int torviria_vcomponents_moveboolbutton_bg_beginColor_rom15_0 = 2131100679;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_day_mode_rom14_0 = 2131100680;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_day_mode_rom15_0 = 2131100681;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_night_mode_rom14_0 = 2131100682;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_night_mode_rom15_0 = 2131100683;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_rom13_5 = 2131100684;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_rom14_0 = 2131100685;
    public static final int torviria_vcomponents_moveboolbutton_bg_endColor_rom15_0 = 2131100686;
    /**
     * Only the rom15_0 tag has loading colors for moveboolbutton: three fields, 2131100687 to
     * 2131100689.
     */
    public static final int torviria_vcomponents_moveboolbutton_loading_beginColor_rom15_0 = 2131100687;
    public static final int torviria_vcomponents_moveboolbutton_loading_endColor_rom15_0 = 2131100688;
    public static final int torviria_vcomponents_moveboolbutton_loading_ring_endColor_rom15_0 = 2131100689;
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_day_mode_rom14_0 = 2131100690;
    /**
     * Disable variants exist only with the rom13_5 tag, and only for the ring and thumb begin and
     * end colors.
     */
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_disable_rom13_5 = 2131100691;
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_high_contrast_mode_vos7_0 = 2131100692;
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_night_mode_rom14_0 = 2131100693;
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_rom13_5 = 2131100694;
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_rom14_0 = 2131100695;
    public static final int torviria_vcomponents_moveboolbutton_ring_beginColor_rom15_0 = 2131100696;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_day_mode_rom14_0 = 2131100697;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_day_mode_rom15_0 = 2131100698;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_disable_rom13_5 = 2131100699;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_night_mode_rom14_0 = 2131100700;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_night_mode_rom15_0 = 2131100701;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_rom13_5 = 2131100702;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_rom14_0 = 2131100703;
    public static final int torviria_vcomponents_moveboolbutton_ring_endColor_rom15_0 = 2131100704;
    public static final int torviria_vcomponents_moveboolbutton_thumb_beginColor_day_mode_rom14_0 = 2131100705;
    public static final int torviria_vcomponents_moveboolbutton_thumb_beginColor_disable_rom13_5 = 2131100706;
    public static final int torviria_vcomponents_moveboolbutton_thumb_beginColor_night_mode_rom14_0 = 2131100707;
    public static final int torviria_vcomponents_moveboolbutton_thumb_beginColor_rom13_5 = 2131100708;
    public static final int torviria_vcomponents_moveboolbutton_thumb_beginColor_rom14_0 = 2131100709;
    public static final int torviria_vcomponents_moveboolbutton_thumb_beginColor_rom15_0 = 2131100710;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_day_mode_rom14_0 = 2131100711;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_disable_rom13_5 = 2131100712;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_night_mode_rom14_0 = 2131100713;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_rom13_5 = 2131100714;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_rom14_0 = 2131100715;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_rom15_0 = 2131100716;
    public static final int torviria_vcomponents_moveboolbutton_thumb_endColor_rom16_0 = 2131100717;
    /**
     * The vmoveboolbutton prefix starts a set tagged mainly vos6_0 and vos7_0, numbered straight
     * on from the moveboolbutton set at 2131100718. Each set has its own field list, so a name
     * from one set cannot be turned into the other by changing the tag alone; vmoveboolbutton has
     * no rom14_0 bg field, for example.
     */
    public static final int torviria_vcomponents_vmoveboolbutton_bg_beginColor_day_mode_vos7_0 = 2131100718;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_beginColor_night_mode_vos7_0 = 2131100719;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_beginColor_vos6_0 = 2131100720;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_beginColor_vos7_0 = 2131100721;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_endColor_vos6_0 = 2131100722;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_endColor_vos7_0 = 2131100723;
    /**
     * The three material_color fields carry no version tag; the plain one and its day and night
     * forms take 2131100724, 2131100725 and 2131100726 in name order.
     */
    public static final int torviria_vcomponents_vmoveboolbutton_material_color = 2131100724;
    public static final int torviria_vcomponents_vmoveboolbutton_material_color_day = 2131100725;
    public static final int torviria_vcomponents_vmoveboolbutton_material_color_night = 2131100726;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_beginColor_day_mode_vos6_0 = 2131100727;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_beginColor_night_mode_vos6_0 = 2131100728;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_beginColor_vos6_0 = 2131100729;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_beginColor_vos7_0 = 2131100730;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_endColor_vos6_0 = 2131100731;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_endColor_vos7_0 = 2131100732;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_beginColor_day_mode_vos6_0 = 2131100733;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_beginColor_night_mode_vos6_0 = 2131100734;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_beginColor_vos6_0 = 2131100735;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_beginColor_vos7_0 = 2131100736;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_endColor_day_mode_vos6_0 = 2131100737;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_endColor_night_mode_vos6_0 = 2131100738;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_endColor_vos6_0 = 2131100739;
    public static final int torviria_vcomponents_vmoveboolbutton_thumb_endColor_vos7_0 = 2131100740;
    /**
     * Six vos5moveboolbutton fields, the begin and end colors of bg, ring and thumb, close the
     * second run at 2131100746.
     */
    public static final int torviria_vcomponents_vos5moveboolbutton_bg_beginColor_vos5_0 = 2131100741;
    public static final int torviria_vcomponents_vos5moveboolbutton_bg_endColor_vos5_0 = 2131100742;
    public static final int torviria_vcomponents_vos5moveboolbutton_ring_beginColor_vos5_0 = 2131100743;
    public static final int torviria_vcomponents_vos5moveboolbutton_ring_endColor_vos5_0 = 2131100744;
    public static final int torviria_vcomponents_vos5moveboolbutton_thumb_beginColor_vos5_0 = 2131100745;
    public static final int torviria_vcomponents_vos5moveboolbutton_thumb_endColor_vos5_0 = 2131100746;
    /**
     * The third run starts at 2131100816, 70 above 2131100746, and runs without a gap through the
     * vprogressbar entries to 2131100827. These vmoveboolbutton fields use lower-case begin_color
     * and end_color, so they are names separate from the beginColor ones above, even with the same
     * rom13_5 tag.
     */
    public static final int torviria_vmoveboolbutton_bg_begin_color_rom13_5 = 2131100816;
    public static final int torviria_vmoveboolbutton_bg_end_color_rom13_5 = 2131100817;
    /**
     * Of the globaltheme loading colors, only rom14_0 and vos5_0 have a field, at 2131100818 and
     * 2131100819.
     */
    public static final int torviria_vmoveboolbutton_globaltheme_loadingColor_rom14_0 = 2131100818;
    public static final int torviria_vmoveboolbutton_globaltheme_loadingColor_vos5_0 = 2131100819;
    public static final int torviria_vmoveboolbutton_ring_begin_color_rom13_5 = 2131100820;
    public static final int torviria_vmoveboolbutton_ring_end_color_rom13_5 = 2131100821;
    public static final int torviria_vmoveboolbutton_thumb_begin_color_rom13_5 = 2131100822;
    public static final int torviria_vmoveboolbutton_thumb_end_color_rom13_5 = 2131100823;
    /**
     * The vprogressbar entries use only the fos14_0 suffix. They are a separate set from the
     * torviria_progressbar ids at the top of the class, even though the part names match.
     */
    public static final int torviria_vprogressbar_circle_color_fos14_0 = 2131100824;
    /**
     * Follows straight after the circle color at 2131100824, so the four vprogressbar fields hold
     * 2131100824 to 2131100827.
     */
    public static final int torviria_vprogressbar_horizontal_background_fos14_0 = 2131100825;
    public static final int torviria_vprogressbar_horizontal_progress_fos14_0 = 2131100826;
    public static final int torviria_vprogressbar_horizontal_second_fos14_0 = 2131100827;

    /** Seek bar thumb fill and its outline; no fixed number in the code. */
    public static final int torviria_seekbar_color_seekbar_thumb_rom16_0 = com.baidu.input_vivo.R.color.torviria_seekbar_color_seekbar_thumb_rom16_0;
    /**
     * Like the field above, its value comes from the R.color class rather than a literal. It is
     * therefore a compile-time constant only if that R field is one itself, and a change there
     * alters this field with no edit to this file.
     */
    public static final int torviria_seekbar_track_gradient_endColor_rom13_5 = com.baidu.input_vivo.R.color.torviria_seekbar_track_gradient_endColor_rom13_5;
}
