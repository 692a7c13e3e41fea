/*
 * Holds index constants into the GridLayout attribute array for a styled-attributes lookup. Each
 * constant is the position of its attribute in the array, from 0 to 28, so values read through
 * these indices come from the matching array element. The first seven constants are compile-time
 * constants; the rest are assigned in the static block, which also builds the array.
 */
package com.baidu;

public final class GridLayoutStyleable {
    public static final int GridLayout_alignmentMode = 0;
    public static final int GridLayout_columnCount = 1;
    public static final int GridLayout_columnOrderPreserved = 2;
    public static final int GridLayout_orientation = 3;
    public static final int GridLayout_rowCount = 4;
    public static final int GridLayout_rowOrderPreserved = 5;
    public static final int GridLayout_useDefaultMargins = 6;
    public static final int GridLayout_vCustomDefaultIndent;
    public static final int GridLayout_vFoldPageMargin;
    public static final int GridLayout_vGridAdapter;
    public static final int GridLayout_vGridColumn;
    public static final int GridLayout_vGridGutter;
    public static final int GridLayout_vGridIndentOffset;
    public static final int GridLayout_vGridMargin;
    public static final int GridLayout_vGridReference;
    public static final int GridLayout_vIndentType;
    public static final int GridLayout_vIntentStyle;
    public static final int GridLayout_vIsCardStyle;
    public static final int GridLayout_vIsFormattingEnabled;
    public static final int GridLayout_vIsGridIndent;
    public static final int GridLayout_vIsLeftSplitScreen;
    public static final int GridLayout_vIsSplitScreen;
    public static final int GridLayout_vLargeOp;
    public static final int GridLayout_vMaxOp;
    public static final int GridLayout_vMediumOp;
    public static final int GridLayout_vMinOp;
    public static final int GridLayout_vSmallOp;
    public static final int GridLayout_vUseDisplayCutout;
    public static final int GridLayout_vUseFullColumn;
    /**
     * One entry for each index constant, so the array has 29 entries; its order must match the
     * constants.
     */
    public static final int[] GridLayout;

    static {
        // These assignments continue the numbering from 7 with no gaps, so each constant stays
        // equal to its position in the array.
        GridLayout_vCustomDefaultIndent = 7;
        GridLayout_vFoldPageMargin = 8;
        GridLayout_vGridAdapter = 9;
        GridLayout_vGridColumn = 10;
        GridLayout_vGridGutter = 11;
        GridLayout_vGridIndentOffset = 12;
        GridLayout_vGridMargin = 13;
        GridLayout_vGridReference = 14;
        GridLayout_vIndentType = 15;
        GridLayout_vIntentStyle = 16;
        GridLayout_vIsCardStyle = 17;
        GridLayout_vIsFormattingEnabled = 18;
        GridLayout_vIsGridIndent = 19;
        GridLayout_vIsLeftSplitScreen = 20;
        GridLayout_vIsSplitScreen = 21;
        GridLayout_vLargeOp = 22;
        GridLayout_vMaxOp = 23;
        GridLayout_vMediumOp = 24;
        GridLayout_vMinOp = 25;
        GridLayout_vSmallOp = 26;
        GridLayout_vUseDisplayCutout = 27;
        GridLayout_vUseFullColumn = 28;
        // Index constants read from this array by position; for example, GridLayout_rowCount = 4
        // selects the fifth element. Reordering the entries without renumbering the constants
        // would make every lookup read the wrong attribute.
        GridLayout = new int[]{2130968724, 2130969076, 2130969077, 2130970132, 2130970355, 2130970358, 2130970889, 2130970905, 2130970913, 2130970917, 2130970918, 2130970919, 2130970920, 2130970921, 2130970922, 2130970923, 2130970924, 2130970930, 2130970933, 2130970935, 2130970937, 2130970942, 2130970946, 2130970950, 2130970951, 2130970952, 2130970968, 2130970977, 2130970978};
    }
}
