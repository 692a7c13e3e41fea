/*
 * Holds named int constants, grouped by name prefix, whose values strictly ascend in declaration
 * order. Each field is static final with a constant initializer, so Java inlines the value into
 * every class that reads it; a changed value takes effect in those classes only after they are
 * recompiled as well. The class declares no constructor and no methods, so it acts only as a
 * namespace for the fields.
 */
package com.baidu;

public final class ResourceIds6 {
    /**
     * The two globaltheme entries are adjacent values; the moveboolbutton block that follows
     * starts at a later value.
     */
    public static final int globaltheme_moveboolbutton_bottompadding = 2131165689;
    public static final int globaltheme_moveboolbutton_toppadding = 2131165690;
    /**
     * Several names come in pairs with and without a vos7_0 suffix; each variant is a separate
     * constant with its own value, so code must pick the field that matches its case.
     */
    public static final int moveboolbutton_bg_off_width = 2131165908;
    public static final int moveboolbutton_bg_off_width_vos7_0 = 2131165909;
    public static final int moveboolbutton_bg_on_height = 2131165910;
    public static final int moveboolbutton_bg_on_height_vos7_0 = 2131165911;
    /**
     * Within this block 2131165912 and 2131165914 are skipped, so the values are not contiguous;
     * look entries up by field name, never by offset from a neighbour.
     */
    public static final int moveboolbutton_radius_endX = 2131165913;
    public static final int moveboolbutton_thumb_maxR = 2131165915;
    public static final int moveboolbutton_thumb_minR = 2131165916;
    public static final int moveboolbutton_thumb_off_feedback_radius = 2131165917;
    public static final int moveboolbutton_thumb_on_feedback_radius = 2131165918;
    /**
     * The four torviria_progress entries are consecutive values, one apart.
     */
    public static final int torviria_progress_mtrl_progress_indicator_inset = 2131166673;
    public static final int torviria_progress_mtrl_progress_size = 2131166674;
    public static final int torviria_progress_mtrl_progress_track_thickness = 2131166675;
    public static final int torviria_progress_mtrl_progress_track_trackcorner_radius = 2131166676;
    /**
     * Entries from here to the vos5 group share the torviria_vcomponents_vmoveboolbutton prefix
     * and differ by a trailing suffix such as rom15_0, vos6_0 or vos7_0; their values run from
     * 2131166788 to 2131166821 with no gaps.
     */
    public static final int torviria_vcomponents_vmoveboolbutton_bg_height_rom15_0 = 2131166788;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_height_vos6_0 = 2131166789;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_height_vos7_0 = 2131166790;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_off_height_rom15_0 = 2131166791;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_off_height_vos6_0 = 2131166792;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_off_height_vos7_0 = 2131166793;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_off_line_width_rom15_0 = 2131166794;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_off_line_width_vos6_0 = 2131166795;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_off_line_width_vos7_0 = 2131166796;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_width_rom15_0 = 2131166797;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_width_vos6_0 = 2131166798;
    public static final int torviria_vcomponents_vmoveboolbutton_bg_width_vos7_0 = 2131166799;
    /**
     * Only these diffuse_light entries use a rom16_0 suffix rather than rom15_0.
     */
    public static final int torviria_vcomponents_vmoveboolbutton_diffuse_light_blur_radius_rom16_0 = 2131166800;
    public static final int torviria_vcomponents_vmoveboolbutton_diffuse_light_blur_radius_vos7_0 = 2131166801;
    public static final int torviria_vcomponents_vmoveboolbutton_diffuse_light_offset_xy_rom16_0 = 2131166802;
    public static final int torviria_vcomponents_vmoveboolbutton_diffuse_light_offset_xy_vos7_0 = 2131166803;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_left_rom15_0 = 2131166804;
    /**
     * Each hot_zoon variant sits right after its plain rom15_0 counterpart and carries its own
     * value.
     */
    public static final int torviria_vcomponents_vmoveboolbutton_padding_left_rom15_0_hot_zoon = 2131166805;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_left_vos6_0 = 2131166806;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_left_vos7_0 = 2131166807;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_right_vos7_0 = 2131166808;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_top_rom15_0 = 2131166809;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_top_rom15_0_hot_zoon = 2131166810;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_top_vos6_0 = 2131166811;
    public static final int torviria_vcomponents_vmoveboolbutton_padding_top_vos7_0 = 2131166812;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_line_width_rom15_0 = 2131166813;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_line_width_vos6_0 = 2131166814;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_line_width_vos7_0 = 2131166815;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_off_r_rom15_0 = 2131166816;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_off_r_vos6_0 = 2131166817;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_off_r_vos7_0 = 2131166818;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_on_r_rom15_0 = 2131166819;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_on_r_vos6_0 = 2131166820;
    public static final int torviria_vcomponents_vmoveboolbutton_ring_on_r_vos7_0 = 2131166821;
    /**
     * The vos5 group continues the numbering directly, from 2131166822 to 2131166824.
     */
    public static final int torviria_vcomponents_vos5moveboolbutton_bg_height_vos5_0 = 2131166822;
    public static final int torviria_vcomponents_vos5moveboolbutton_bg_width_vos5_0 = 2131166823;
    public static final int torviria_vcomponents_vos5moveboolbutton_height_vos5_0 = 2131166824;
    /**
     * The vprogressbar entries run on from 2131166825 to 2131166833, keeping the sequence unbroken
     * from 2131166788.
     */
    public static final int torviria_vcomponents_vprogressbar_circle_insert = 2131166825;
    public static final int torviria_vcomponents_vprogressbar_circle_ness_l = 2131166826;
    public static final int torviria_vcomponents_vprogressbar_circle_ness_m = 2131166827;
    public static final int torviria_vcomponents_vprogressbar_circle_ness_s = 2131166828;
    public static final int torviria_vcomponents_vprogressbar_circle_size = 2131166829;
    public static final int torviria_vcomponents_vprogressbar_circle_size_l = 2131166830;
    public static final int torviria_vcomponents_vprogressbar_circle_size_m = 2131166831;
    public static final int torviria_vcomponents_vprogressbar_circle_size_s = 2131166832;
    public static final int torviria_vcomponents_vprogressbar_horizontal_height = 2131166833;
    /**
     * This last constant stands apart from the sequence above, with a gap of 130 after 2131166833.
     */
    public static final int torviria_vprogressbar_circle_duration_fos14_0 = 2131166963;
}
