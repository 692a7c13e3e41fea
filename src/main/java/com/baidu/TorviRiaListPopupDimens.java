/*
 * Collects named int constants for a list popup window, one per name. They cover corner radii,
 * dropdown offsets, elevation, divider sizes and margins, item sizes, margins and paddings, a
 * maximum height and a maximum item count, with separate tabletpad entries. The values run
 * consecutively from 2131166912 to 2131166962 and follow the alphabetical order of the names.
 */
package com.baidu;

/**
 * Each field is a static final int set from a literal, so Java inlines its value into the code
 * that reads it. A changed value reaches callers only after they are recompiled.
 */
public final class TorviRiaListPopupDimens {
  /**
   * The four corner radius constants differ only by level, leve0 through leve3, and take four
   * consecutive values.
   */
  public static final int torviria_vlistpopupwindow_corner_radius_leve0_rom13_5 = 2131166912;
  public static final int torviria_vlistpopupwindow_corner_radius_leve1_rom13_5 = 2131166913;
  public static final int torviria_vlistpopupwindow_corner_radius_leve2_rom13_5 = 2131166914;
  public static final int torviria_vlistpopupwindow_corner_radius_leve3_rom13_5 = 2131166915;
  /**
   * The four dropdown offset constants pair a direction, offsethor or offsetver, with a target,
   * vlinearmenuview or vtoolbar.
   */
  public static final int torviria_vlistpopupwindow_default_dropdown_offsethor_vlinearmenuview_rom13_5 = 2131166916;
  public static final int torviria_vlistpopupwindow_default_dropdown_offsethor_vtoolbar_rom13_5 = 2131166917;
  public static final int torviria_vlistpopupwindow_default_dropdown_offsetver_vlinearmenuview_rom13_5 = 2131166918;
  public static final int torviria_vlistpopupwindow_default_dropdown_offsetver_vtoolbar_rom13_5 = 2131166919;
  public static final int torviria_vlistpopupwindow_elevation_rom13_5 = 2131166920;
  /**
   * Several settings come in pairs that share a stem and differ in suffix, such as rom13_5 and
   * rom15_0 for the divider margins. Each variant has its own value.
   */
  public static final int torviria_vlistpopupwindow_item_divider_margin_end_rom13_5 = 2131166921;
  public static final int torviria_vlistpopupwindow_item_divider_margin_end_rom15_0 = 2131166922;
  public static final int torviria_vlistpopupwindow_item_divider_margin_start_rom13_5 = 2131166923;
  public static final int torviria_vlistpopupwindow_item_divider_margin_start_rom15_0 = 2131166924;
  public static final int torviria_vlistpopupwindow_item_left_icon_size_marginend_rom13_5 = 2131166925;
  public static final int torviria_vlistpopupwindow_item_left_icon_size_rom13_5 = 2131166926;
  public static final int torviria_vlistpopupwindow_item_margin_end_rom13_5 = 2131166927;
  public static final int torviria_vlistpopupwindow_item_margin_end_showdot_rom13_5 = 2131166928;
  /**
   * The vos7_0 entries add a third suffix next to rom13_5 for the item start and end margins and
   * the item minimum width.
   */
  public static final int torviria_vlistpopupwindow_item_margin_end_vos7_0 = 2131166929;
  public static final int torviria_vlistpopupwindow_item_margin_start_rom13_5 = 2131166930;
  public static final int torviria_vlistpopupwindow_item_margin_start_vos7_0 = 2131166931;
  public static final int torviria_vlistpopupwindow_item_maxWidth_rom13_5 = 2131166932;
  /**
   * Landstyle entries are separate constants from their plain counterparts. For example, item
   * minHeight has both a landstyle value and a plain value.
   */
  public static final int torviria_vlistpopupwindow_item_minHeight_landstyle_rom13_5 = 2131166933;
  public static final int torviria_vlistpopupwindow_item_minHeight_rom13_5 = 2131166934;
  public static final int torviria_vlistpopupwindow_item_minWidth_rom13_5 = 2131166935;
  public static final int torviria_vlistpopupwindow_item_minWidth_vos7_0 = 2131166936;
  public static final int torviria_vlistpopupwindow_item_padding_top_bottom_landstyle_rom13_5 = 2131166937;
  public static final int torviria_vlistpopupwindow_item_padding_top_bottom_landstyle_rom15_0 = 2131166938;
  public static final int torviria_vlistpopupwindow_item_right_icon_size_rom13_5 = 2131166939;
  public static final int torviria_vlistpopupwindow_item_right_selected_icon_size_rom13_5 = 2131166940;
  public static final int torviria_vlistpopupwindow_item_select_icon_marginstart_rom13_5 = 2131166941;
  public static final int torviria_vlistpopupwindow_item_text_size_rom13_5 = 2131166942;
  public static final int torviria_vlistpopupwindow_item_title_marginbottom_rom13_5 = 2131166943;
  /**
   * Divider height appears under four names: itemdivider with rom13_5 and with rom15_0,
   * normal_itemdivider with rom15_0, and pad_normal_itemdivider with rom15_0.
   */
  public static final int torviria_vlistpopupwindow_itemdivider_height_rom13_5 = 2131166944;
  public static final int torviria_vlistpopupwindow_itemdivider_height_rom15_0 = 2131166945;
  public static final int torviria_vlistpopupwindow_itemdivider_margintopbottom_landstyle_rom13_5 = 2131166946;
  public static final int torviria_vlistpopupwindow_itemdivider_margintopbottom_rom13_5 = 2131166947;
  public static final int torviria_vlistpopupwindow_itemdivider_margintopbottom_rom15_0 = 2131166948;
  /**
   * maxheight, maxshowitemcount and item minWidth each have a tabletpad counterpart further down.
   */
  public static final int torviria_vlistpopupwindow_maxheight_rom13_5 = 2131166949;
  public static final int torviria_vlistpopupwindow_maxshowitemcount_rom13_5 = 2131166950;
  public static final int torviria_vlistpopupwindow_middle_item_padding_top_bottom_rom13_5 = 2131166951;
  public static final int torviria_vlistpopupwindow_normal_itemdivider_height_rom15_0 = 2131166952;
  public static final int torviria_vlistpopupwindow_one_item_padding_rom13_5 = 2131166953;
  public static final int torviria_vlistpopupwindow_one_item_padding_rom15_0 = 2131166954;
  public static final int torviria_vlistpopupwindow_pad_normal_itemdivider_height_rom15_0 = 2131166955;
  public static final int torviria_vlistpopupwindow_reddot_marginend_vtoolbar_rom13_5 = 2131166956;
  /**
   * The tabletpad constants sort after reddot and before topbottom, which keeps the value order in
   * step with the name order.
   */
  public static final int torviria_vlistpopupwindow_tabletpad_item_minWidth_rom13_5 = 2131166957;
  public static final int torviria_vlistpopupwindow_tabletpad_maxheight_rom13_5 = 2131166958;
  public static final int torviria_vlistpopupwindow_tabletpad_maxshowitemcount_rom13_5 = 2131166959;
  public static final int torviria_vlistpopupwindow_tabletpad_topbottom_item_padding_top_bottom_rom13_5 = 2131166960;
  public static final int torviria_vlistpopupwindow_topbottom_item_padding_top_bottom_rom13_5 = 2131166961;
  public static final int torviria_vlistpopupwindow_topbottom_item_padding_top_bottom_rom15_0 = 2131166962;
}
