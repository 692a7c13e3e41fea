/*
 * Holds 21 named int constants for popup window colors. In declaration order, their values form
 * one consecutive run from 2131100872 to 2131100892. Some are set where they are declared and the
 * rest in the static block, and Java treats the two groups differently.
 */
package com.baidu;

public final class VtipsPopupWindowColors
{
    /**
     * A final field initialized with a literal is a compile-time constant. Callers inline its
     * value, and it can serve as a switch case label.
     */
    public static final int torviria_vtipspopupwindow_background_color_dark_rom13_5 = 2131100872;
    public static final int torviria_vtipspopupwindow_background_color_dark_vos6_0 = 2131100873;
    /**
     * A blank final like this one is not a constant expression. Reading it runs class
     * initialization, it cannot be a case label, and its value is not inlined into callers.
     */
    public static final int torviria_vtipspopupwindow_background_color_rom13_5;
    public static final int torviria_vtipspopupwindow_background_color_vos6_0;
    public static final int torviria_vtipspopupwindow_help_background_color_rom14_0;
    public static final int torviria_vtipspopupwindow_help_btn_color_rom14_0;
    public static final int torviria_vtipspopupwindow_help_btn_color_rom15_0;
    public static final int torviria_vtipspopupwindow_help_btn_color_vos6_0;
    public static final int torviria_vtipspopupwindow_help_close_color_rom14_0;
    public static final int torviria_vtipspopupwindow_help_close_color_rom16_0;
    public static final int torviria_vtipspopupwindow_help_stroke_color_rom_14_0;
    public static final int torviria_vtipspopupwindow_help_text_color_rom14_0 = 2131100883;
    public static final int torviria_vtipspopupwindow_scrollbar_thumbDrawable_color_rom13_0;
    public static final int torviria_vtipspopupwindow_scrollbar_thumbDrawable_color_vos6_0 = 2131100885;
    public static final int torviria_vtipspopupwindow_text_color_rom13_5 = 2131100886;
    public static final int torviria_vtipspopupwindow_text_color_vos6_0 = 2131100887;
    public static final int torviria_vtipspopupwindow_tool_background_color_rom14_0;
    public static final int torviria_vtipspopupwindow_tool_close_color_rom14_0;
    public static final int torviria_vtipspopupwindow_tool_close_color_rom16_0;
    public static final int torviria_vtipspopupwindow_tool_shadow_color_rom_14_0;
    public static final int torviria_vtipspopupwindow_tool_text_color_rom14_0;
    
    static {
        torviria_vtipspopupwindow_background_color_rom13_5 = 2131100874;
        torviria_vtipspopupwindow_background_color_vos6_0 = 2131100875;
        torviria_vtipspopupwindow_help_background_color_rom14_0 = 2131100876;
        torviria_vtipspopupwindow_help_btn_color_rom14_0 = 2131100877;
        torviria_vtipspopupwindow_help_btn_color_rom15_0 = 2131100878;
        torviria_vtipspopupwindow_help_btn_color_vos6_0 = 2131100879;
        torviria_vtipspopupwindow_help_close_color_rom14_0 = 2131100880;
        torviria_vtipspopupwindow_help_close_color_rom16_0 = 2131100881;
        torviria_vtipspopupwindow_help_stroke_color_rom_14_0 = 2131100882;
        torviria_vtipspopupwindow_scrollbar_thumbDrawable_color_rom13_0 = 2131100884;
        torviria_vtipspopupwindow_tool_background_color_rom14_0 = 2131100888;
        torviria_vtipspopupwindow_tool_close_color_rom14_0 = 2131100889;
        torviria_vtipspopupwindow_tool_close_color_rom16_0 = 2131100890;
        torviria_vtipspopupwindow_tool_shadow_color_rom_14_0 = 2131100891;
        torviria_vtipspopupwindow_tool_text_color_rom14_0 = 2131100892;
    }
}
