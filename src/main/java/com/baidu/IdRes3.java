package com.baidu;

import com.baidu.input_vivo.R;

/**
 * View ids of the payment dialogs.
 */
public final class IdRes3 {
    public static final int poly_notice_dialog_title = R.id.poly_notice_dialog_title;
    public static final int poly_notice_dialog_tips = R.id.poly_notice_dialog_tips;
    public static final int poly_notice_dialog_progress_view = R.id.poly_notice_dialog_progress_view;
    public static final int poly_notice_dialog_single_btn = R.id.poly_notice_dialog_single_btn;
    public static final int poly_layout_action_of_btn = R.id.poly_layout_action_of_btn;
    public static final int poly_notice_dialog_left_action_btn = R.id.poly_notice_dialog_left_action_btn;
    public static final int poly_notice_dialog_right_action_btn = R.id.poly_notice_dialog_right_action_btn;
    public static final int poly_notice_known_single_btn = R.id.poly_notice_known_single_btn;
    public static final int poly_sdk_layout_agree_result = R.id.poly_sdk_layout_agree_result;
    public static final int poly_sdk_toast_msg_tv = R.id.poly_sdk_toast_msg_tv;
    public static final int poly_sdk_toast_msg_icon = R.id.poly_sdk_toast_msg_icon;
    public static final int poly_sdk_bank_icon = R.id.poly_sdk_bank_icon;
    public static final int poly_sdk_bank_name = R.id.poly_sdk_bank_name;
    public static final int poly_sdk_bank_select_view = R.id.poly_sdk_bank_select_view;

    private IdRes3() {
    }
}
