/*
 * Holds int constants, one per named color entry, for code that needs these identifiers. The
 * literal values rise in declaration order, and most names come in pairs ending in _dark and
 * _light (or _night) whose values differ by one. The last two fields are not literals: they copy
 * fields of the R.color class, so their values follow whatever that class declares. The class has
 * no methods, and nothing here reads or checks the values.
 */
package com.baidu;

public final class ColorIds {
  /**
   * Each literal field is a compile-time constant, so the Java compiler copies its value into
   * every class that reads it. A changed value here does not reach those callers until they are
   * recompiled.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099648;

  public static final int abc_background_cache_hint_selector_material_light = 2131099649;

  public static final int abc_btn_colored_borderless_text_material = 2131099650;

  public static final int abc_btn_colored_text_material = 2131099651;

  public static final int abc_color_highlight_material = 2131099652;

  public static final int abc_decor_view_status_guard = 2131099653;

  public static final int abc_decor_view_status_guard_light = 2131099654;

  public static final int abc_hint_foreground_material_dark = 2131099655;

  public static final int abc_hint_foreground_material_light = 2131099656;

  public static final int abc_primary_text_disable_only_material_dark = 2131099657;

  public static final int abc_primary_text_disable_only_material_light = 2131099658;

  public static final int abc_primary_text_material_dark = 2131099659;

  public static final int abc_primary_text_material_light = 2131099660;

  public static final int abc_search_url_text = 2131099661;

  public static final int abc_search_url_text_normal = 2131099662;

  public static final int abc_search_url_text_pressed = 2131099663;

  public static final int abc_search_url_text_selected = 2131099664;

  public static final int abc_secondary_text_material_dark = 2131099665;

  public static final int abc_secondary_text_material_light = 2131099666;

  public static final int abc_tint_btn_checkable = 2131099667;

  public static final int abc_tint_default = 2131099668;

  public static final int abc_tint_edittext = 2131099669;

  public static final int abc_tint_seek_thumb = 2131099670;

  public static final int abc_tint_spinner = 2131099671;

  /**
   * This ends the consecutive run that starts at 2131099648: 25 fields, each one more than the one
   * before.
   */
  public static final int abc_tint_switch_track = 2131099672;

  /**
   * The values skip from 2131099672 to 2131099675, so they are ordered but not contiguous. An id
   * cannot be worked out by adding an offset to a neighbour across a gap like this.
   */
  public static final int accent_material_dark = 2131099675;

  public static final int accent_material_light = 2131099676;

  /**
   * Another jump, from 2131099676 to 2131099689, and the next field jumps again to 2131099748.
   */
  public static final int androidx_core_ripple_material_light = 2131099689;

  public static final int androidx_core_secondary_text_default_material_light = 2131099690;

  public static final int background_floating_material_dark = 2131099748;

  public static final int background_floating_material_light = 2131099749;

  public static final int background_material_dark = 2131099750;

  public static final int background_material_light = 2131099751;

  public static final int bright_foreground_disabled_material_dark = 2131099790;

  public static final int bright_foreground_disabled_material_light = 2131099791;

  public static final int bright_foreground_inverse_material_dark = 2131099792;

  public static final int bright_foreground_inverse_material_light = 2131099793;

  public static final int bright_foreground_material_dark = 2131099794;

  public static final int bright_foreground_material_light = 2131099795;

  public static final int button_material_dark = 2131099810;

  public static final int button_material_light = 2131099811;

  public static final int dim_foreground_disabled_material_dark = 2131100006;

  public static final int dim_foreground_disabled_material_light = 2131100007;

  public static final int dim_foreground_material_dark = 2131100008;

  public static final int dim_foreground_material_light = 2131100009;

  public static final int error_color_material_dark = 2131100040;

  public static final int error_color_material_light = 2131100041;

  public static final int foreground_material_dark = 2131100075;

  public static final int foreground_material_light = 2131100076;

  public static final int highlighted_text_material_dark = 2131100148;

  public static final int highlighted_text_material_light = 2131100149;

  /**
   * The material_ run is consecutive except for one step, where 2131100333 is followed by
   * 2131100335.
   */
  public static final int material_blue_grey_800 = 2131100331;

  public static final int material_blue_grey_900 = 2131100332;

  public static final int material_blue_grey_950 = 2131100333;

  public static final int material_deep_teal_200 = 2131100335;

  public static final int material_deep_teal_500 = 2131100336;

  public static final int material_grey_100 = 2131100337;

  public static final int material_grey_300 = 2131100338;

  public static final int material_grey_50 = 2131100339;

  public static final int material_grey_600 = 2131100340;

  public static final int material_grey_800 = 2131100341;

  public static final int material_grey_850 = 2131100342;

  public static final int material_grey_900 = 2131100343;

  /**
   * These two differ by one, then the values jump to 2131101033 for the primary_ group.
   */
  public static final int notification_action_color_filter = 2131100466;

  public static final int notification_icon_bg_color = 2131100467;

  public static final int primary_dark_material_dark = 2131101033;

  public static final int primary_dark_material_light = 2131101034;

  public static final int primary_material_dark = 2131101035;

  public static final int primary_material_light = 2131101036;

  /**
   * 2131101037 is skipped between primary_material_light (2131101036) and this field (2131101038).
   */
  public static final int primary_text_default_material_dark = 2131101038;

  public static final int primary_text_default_material_light = 2131101039;

  public static final int primary_text_disabled_material_dark = 2131101040;

  public static final int primary_text_disabled_material_light = 2131101041;

  public static final int ripple_material_dark = 2131101064;

  public static final int ripple_material_light = 2131101065;

  public static final int secondary_text_default_material_dark = 2131101386;

  public static final int secondary_text_default_material_light = 2131101387;

  public static final int secondary_text_disabled_material_dark = 2131101388;

  public static final int secondary_text_disabled_material_light = 2131101389;

  /**
   * The switch_thumb_ values skip from 2131101504 to 2131101508, and the pairs after that are
   * consecutive.
   */
  public static final int switch_thumb_disabled_material_dark = 2131101503;

  public static final int switch_thumb_disabled_material_light = 2131101504;

  public static final int switch_thumb_material_dark = 2131101508;

  public static final int switch_thumb_material_light = 2131101509;

  public static final int switch_thumb_normal_material_dark = 2131101510;

  public static final int switch_thumb_normal_material_light = 2131101511;

  public static final int tooltip_background_dark = 2131101572;

  public static final int tooltip_background_light = 2131101573;

  /**
   * In this pair the suffixes are _light and _night instead of _light and _dark, and the values
   * still differ by one.
   */
  public static final int vivo_toast_view_text_color_light = 2131101936;

  public static final int vivo_toast_view_text_color_night = 2131101937;

  /** The custom app bar's date range label, collapsed and expanded. */
  public static final int appbar_right_text_color = com.baidu.input_vivo.R.color.appbar_right_text_color;

  /**
   * Like the field above, this copies a value from R.color instead of using a literal, so its
   * value follows that class instead of being fixed here.
   */
  public static final int appbar_right_expanded_text_color = com.baidu.input_vivo.R.color.appbar_right_expanded_text_color;
}
