/*
 * Groups integer resource identifiers as static final constants for the rest of the program. Those
 * with a declaration initializer are compile-time constants, so callers get their values inlined
 * at compile time.
 */
package com.baidu;

public final class ResIds {
    public static final int BDSKT = 2130903045;
    public static final int EXTS = 2130903053;
    public static final int PADSKT = 2130903061;
    public static final int PAD_HK_SKT = 2130903062;
    public static final int SKINRES = 2130903065;
    public static final int ap = 2130903079;
    public static final int ar_emoji_manager_tab;
    public static final int emoji_category;
    public static final int emoji_category_level_two_ar = 2130903112;
    public static final int emoji_category_level_two_sym = 2130903113;
    public static final int emoji_default_name = 2130903114;
    public static final int fkey = 2130903124;
    public static final int material_text;
    public static final int material_text_word;
    public static final int permission_reason1 = 2130903211;
    public static final int permission_refuse = 2130903212;
    public static final int tietu_default_name = 2130903234;

    static {
        // Assigned in the static block rather than at declaration, so these four are not constant
        // expressions and callers read them from the class at run time.
        ar_emoji_manager_tab = 2130903081;
        emoji_category = 2130903111;
        material_text = 2130903167;
        material_text_word = 2130903168;
    }
}
