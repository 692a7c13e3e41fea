/*
 * Collects style resource ids as static int constants; some are set in their declaration, the rest
 * in the static block.
 */
package com.baidu;

public final class StyleIds2 {
    public static final int CashierSDK_CommonDialog;
    public static final int PolyTheme = 2131952032;
    public static final int PolyTranslucentTheme = 2131952033;
    public static final int PopupWindow_DropDownDown;
    public static final int PopupWindow_DropDownUp;
    public static final int cashier_coupon_dialog_anim;
    public static final int poly_sdk_dialog_fragment_anim;
    public static final int poly_sdk_dialog_fragment_theme;
    public static final int poly_sdk_result_proxy_activity = 2131952850;

    static {
        CashierSDK_CommonDialog = 2131951870;
        PopupWindow_DropDownDown = 2131952035;
        PopupWindow_DropDownUp = 2131952036;
        cashier_coupon_dialog_anim = 2131952822;
        poly_sdk_dialog_fragment_anim = 2131952848;
        poly_sdk_dialog_fragment_theme = 2131952849;
    }
}
