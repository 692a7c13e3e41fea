/*
 * Attribute index table: each int constant gives the position of its attribute inside the VDivider
 * array, 0 to 2.
 */
package com.baidu;

public final class VDividerAttrs {

  public static final int[] VDivider = {
        android.R.attr.orientation, 2130969286, 2130969290
      };
  public static final int VDivider_android_orientation = 0;
  public static final int VDivider_dividerColor = 1;
  public static final int VDivider_dividerHeight = 2;
}
