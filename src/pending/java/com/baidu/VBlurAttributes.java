/*
 * Declares styleable attribute arrays for blur layouts and the index of each attribute within its
 * array. A TypedArray obtained with one of these arrays is read at the matching index constant.
 */
package com.baidu;

import com.baidu.input_vivo.R;

public final class VBlurAttributes {
    /**
     * These indices pair with VBlurLinearLayout_LayoutParams: 0 is vKeepBackground and 1 is
     * vclearInnerChildBackgroundLevel.
     */
    public static final int VBlurLinearLayout_LayoutParams_vKeepBackground = 0;
    public static final int VBlurLinearLayout_LayoutParams_vclearInnerChildBackgroundLevel = 1;
    public static final int[] VBlurLinearLayout = {R.attr.vblurSource, R.attr.vmaterialGroupId};
    public static final int[] VBlurLinearLayout_LayoutParams = {R.attr.vKeepBackground, R.attr.vclearInnerChildBackgroundLevel};
    public static final int[] VBlurRelativeLayout = {R.attr.blurShareGroupId};
    public static final int[] VBlurRelativeLayout_Layout = {R.attr.layout_os50_blur_effect};
    public static final int VBlurLinearLayout_vblurSource = 0;
    public static final int VBlurLinearLayout_vmaterialGroupId = 1;
    public static final int VBlurRelativeLayout_Layout_layout_os50_blur_effect = 0;
    public static final int VBlurRelativeLayout_blurShareGroupId = 0;
}
