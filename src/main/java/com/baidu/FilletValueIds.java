package com.baidu;

/**
 * Four static final int constants named for fillet values in sizes s, m, l and xl; the compiler
 * inlines them into callers.
 */
public final class FilletValueIds {
    public static final int torviria_vbaseres_fillet_l_value_rom15_0 = 2131166776;
    public static final int torviria_vbaseres_fillet_m_value_rom15_0 = 2131166777;
    public static final int torviria_vbaseres_fillet_s_value_rom15_0 = 2131166778;
    public static final int torviria_vbaseres_fillet_xl_value_rom15_0 = 2131166779;
}
