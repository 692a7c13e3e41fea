/*
 * Gives four fillet sizes from FilletValueIds, small through extra large, shorter names as public
 * int constants.
 */
package com.baidu;

public class RadiusValues {
    public static final int filletSmall = FilletValueIds.torviria_vbaseres_fillet_s_value_rom15_0;
    public static final int filletMedium = FilletValueIds.torviria_vbaseres_fillet_m_value_rom15_0;
    public static final int filletLarge = FilletValueIds.torviria_vbaseres_fillet_l_value_rom15_0;
    public static final int filletXLarge = FilletValueIds.torviria_vbaseres_fillet_xl_value_rom15_0;
}
