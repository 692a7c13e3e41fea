/*
 * Holds three integer color resource ids as named constants.
 */
package com.baidu;

public final class TorviRiaColorRes {

    public static final int torviria_g2_color_rom16_0
            = 2131100546;

    public static final int torviria_g5_color_rom16_0
            = 2131100547;

    public static final int torviria_g6_color_rom16_0
            = 2131100548;
}
