/*
 * Pairs an array of 17 integers with 17 named index constants, 0 through 16, in the same order as
 * the array, so a caller reads an entry as VAboutView[VAboutView_appNameTextSize].
 */
package com.baidu;

public final class AboutViewStyleable {
    public static final int VAboutView_agreementMarginBottom = 0;
    public static final int VAboutView_agreementMarginTop = 1;
    public static final int VAboutView_agreementTextSize = 2;
    public static final int VAboutView_appIconMarginTop = 3;
    public static final int VAboutView_appIconWidthHeight = 4;
    public static final int VAboutView_appNameMarginTop = 5;
    public static final int VAboutView_appNameTextSize = 6;
    public static final int VAboutView_appVersionMarginTop = 7;
    public static final int VAboutView_appVersionTextColor = 8;
    public static final int VAboutView_appVersionTextSize = 9;
    public static final int VAboutView_copyRightMarginBottom = 10;
    public static final int VAboutView_copyRightTextColor = 11;
    public static final int VAboutView_copyRightTextViewLineExtra = 12;
    public static final int VAboutView_icpTextViewDrawable = 13;
    public static final int VAboutView_isInModalDialog = 14;
    public static final int VAboutView_preferenceListMarginTop = 15;
    public static final int VAboutView_rootViewMarginStartEnd = 16;
    /**
     * The 17 entries line up with indices 0 to 16 above; inserting or removing an entry shifts
     * every later index, e.g. VAboutView_rootViewMarginStartEnd (16) would then select a different
     * value.
     */
    public static final int[] VAboutView = {2130968714, 2130968715, 2130968716, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130969110, 2130969111, 2130969112, 2130969610, 2130969671, 2130970219, 2130970323};
}
