/*
 * Holds named int constants for button, floating-button, shadow and white colors. Fields with an
 * initializer are compile-time constants, so code that reads them keeps its own copy of the value
 * and must be recompiled if a value here changes. Blank finals get their value in the static
 * block, so every reader fetches it from this class at run time.
 */
package com.baidu;

public final class ButtonColors
{
  /**
   * Blank final: it is not a compile-time constant, so it cannot be used in a switch case label,
   * and it gets exactly one assignment in the static block below.
   */
  public static final int default_shadow_color;
  public static final int default_shadowback_color;
  /**
   * Initialized at the declaration, so this is a constant expression that the compiler inlines
   * wherever it is used.
   */
  public static final int torviria_button_fab_default_shadow_color = 2131100482;
  public static final int torviria_button_fab_fill_main_color_rom16_0;
  public static final int torviria_button_fab_fill_white_color_rom16_0 = 2131100484;
  public static final int torviria_button_fab_fill_white_shadow_color_rom16_0 = 2131100485;
  public static final int torviria_button_fill_alpha_blue_color_rom13_0;
  public static final int torviria_button_fill_alpha_blue_color_rom15_0 = 2131100487;
  public static final int torviria_button_fill_alpha_blue_text_color_rom13_0;
  public static final int torviria_button_fill_alpha_blue_text_color_rom15_0 = 2131100489;
  public static final int torviria_button_fill_blue_color_rom13_0;
  public static final int torviria_button_fill_blue_color_rom15_0 = 2131100491;
  public static final int torviria_button_fill_blue_text_color_rom13_0;
  public static final int torviria_button_fill_color_rom13_0 = 2131100493;
  public static final int torviria_button_fill_color_rom15_0 = 2131100494;
  public static final int torviria_button_fill_gray_color_4_pad;
  public static final int torviria_button_fill_gray_color_rom13_0;
  public static final int torviria_button_fill_gray_color_rom15_0 = 2131100497;
  public static final int torviria_button_fill_gray_text_color_rom13_0;
  public static final int torviria_button_fill_gray_text_color_rom15_0 = 2131100499;
  public static final int torviria_button_line_color_rom13_0 = 2131100500;
  public static final int torviria_button_line_color_rom15_0 = 2131100501;
  public static final int torviria_button_multiline_main_title_text_color_rom15_0;
  public static final int torviria_button_multiline_main_title_text_color_rom16_0 = 2131100503;
  public static final int torviria_button_multiline_sub_title_text_color_rom15_0;
  public static final int torviria_button_multiline_sub_title_text_color_rom16_0 = 2131100505;
  public static final int torviria_button_shadow_color_end_rom13_0 = 2131100506;
  public static final int torviria_button_state_default_text_color_rom16_0 = 2131100507;
  public static final int torviria_button_state_fill_color_rom14_0;
  public static final int torviria_button_state_fill_color_rom15_0 = 2131100509;
  public static final int torviria_button_state_fill_color_rom16_0 = 2131100510;
  public static final int torviria_button_stroke_color_rom13_0;
  public static final int torviria_button_stroke_color_rom15_0 = 2131100512;
  public static final int torviria_button_sub_title_rom15_0 = 2131100513;
  public static final int torviria_button_vivo_blue_rom13_0 = 2131100514;
  public static final int torviria_button_vivo_blue_rom15_0 = 2131100515;
  public static final int torviria_fab_shadow_color_rom13_0 = 2131100545;
  /**
   * A constant, like each field given its value at the declaration.
   */
  public static final int white = 2131101961;

  /**
   * Runs once, when the class is initialized. It must assign each blank final exactly once:
   * dropping an assignment or adding a second one will not compile.
   */
  static
  {
    // From here on, each line sets one field declared above without an initializer. Reading that
    // field before this block runs is not possible from outside the class.
    default_shadow_color = 2131099950;
    default_shadowback_color = 2131099951;
    torviria_button_fab_fill_main_color_rom16_0 = 2131100483;
    torviria_button_fill_alpha_blue_color_rom13_0 = 2131100486;
    torviria_button_fill_alpha_blue_text_color_rom13_0 = 2131100488;
    torviria_button_fill_blue_color_rom13_0 = 2131100490;
    torviria_button_fill_blue_text_color_rom13_0 = 2131100492;
    torviria_button_fill_gray_color_4_pad = 2131100495;
    torviria_button_fill_gray_color_rom13_0 = 2131100496;
    torviria_button_fill_gray_text_color_rom13_0 = 2131100498;
    torviria_button_multiline_main_title_text_color_rom15_0 = 2131100502;
    torviria_button_multiline_sub_title_text_color_rom15_0 = 2131100504;
    torviria_button_state_fill_color_rom14_0 = 2131100508;
    torviria_button_stroke_color_rom13_0 = 2131100511;
  }
}
