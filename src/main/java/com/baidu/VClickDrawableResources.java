/*
 * Holds int ids for click-drawable resources as static final fields set in a static block. Since
 * they are assigned there rather than in their declarations, they are not compile-time constants,
 * so callers read them at run time instead of copying the values in. The ids run consecutively
 * across the fields in declaration order.
 */
package com.baidu;

public final class VClickDrawableResources {

    /**
     * Background variants follow, one per suffix, with names used as they stand.
     */
    public static final int torviria_vclickdrawable_background_rom13_5;

    public static final int torviria_vclickdrawable_background_rom15_0;

    public static final int torviria_vclickdrawable_background_vos5;

    public static final int torviria_vclickdrawable_background_vos6;

    /**
     * Card background ids come in dark and light pairs for the same suffix.
     */
    public static final int torviria_vclickdrawable_card_bg_default_dark_rom15_0;

    public static final int torviria_vclickdrawable_card_bg_default_light_rom15_0;

    /**
     * Gray card backgrounds in two ranges, each with a dark and a light id.
     */
    public static final int originui_vclickdrawable_card_bg_gray_140_190_dark_rom15_0;

    public static final int originui_vclickdrawable_card_bg_gray_140_190_light_rom15_0;

    public static final int originui_vclickdrawable_card_bg_gray_190_255_dark_rom15_0;

    public static final int originui_vclickdrawable_card_bg_gray_190_255_light_rom15_0;

    /**
     * Card click and default background ids, including a global_theme variant.
     */
    public static final int torviria_vclickdrawable_card_click_background;

    public static final int torviria_vclickdrawable_card_click_background_global_theme;

    public static final int torviria_vclickdrawable_card_default_background;

    /**
     * Item highlight background ids, one per suffix.
     */
    public static final int torviria_vclickdrawable_item_high_light_background_rom13_5;

    public static final int torviria_vclickdrawable_item_high_light_background_rom15_0;

    static {
        // Each id is one more than the previous, starting here, so the order of these assignments
        // matches the order of declaration.
        torviria_vclickdrawable_background_rom13_5 = 2131100659;
        torviria_vclickdrawable_background_rom15_0 = 2131100660;
        torviria_vclickdrawable_background_vos5 = 2131100661;
        torviria_vclickdrawable_background_vos6 = 2131100662;
        torviria_vclickdrawable_card_bg_default_dark_rom15_0 = 2131100663;
        torviria_vclickdrawable_card_bg_default_light_rom15_0 = 2131100664;
        originui_vclickdrawable_card_bg_gray_140_190_dark_rom15_0 = 2131100665;
        originui_vclickdrawable_card_bg_gray_140_190_light_rom15_0 = 2131100666;
        originui_vclickdrawable_card_bg_gray_190_255_dark_rom15_0 = 2131100667;
        originui_vclickdrawable_card_bg_gray_190_255_light_rom15_0 = 2131100668;
        torviria_vclickdrawable_card_click_background = 2131100669;
        torviria_vclickdrawable_card_click_background_global_theme = 2131100670;
        torviria_vclickdrawable_card_default_background = 2131100671;
        torviria_vclickdrawable_item_high_light_background_rom13_5 = 2131100672;
        torviria_vclickdrawable_item_high_light_background_rom15_0 = 2131100673;
    }
}
