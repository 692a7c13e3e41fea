/*
 * Holds int identifiers, one public static final field per resource name, with no behaviour. Most
 * are inline constants, but five are blank finals whose values are set in the static block, so
 * those five are not compile-time constants.
 */
package com.baidu;

public final class StringRes3 {
    public static final int BDSKT = 2130903045;
    public static final int EXTS = 2130903053;
    public static final int PADSKT = 2130903061;
    public static final int PAD_HK_SKT = 2130903062;
    public static final int SKINRES = 2130903065;
    public static final int TRANSLATE_VOICE_HINT = 2130903068;
    public static final int VOICEMSG = 2130903070;
    public static final int VOICE_HINT = 2130903071;
    /**
     * Because this is a blank final, it cannot be used as a switch case label or inlined by the
     * compiler; its value is fixed when the class initialises.
     */
    public static final int WheelLngDefault;
    public static final int WheelLngShorthand;
    public static final int ap = 2130903079;
    public static final int ar_emoji_manager_tab = 2130903081;
    public static final int emoji_category = 2130903111;
    public static final int emoji_category_level_two_ar = 2130903112;
    public static final int emoji_category_level_two_sym = 2130903113;
    public static final int emoji_default_name = 2130903114;
    public static final int fkey = 2130903124;
    public static final int material_text = 2130903167;
    public static final int material_text_word = 2130903168;
    public static final int permission_reason1 = 2130903211;
    public static final int permission_refuse = 2130903212;
    public static final int search_type_hints = 2130903223;
    public static final int tietu_default_name = 2130903234;
    public static final int translate_lang;
    public static final int translate_lang_short;
    public static final int translate_support_voice;
    public static final int voice_correct_hint = 2130903248;

    static {
        // Each blank final above is assigned exactly once here; the compiler rejects the class if
        // one is missed or assigned twice.
        WheelLngDefault = 2130903072;
        WheelLngShorthand = 2130903073;
        translate_lang = 2130903238;
        translate_lang_short = 2130903239;
        translate_support_voice = 2130903242;
    }
}
