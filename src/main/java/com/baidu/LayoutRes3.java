package com.baidu;

/**
 * Layouts of the payment dialogs.
 */
public final class LayoutRes3 {
    public static final int poly_notice_dialog_window = com.baidu.input_vivo.R.layout.poly_notice_dialog_window;
    public static final int activity_guide_agree_no_pwd_pay = com.baidu.input_vivo.R.layout.activity_guide_agree_no_pwd_pay;
    public static final int layout_poly_sdk_simple_toast = com.baidu.input_vivo.R.layout.layout_poly_sdk_simple_toast;
    public static final int layout_poly_sdk_common_toast = com.baidu.input_vivo.R.layout.layout_poly_sdk_common_toast;
    public static final int digital_bank_channel_list_item = com.baidu.input_vivo.R.layout.digital_bank_channel_list_item;

    private LayoutRes3() {
    }
}
