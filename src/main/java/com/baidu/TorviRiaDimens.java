/*
 * Int constants whose values rise with their case-sensitive name order, so all nine differ; as
 * compile-time constants they are inlined into the classes that read them.
 */
package com.baidu;

public final class TorviRiaDimens {
  /**
   * The five divider_default_height entries are consecutive, 2131166645 to 2131166649, and the
   * four vdividerline entries run 2131166834 to 2131166837.
   */
  public static final int torviria_divider_default_height_rom13_0 = 2131166645;

  public static final int torviria_divider_default_height_rom15_0 = 2131166646;

  public static final int torviria_divider_default_height_vos5_0 = 2131166647;

  public static final int torviria_divider_default_height_vos6_0 = 2131166648;

  public static final int torviria_divider_default_height_vos7_0 = 2131166649;

  public static final int torviria_vdividerline_height_fold_rom13_0 = 2131166834;

  public static final int torviria_vdividerline_height_fold_rom15_0 = 2131166835;

  public static final int torviria_vdividerline_height_pad_rom13_0 = 2131166836;

  public static final int torviria_vdividerline_height_pad_rom15_0 = 2131166837;
}
