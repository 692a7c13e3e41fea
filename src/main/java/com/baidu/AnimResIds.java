/*
 * Holds integer IDs for animation resources as public constants that other code reads by name.
 * Most are compile-time constants with literal values. The two voice card entries are instead
 * copied from the app's generated R.anim table when the class initializes, so they always match
 * that table.
 */
package com.baidu;

public final class AnimResIds
{
  /**
   * A constant with a literal initializer is inlined into each class that reads it when that class
   * is compiled, so changing a value here has no effect on callers until they are recompiled.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;
  /**
   * These two are declared without a value, so they are not compile-time constants. Readers fetch
   * them at run time, after the static block below has set them, and the compiler requires that
   * block to assign each of them exactly once.
   */
  public static final int base_voice_card_in;
  public static final int base_voice_card_out;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771994;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771995;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771996;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771997;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771998;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771999;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772000;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772001;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772002;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772003;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772004;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772005;

  public static final int design_bottom_sheet_slide_in = 2130772021;

  public static final int design_bottom_sheet_slide_out = 2130772022;

  public static final int design_snackbar_in = 2130772023;

  public static final int design_snackbar_out = 2130772024;

  public static final int fadein = 2130772046;
  public static final int global_voice_anim_in = 2130772052;
  public static final int global_voice_anim_out = 2130772053;

  public static final int mtrl_bottom_sheet_slide_in = 2130772064;

  public static final int mtrl_bottom_sheet_slide_out = 2130772065;

  public static final int mtrl_card_lowers_interpolator = 2130772066;

  public static final int voice_float_animation_off = 2130772197;

  public static final int voice_float_animation_on = 2130772198;

  /**
   * The voice card's animations take the numbers that the app's resource table gives them.
   */
  static
  {
    base_voice_card_in = com.baidu.input_vivo.R.anim.base_voice_card_in;
    base_voice_card_out = com.baidu.input_vivo.R.anim.base_voice_card_out;
  }
}
