/*
 * Integer constants for color resource ids used by the vlistpopupwindow styling, with separate
 * entries for each ROM level suffix. The values must match the app's generated resources; changing
 * one without regenerating the resources points code at a different color.
 */
package com.baidu;

public final class ColorResIds2 {
    /**
     * This is the only pad tablet variant, and it has no rom15_0 counterpart here.
     */
    public static final int torviria_padtablet_vlistpopupwindow_item_normal_text_color_light_rom13_0 = 2131100552;
    public static final int torviria_vlistpopupwindow_group_divider_color_rom13_0 = 2131100802;
    public static final int torviria_vlistpopupwindow_group_divider_color_rom15_0 = 2131100803;
    public static final int torviria_vlistpopupwindow_item_background_selector_color_noglobaltheme_rom13_0 = 2131100804;
    public static final int torviria_vlistpopupwindow_item_background_selector_color_noglobaltheme_rom15_0 = 2131100805;
    public static final int torviria_vlistpopupwindow_item_background_selector_color_rom13_0 = 2131100806;
    /**
     * The mark color and the scrollbar thumb color exist only in the rom13_5 variant.
     */
    public static final int torviria_vlistpopupwindow_item_mark_color_rom13_5 = 2131100807;
    public static final int torviria_vlistpopupwindow_item_normal_text_color_light_rom13_0 = 2131100808;
    public static final int torviria_vlistpopupwindow_item_normal_text_color_light_rom15_0 = 2131100809;
    public static final int torviria_vlistpopupwindow_menu_background_rom13_0 = 2131100810;
    public static final int torviria_vlistpopupwindow_menu_background_rom15_0 = 2131100811;
    public static final int torviria_vlistpopupwindow_normal_group_divider_color_rom15_0 = 2131100812;
    public static final int torviria_vlistpopupwindow_popup_background_shadow_color_rom13_0 = 2131100813;
    public static final int torviria_vlistpopupwindow_popup_background_shadow_color_rom15_0 = 2131100814;
    public static final int torviria_vlistpopupwindow_scrollbar_thumbDrawable_color_rom13_5 = 2131100815;
}
