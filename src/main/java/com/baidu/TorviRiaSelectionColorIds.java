package com.baidu;

/**
 * Color resource ids kept as plain constants. The values run consecutively from 2131100619 to
 * 2131100631, in the same order as the names sort. The names keep the resource names exactly, rom
 * suffixes included. Because these are compile-time constants, Java inlines them into callers, so
 * a changed value reaches those callers only after they are rebuilt.
 */
public final class TorviRiaSelectionColorIds {
  /**
   * The resource id for the color {@code torviria_selection_checkbox_background_color_rom13_5}.
   */
  public static final int torviria_selection_checkbox_background_color_rom13_5 = 2131100619;


  /**
   * The resource id for the color {@code torviria_selection_checkbox_frame_color_rom13_5}.
   */
  public static final int torviria_selection_checkbox_frame_color_rom13_5 = 2131100620;


  /**
   * The resource id for the color {@code torviria_selection_checkbox_frame_color_rom15_0}.
   */
  public static final int torviria_selection_checkbox_frame_color_rom15_0 = 2131100621;


  /**
   * The resource id for the color {@code torviria_selection_checkbox_frame_color_rom16_0}.
   */
  public static final int torviria_selection_checkbox_frame_color_rom16_0 = 2131100622;


  /**
   * The resource id for the color {@code torviria_selection_checkbox_tick_color_night_rom14_0}.
   */
  public static final int torviria_selection_checkbox_tick_color_night_rom14_0 = 2131100623;


  /**
   * The resource id for the color {@code torviria_selection_checkbox_tick_color_rom13_5}.
   */
  public static final int torviria_selection_checkbox_tick_color_rom13_5 = 2131100624;


  /**
   * The resource id for the color {@code torviria_selection_disable_text_color_rom13_5}.
   */
  public static final int torviria_selection_disable_text_color_rom13_5 = 2131100625;

  /**
   * The resource id for the color {@code torviria_selection_radio_background_color_rom13_5}.
   */
  public static final int torviria_selection_radio_background_color_rom13_5 = 2131100626;


  /**
   * The resource id for the color {@code torviria_selection_radio_frame_color_rom13_5}
   */
  public static final int torviria_selection_radio_frame_color_rom13_5 = 2131100627;


  /**
   * The resource id for the color {@code torviria_selection_radio_frame_color_rom15_0}.
   */
  public static final int torviria_selection_radio_frame_color_rom15_0 = 2131100628;


  /**
   * The resource id for the color {@code torviria_selection_radio_frame_color_rom16_0}.
   */
  public static final int torviria_selection_radio_frame_color_rom16_0 = 2131100629;

  /**
   * The resource id for the color {@code torviria_selection_text_color_rom13_5}.
   */
  public static final int torviria_selection_text_color_rom13_5 = 2131100630;

  /**
   * The resource id for the color {@code torviria_selection_text_color_select_rom13_5}.
   */
  public static final int torviria_selection_text_color_select_rom13_5 = 2131100631;
}
