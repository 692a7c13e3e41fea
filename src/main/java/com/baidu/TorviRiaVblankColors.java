/*
 * Holds fixed integer identifiers for colour entries, each named by a text, assist-text,
 * accessibility high-text or background role and by a system version suffix. They are compile-time
 * constants, so code reading them gets the values inlined and must be rebuilt when they change.
 */
package com.baidu;

public final class TorviRiaVblankColors {
    public static final int torviria_vblank_assist_text_color_rom13_5 = 2131100647;
    public static final int torviria_vblank_assist_text_color_rom15_0 = 2131100648;
    public static final int torviria_vblank_assist_text_color_rom16_0 = 2131100649;
    public static final int torviria_vblank_assist_text_color_vos6_0 = 2131100650;
    public static final int torviria_vblank_background_color_vos5_0 = 2131100651;
    public static final int torviria_vblank_text_color_accessibilityhightext_vos7_0 = 2131100652;
    public static final int torviria_vblank_text_color_accessibilityhightext_vos_7_0 = 2131100653;
    public static final int torviria_vblank_text_color_rom13_5 = 2131100654;
    public static final int torviria_vblank_text_color_rom16_0 = 2131100655;
    public static final int torviria_vblank_text_color_vos6_0 = 2131100656;
}
