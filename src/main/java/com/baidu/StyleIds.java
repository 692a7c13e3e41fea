/*
 * Holds integer style resource ids as compile-time constants: a base style, its themed children,
 * and two search view families whose nested entries cover buttons, text appearance, widgets, and
 * light, dark or edit variants. Callers compiled against these constants inline the values, so
 * changing one means recompiling every user.
 */
package com.baidu;

public final class StyleIds {
    public static final int Style = 2131952141;
    public static final int Style_Vigour = 2131952142;
    public static final int Style_Vigour_VSearchView = 2131952143;
    public static final int Style_Vigour_VSearchView2 = 2131952144;
    public static final int VSearchView = 2131952465;
    public static final int VSearchView2 = 2131952471;
    public static final int VSearchView2_Button = 2131952472;
    public static final int VSearchView2_TextAppearance = 2131952473;
    public static final int VSearchView2_Widget = 2131952474;
    public static final int VSearchView2_Widget_Light = 2131952475;
    public static final int VSearchView_Button = 2131952466;
    public static final int VSearchView_Widget = 2131952467;
    public static final int VSearchView_Widget_Dark = 2131952468;
    public static final int VSearchView_Widget_Edit = 2131952469;
    public static final int VSearchView_Widget_Light = 2131952470;
}
