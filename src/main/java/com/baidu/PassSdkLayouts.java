/*
 * Holds one layout resource id for a common dialog as a static int constant.
 */
package com.baidu;

public final class PassSdkLayouts {
    public static final int pass_sdk_base_ui_common_dialog;

    static {
        pass_sdk_base_ui_common_dialog = 2131559285;
    }
}
