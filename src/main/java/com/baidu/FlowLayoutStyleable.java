/*
 * Holds the attribute table for a flow layout: FlowLayout lists eleven attribute ids, and each
 * FlowLayout_ constant is the position of one of them in that array, so reordering the array
 * without renumbering the constants would make every index point at the wrong attribute.
 */
package com.baidu;

public final class FlowLayoutStyleable
{
    public static final int FlowLayout_android_gravity = 0;
    public static final int FlowLayout_flChildSpacing = 1;
    public static final int FlowLayout_flChildSpacingForLastRow = 2;
    public static final int FlowLayout_flFlow = 3;
    public static final int FlowLayout_flMaxRows = 4;
    public static final int FlowLayout_flMinChildSpacing = 5;
    public static final int FlowLayout_flRowSpacing = 6;
    public static final int FlowLayout_flRowVerticalGravity = 7;
    public static final int FlowLayout_flRtl = 8;
    public static final int FlowLayout_itemSpacing = 9;
    public static final int FlowLayout_lineSpacing = 10;
    public static final int[] FlowLayout;
    
    static {
        FlowLayout = new int[] { 16842927, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969715, 2130969930 };
    }
}
