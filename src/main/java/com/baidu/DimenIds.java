/*
 * Holds named int constants, one per dimension entry, for other code to read by field name. The
 * class has no methods and no other state. Most fields are set with a constant expression, so the
 * compiler copies their values into every class that reads them. The two blank finals are filled
 * in by the static initializer instead, and readers fetch them at run time. Values rise with the
 * field names in string order across the whole class.
 */
package com.baidu;

public final class DimenIds {
    public static final int cashiersdk_common_dialog_button_height = 2131165376;
    public static final int cashiersdk_common_dialog_content_margin = 2131165377;
    public static final int cashiersdk_common_dialog_line = 2131165378;
    public static final int channel_list_icon_size = 2131165380;
    public static final int channel_list_icon_title_margin = 2131165381;
    public static final int channel_list_item_height = 2131165382;
    public static final int channel_list_item_left_margin = 2131165383;
    public static final int channel_list_item_right_margin = 2131165384;
    public static final int channel_list_landscape_margin = 2131165385;
    public static final int channel_list_open_fold = 2131165386;
    public static final int channel_list_portrait_default_height = 2131165387;
    public static final int channel_list_subtitle_text_size = 2131165388;
    public static final int channel_list_title_subtitle_margin = 2131165389;
    public static final int channel_list_title_text_size = 2131165390;
    /**
     * Declared blank and assigned in the static initializer, so unlike its neighbours it is not a
     * compile-time constant: readers fetch it when the class initialises, and it cannot serve as a
     * switch case label.
     */
    public static final int channel_loading_icon_size;
    public static final int confirm_pay_button_height = 2131165458;
    public static final int confirm_pay_button_hor_margin = 2131165459;
    public static final int confirm_pay_button_top_shadow_height = 2131165460;
    public static final int confirm_pay_button_ver_margin = 2131165461;
    public static final int ksw_md_thumb_ripple_size = 2131165808;
    public static final int ksw_md_thumb_shadow_inset = 2131165809;
    public static final int ksw_md_thumb_shadow_inset_bottom = 2131165810;
    public static final int ksw_md_thumb_shadow_inset_top = 2131165811;
    public static final int ksw_md_thumb_shadow_offset = 2131165812;
    public static final int ksw_md_thumb_shadow_size = 2131165813;
    public static final int ksw_md_thumb_solid_inset = 2131165814;
    public static final int ksw_md_thumb_solid_size = 2131165815;
    /**
     * A blank final like channel_loading_icon_size; its value comes from the static block below.
     */
    public static final int pay_loading_icon_size;
    public static final int pay_money_layout_height = 2131167241;
    /**
     * Names here sort as strings, not numbers, and the values follow that order: poly_dimens_1 is
     * followed by poly_dimens_10 at the next value, and poly_dimens_20 comes right after
     * poly_dimens_18.
     */
    public static final int poly_dimens_1 = 2131167250;
    public static final int poly_dimens_10 = 2131167251;
    public static final int poly_dimens_11 = 2131167252;
    public static final int poly_dimens_12 = 2131167253;
    public static final int poly_dimens_13 = 2131167254;
    public static final int poly_dimens_14 = 2131167255;
    public static final int poly_dimens_15 = 2131167256;
    public static final int poly_dimens_16 = 2131167257;
    public static final int poly_dimens_17 = 2131167258;
    public static final int poly_dimens_18 = 2131167259;
    public static final int poly_dimens_20 = 2131167260;
    public static final int poly_dimens_24 = 2131167261;
    public static final int poly_dimens_32 = 2131167262;
    public static final int poly_dimens_55 = 2131167263;
    public static final int poly_sp_13 = 2131167264;
    public static final int poly_sp_3 = 2131167265;
    public static final int real_pay_money_size = 2131167315;
    public static final int text_size_open_channel_list_flod = 2131167481;
    public static final int title_height = 2131167487;
    public static final int title_size = 2131167488;
    public static final int title_top_margin = 2131167489;
    public static final int total_pay_money_size = 2131167499;

    static {
        // Both assignments must stay in this block, since a blank static final has to be assigned
        // exactly once during class initialization or the class will not compile.
        channel_loading_icon_size = 2131165391;
        pay_loading_icon_size = 2131167240;
    }
}
