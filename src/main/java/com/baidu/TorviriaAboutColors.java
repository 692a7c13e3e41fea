package com.baidu;

/**
 * The ids run consecutively from 2131100632 to 2131100646.
 */
public final class TorviriaAboutColors {
    public static final int torviria_vabout_app_info_accessibilityhightext_vos_7_0 = 2131100632;
    public static final int torviria_vabout_app_info_text_color_rom13_5;
    public static final int torviria_vabout_app_info_text_color_rom15_0 = 2131100634;
    public static final int torviria_vabout_app_info_text_color_rom16_0 = 2131100635;
    public static final int torviria_vabout_app_info_text_color_vos7_0 = 2131100636;
    public static final int torviria_vabout_app_name_text_color_rom13_5;
    public static final int torviria_vabout_app_name_text_color_rom15_0 = 2131100638;
    public static final int torviria_vabout_app_name_text_color_rom16_0 = 2131100639;
    public static final int torviria_vabout_app_name_text_color_vos7_0 = 2131100640;
    /**
     * The four rom13_5 fields are assigned in the static block, not inline. They are therefore not
     * compile-time constants, and callers read them at run time instead of inlining them.
     */
    public static final int torviria_vabout_background_color_rom13_5;
    public static final int torviria_vabout_background_color_rom15_0 = 2131100642;
    public static final int torviria_vabout_copy_right_text_color_rom13_5;
    public static final int torviria_vabout_copy_right_text_color_rom15_0 = 2131100644;
    public static final int torviria_vabout_copy_right_text_color_rom16_0 = 2131100645;
    public static final int torviria_vabout_copy_right_text_color_vos7_0 = 2131100646;

    static {
        torviria_vabout_app_info_text_color_rom13_5 = 2131100633;
        torviria_vabout_app_name_text_color_rom13_5 = 2131100637;
        torviria_vabout_background_color_rom13_5 = 2131100641;
        torviria_vabout_copy_right_text_color_rom13_5 = 2131100643;
    }
}
