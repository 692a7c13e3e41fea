/*
 * Holds the attribute id arrays for two styleable sets, VCheckBox_Style and VRadioButton_Style,
 * and named index constants that give each attribute's position in its array.
 */
package com.baidu;

public final class CompoundButtonStyleable
{
  public static final int[] VCheckBox_Style;
  public static final int VCheckBox_Style_VCheckBox_Background = 1;
  public static final int VCheckBox_Style_VCheckBox_Frame = 2;
  public static final int VCheckBox_Style_VCheckBox_Tick = 3;
  public static final int VCheckBox_Style_android_paddingStart = 0;
  public static final int VCheckBox_Style_checkbox_compat_type = 4;
  public static final int VCheckBox_Style_checkbox_disable_global_theme = 5;
  public static final int VCheckBox_Style_checkbox_follow_sys_color = 6;
  public static final int VCheckBox_Style_type_id = 7;
  /**
   * Positions 0 to 4 here match the VRadioButton_Style_* constants below, 0 for paddingStart
   * through 4 for radio_follow_sys_color.
   */
  public static final int[] VRadioButton_Style = { 16843699, 2130968659, 2130968660, 2130970273, 2130970274 };
  public static final int VRadioButton_Style_VRadioButton_Background = 1;
  public static final int VRadioButton_Style_VRadioButton_Frame = 2;
  public static final int VRadioButton_Style_android_paddingStart = 0;
  public static final int VRadioButton_Style_radio_compat_type = 3;
  public static final int VRadioButton_Style_radio_follow_sys_color = 4;
  
  static
  {
    // Filled in the static block; its eight positions match the VCheckBox_Style_* constants, 0 for
    // paddingStart through 7 for type_id.
    VCheckBox_Style = new int[] { 16843699, 2130968651, 2130968652, 2130968653, 2130968961, 2130968962, 2130968963, 2130970869 };
  }
}
