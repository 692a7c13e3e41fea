/*
 * Holds 23 int constants whose values are consecutive, rising by one per constant from 2131100748
 * to 2131100770. As static final primitives they are compile-time constants that javac copies into
 * the code that uses them, so a changed value reaches callers only after they are recompiled.
 */
package com.baidu;

public final class TorviRiaEditTextResources {
    /**
     * Being final, none of these can change at run time; picking another variant means referencing
     * another constant.
     */
    public static final int torviria_vedittext_bg_solid_disenable_rom13_5 = 2131100748;
    public static final int torviria_vedittext_bg_solid_disenable_rom15_0 = 2131100749;
    public static final int torviria_vedittext_bg_solid_red_rom13_5 = 2131100750;
    public static final int torviria_vedittext_bg_solid_red_rom15_0 = 2131100751;
    public static final int torviria_vedittext_bg_solid_rom13_5 = 2131100752;
    public static final int torviria_vedittext_bg_solid_rom15_0 = 2131100753;
    public static final int torviria_vedittext_bg_stroke_rom13_5 = 2131100754;
    public static final int torviria_vedittext_bg_stroke_rom15_0 = 2131100755;
    public static final int torviria_vedittext_edittext_bg_disable_solid_rom13_5 = 2131100756;
    public static final int torviria_vedittext_edittext_bg_normal_solid_rom13_5 = 2131100757;
    public static final int torviria_vedittext_edittext_bg_normal_solid_rom16_0 = 2131100758;
    public static final int torviria_vedittext_edittext_bg_normal_stroke_rom13_5 = 2131100759;
    public static final int torviria_vedittext_hintcolor_rom13_5 = 2131100760;
    public static final int torviria_vedittext_hintcolor_rom15_0 = 2131100761;
    public static final int torviria_vedittext_hintcolor_rom16_0 = 2131100762;
    public static final int torviria_vedittext_line_color_red_rom13_5 = 2131100763;
    public static final int torviria_vedittext_padtablet_hintcolor_rom13_5 = 2131100764;
    public static final int torviria_vedittext_padtablet_hintcolor_rom15_0 = 2131100765;
    public static final int torviria_vedittext_padtablet_textcolor_rom13_0 = 2131100766;
    public static final int torviria_vedittext_round_textcolor_hint_normal_rom13_5 = 2131100767;
    public static final int torviria_vedittext_round_textcolor_rom13_5 = 2131100768;
    public static final int torviria_vedittext_textcolor_rom13_5 = 2131100769;
    public static final int torviria_vedittext_textcolor_rom15_0 = 2131100770;
}
