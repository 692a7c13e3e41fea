/*
 * Holds four int ids assigned in the static initializer rather than at their declarations. They
 * are therefore not compile-time constants, so callers read them at run time instead of having
 * them inlined.
 */
package com.baidu;

public final class TorviRiaDividerIds2 {
    public static final int torviria_divider_default_rom13_0;
    public static final int torviria_divider_default_rom15_0;
    public static final int torviria_divider_default_vos5_0;
    public static final int torviria_divider_default_vos6_0;

    static {
        torviria_divider_default_rom13_0 = 2131100541;
        torviria_divider_default_rom15_0 = 2131100542;
        torviria_divider_default_vos5_0 = 2131100543;
        torviria_divider_default_vos6_0 = 2131100544;
    }
}
