/*
 * Holds two int constants for divider heights, each assigned a fixed value in the static
 * initializer.
 */
package com.baidu;

public final class TorviRiaDividerHeights {
    public static final int torviria_vblur_linearlayout_divider_height_rom13_0;
    public static final int torviria_vblur_linearlayout_divider_height_rom15_0;

    static {
        torviria_vblur_linearlayout_divider_height_rom13_0 = 2131166780;
        torviria_vblur_linearlayout_divider_height_rom15_0 = 2131166781;
    }
}
