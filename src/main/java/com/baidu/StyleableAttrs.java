/*
 * Holds the attribute-id arrays for three styleable sets, each followed by int constants that give
 * an attribute's position in its array, in the form Android's obtainStyledAttributes reads. The
 * arrays are filled in the static block, and each constant value must match the slot that holds
 * its attribute.
 */
package com.baidu;

public final class StyleableAttrs {
    /**
     * Each VBaseProgressIndicator_ constant below is an index into this array, so the array order
     * and the constants must change together.
     */
    public static final int[] VBaseProgressIndicator;
    public static final int VBaseProgressIndicator_android_indeterminate = 0;
    public static final int VBaseProgressIndicator_isAdapterFontSize = 1;
    public static final int VBaseProgressIndicator_vhideAnimationBehavior = 2;
    public static final int VBaseProgressIndicator_vindicatorColor = 3;
    public static final int VBaseProgressIndicator_vindicatorDirectionCircular = 4;
    public static final int VBaseProgressIndicator_vindicatorDirectionLinear = 5;
    public static final int VBaseProgressIndicator_vindicatorInset = 6;
    public static final int VBaseProgressIndicator_vindicatorSize = 7;
    public static final int VBaseProgressIndicator_vindicatorType = 8;
    public static final int VBaseProgressIndicator_vminHideDelay = 9;
    public static final int VBaseProgressIndicator_vshowAnimationBehavior = 10;
    public static final int VBaseProgressIndicator_vshowDelay = 11;
    public static final int VBaseProgressIndicator_vtrackColor = 12;
    public static final int VBaseProgressIndicator_vtrackCornerRadius = 13;
    public static final int VBaseProgressIndicator_vtrackThickness = 14;
    public static final int[] VLoadingMoveBoolButton;
    public static final int VLoadingMoveBoolButton_vTouchIntercept = 0;
    public static final int[] VProgressBar_SvgColor;
    public static final int VProgressBar_SvgColor_VProgressBar_Circle = 0;
    public static final int VProgressBar_SvgColor_VProgressBar_Point = 1;

    static {
        // The length 15 matches the constants 0 to 14, and each slot is filled at the index of the
        // same-valued constant.
        int[] attrs = new int[15];
        attrs[0] = 16843065;
        attrs[1] = 2130969659;
        attrs[2] = 2130971043;
        attrs[3] = 2130971062;
        attrs[4] = 2130971063;
        attrs[5] = 2130971064;
        attrs[6] = 2130971065;
        attrs[7] = 2130971066;
        attrs[8] = 2130971067;
        attrs[9] = 2130971171;
        attrs[10] = 2130971173;
        attrs[11] = 2130971176;
        attrs[12] = 2130971194;
        attrs[13] = 2130971195;
        attrs[14] = 2130971196;
        VBaseProgressIndicator = attrs;
        // One slot for vTouchIntercept at index 0, then two slots for Circle at 0 and Point at 1.
        VLoadingMoveBoolButton = new int[]{2130970976};
        VProgressBar_SvgColor = new int[]{2130968657, 2130968658};
    }
}
