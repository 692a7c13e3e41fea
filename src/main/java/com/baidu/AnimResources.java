/*
 * Int constants named after animations. loading_rotate is read from an R.anim class when this
 * class initialises, while the rest hold literal values.
 */
package com.baidu;

public final class AnimResources {

    public static final int loading_rotate;

    public static final int poly_sdk_common_dialog_fragment_in = 2130772142;

    public static final int poly_sdk_common_dialog_fragment_out = 2130772143;

    public static final int popupwindow_grow_fade_in = 2130772144;

    public static final int popupwindow_grow_fade_in_from_bottom = 2130772145;

    public static final int popupwindow_shrink_fade_out = 2130772146;

    public static final int popupwindow_shrink_fade_out_from_bottom = 2130772147;

    /**
     * These four are assigned in the static block, so unlike the literals above they are not
     * compile-time constants and are not inlined into callers.
     */
    public static final int slide_in_bottom;

    public static final int slide_left_2_right;

    public static final int slide_out_bottom;

    public static final int slide_right_2_left;

    static {
        loading_rotate = com.baidu.input_vivo.R.anim.loading_rotate;
        slide_in_bottom = 2130772173;
        slide_left_2_right = 2130772174;
        slide_out_bottom = 2130772175;
        slide_right_2_left = 2130772176;
    }
}
