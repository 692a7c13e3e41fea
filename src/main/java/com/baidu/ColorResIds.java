/*
 * Holds fixed integer resource ids for four colors, each named after its resource, for code that
 * refers to colors by id.
 */
package com.baidu;

public final class ColorResIds {
  public static final int androidx_core_ripple_material_light = 2131099689;
  public static final int androidx_core_secondary_text_default_material_light = 2131099690;
  public static final int notification_action_color_filter = 2131100466;
  public static final int notification_icon_bg_color = 2131100467;
}
