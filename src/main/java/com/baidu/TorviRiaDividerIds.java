/*
 * Holds two compile-time int constants named for vblur linear-layout divider color entries.
 */
package com.baidu;

public final class TorviRiaDividerIds {
    public static final int torviria_vblur_linearlayout_divider_color_rom13_0 = 2131100657;
    public static final int torviria_vblur_linearlayout_divider_color_rom15_0 = 2131100658;
}
