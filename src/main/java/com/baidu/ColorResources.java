/*
 * Holds only named int constants whose values rise strictly in declaration order, so no two names
 * share a value. Twenty-six carry initializers and are compile-time constants copied into reading
 * classes; the other eight are blank finals filled by the static block when the class initializes.
 */
package com.baidu;

public final class ColorResources {

    /**
     * An initialized field like this is a constant variable: javac copies its literal into every
     * class that reads it, so a changed value reaches those classes only when they are recompiled.
     */
    public static final int black = 2131099782;

    public static final int cashersdk_divide_line = 2131099816;

    /**
     * cashersdk_divide_line through cashiersdk_common_dialog_title_text_color form one gap-free
     * run, 2131099816 to 2131099823, which is eight values for eight names, counting the three
     * filled in later.
     */
    public static final int cashier_sdk_coupon_price_background = 2131099817;

    public static final int cashier_sdk_dialog_background_color = 2131099818;

    /**
     * A blank final is not a constant variable, so readers fetch it from this class at run time
     * and it cannot serve as a switch case label.
     */
    public static final int cashiersdk_common_dialog_leftbtn_text_color;

    public static final int cashiersdk_common_dialog_line_color;

    public static final int cashiersdk_common_dialog_rightbtn_text_color;

    public static final int cashiersdk_common_dialog_title_content_color = 2131099822;

    public static final int cashiersdk_common_dialog_title_text_color = 2131099823;

    public static final int channel_bg = 2131099826;

    public static final int coupon_description = 2131099921;

    public static final int coupon_item_subtitle_color = 2131099922;

    public static final int coupon_item_title_color = 2131099923;

    public static final int coupon_subtitle_color;

    public static final int coupon_subtitle_color_unselected;

    public static final int coupon_subtitle_icon_color = 2131099926;

    public static final int divider_color = 2131100010;

    public static final int duxiaomancolor = 2131100021;

    /**
     * The eight ksw_md names hold consecutive values 2131100279 to 2131100286, since 2131100286 −
     * 2131100279 + 1 = 8.
     */
    public static final int ksw_md_back_color = 2131100279;

    public static final int ksw_md_ripple_checked = 2131100280;

    public static final int ksw_md_ripple_normal = 2131100281;

    public static final int ksw_md_solid_checked = 2131100282;

    public static final int ksw_md_solid_checked_disable = 2131100283;

    public static final int ksw_md_solid_disable = 2131100284;

    public static final int ksw_md_solid_normal = 2131100285;

    public static final int ksw_md_solid_shadow = 2131100286;

    public static final int money_color = 2131100383;

    public static final int period_item_checked_color;

    public static final int period_item_sub_title_color;

    public static final int pop_tips_content_color = 2131101025;

    public static final int right_action_btn_text_color = 2131101063;

    public static final int subtitle_color = 2131101488;

    public static final int text_color_open_channel_list_fold = 2131101528;

    public static final int title_color;

    static {
        // Reading any of these fields from another class first triggers this block, so callers see
        // the assigned values and never the default 0.
        cashiersdk_common_dialog_leftbtn_text_color = 2131099819;
        cashiersdk_common_dialog_line_color = 2131099820;
        cashiersdk_common_dialog_rightbtn_text_color = 2131099821;
        coupon_subtitle_color = 2131099924;
        coupon_subtitle_color_unselected = 2131099925;
        period_item_checked_color = 2131101018;
        period_item_sub_title_color = 2131101019;
        title_color = 2131101569;
    }
}
