/*
 * Gathers twenty int constants whose names refer to animator, interpolator and motion-spec
 * entries; the class carries only values and has no methods.
 */
package com.baidu;

public final class MaterialResourceIds {
    /**
     * Because these are static final ints, each value is copied into the calling classes at
     * compile time. An edit here takes effect there only after those classes are rebuilt.
     */
    public static final int design_appbar_state_list_animator = 2130837527;
    public static final int design_fab_hide_motion_spec = 2130837528;
    public static final int design_fab_show_motion_spec = 2130837529;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837536;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837537;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837538;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837539;
    public static final int mtrl_btn_state_list_anim = 2130837540;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837541;
    public static final int mtrl_card_state_list_anim = 2130837542;
    public static final int mtrl_chip_state_list_anim = 2130837543;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837544;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837545;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837546;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837547;
    public static final int mtrl_extended_fab_state_list_animator = 2130837548;
    public static final int mtrl_fab_hide_motion_spec = 2130837549;
    public static final int mtrl_fab_show_motion_spec = 2130837550;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837551;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837552;
}
