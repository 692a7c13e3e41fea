package com.baidu;

/**
 * Layouts of the payment dialogs.
 */
public final class LayoutRes3 {
    public static final int poly_notice_dialog_window = com.baidu.input_vivo.R.layout.poly_notice_dialog_window;

    private LayoutRes3() {
    }
}
