/*
 * Holds int resource IDs for search-view colors, one constant per named variant. The values are
 * consecutive, each one above the field before it in declaration order. Nothing here selects among
 * variants; callers pick the constant for the style they need.
 */
package com.baidu;

/**
 * 搜索视图的颜色资源 ID。
 */
public final class VSearchViewColors {

    /**
     * Back icon color IDs for the vsearchview2 variants; the separate vsearchview back icon
     * entries follow further down.
     */
    public static final int torviria_vsearchview2_back_icon_color_rom13_5 = 0x7f0604a9;

    public static final int torviria_vsearchview2_back_icon_color_rom16_0 = 0x7f0604aa;

    /**
     * Content background IDs, paired by the suffixes rom13_0 and rom16_0.
     */
    public static final int torviria_vsearchview_2_content_background_color_rom13_0 = 0x7f0604ab;

    public static final int torviria_vsearchview_2_content_background_color_rom16_0 = 0x7f0604ac;

    public static final int torviria_vsearchview_2_content_stroke_color_rom16_0 = 0x7f0604ad;

    public static final int torviria_vsearchview_2_right_button_color_rom13_0 = 0x7f0604ae;

    /**
     * Three back icon IDs, one per vos suffix.
     */
    public static final int torviria_vsearchview_back_icon_color_vos5_0 = 0x7f0604af;

    public static final int torviria_vsearchview_back_icon_color_vos6_0 = 0x7f0604b0;

    public static final int torviria_vsearchview_back_icon_color_vos7_0 = 0x7f0604b1;

    public static final int torviria_vsearchview_bg_card_style_color_rom13_0 = 0x7f0604b2;

    public static final int torviria_vsearchview_bg_color_rom13_0 = 0x7f0604b3;

    /**
     * The two category button IDs carry no suffix, unlike the rest.
     */
    public static final int torviria_vsearchview_category_button_fill_color = 0x7f0604b4;

    public static final int torviria_vsearchview_category_button_text_color = 0x7f0604b5;

    public static final int torviria_vsearchview_divider_color_rom13_0 = 0x7f0604b6;

    /**
     * Edit text and hint text each come as a rom13_0 and rom16_0 pair.
     */
    public static final int torviria_vsearchview_edit_text_color_rom13_0 = 0x7f0604b7;

    public static final int torviria_vsearchview_edit_text_color_rom16_0 = 0x7f0604b8;

    public static final int torviria_vsearchview_highlight_inverse_light_rom13_0 = 0x7f0604b9;

    public static final int torviria_vsearchview_hint_text_color_rom13_0 = 0x7f0604ba;

    public static final int torviria_vsearchview_hint_text_color_rom16_0 = 0x7f0604bb;

    public static final int torviria_vsearchview_indicator_high_text_color_vos6_0 = 0x7f0604bc;

    /**
     * Dark and light result backgrounds share the rom13_0 suffix.
     */
    public static final int torviria_vsearchview_result_background_dark_rom13_0 = 0x7f0604bd;

    public static final int torviria_vsearchview_result_background_light_rom13_0 = 0x7f0604be;

    public static final int torviria_vsearchview_right_button_color_rom13_0 = 0x7f0604bf;

    /**
     * Right-button line and search-content line each have rom13_0 and rom14_0 entries.
     */
    public static final int torviria_vsearchview_right_button_line_rom13_0 = 0x7f0604c0;

    public static final int torviria_vsearchview_right_button_line_rom14_0 = 0x7f0604c1;

    public static final int torviria_vsearchview_search_content_line_rom13_0 = 0x7f0604c2;

    public static final int torviria_vsearchview_search_content_line_rom14_0 = 0x7f0604c3;

    public static final int torviria_vsearchview_search_indicator_rom13_0 = 0x7f0604c4;

    /**
     * Last ID in the consecutive run.
     */
    public static final int torviria_vsearchview_text_cursor_color_rom13_0 = 0x7f0604c5;
}
