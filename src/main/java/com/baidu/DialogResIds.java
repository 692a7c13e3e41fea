/*
 * Holds integer resource ids for the views of a base dialog: title, content, split lines, root
 * view and buttons. All of them except the first button layout are assigned in the static
 * initializer, so those are not compile-time constants and are not inlined into callers.
 */
package com.baidu;

public final class DialogResIds
{
    public static final int negative_btn;
    public static final int pass_base_ui_dialog_content;
    public static final int pass_base_ui_dialog_horizontal_split_line;
    public static final int pass_base_ui_dialog_root_view;
    public static final int pass_base_ui_dialog_title;
    public static final int pass_base_ui_dialog_vertical_split_line;
    public static final int pass_base_ui_first_btn_layout = 2131363934;
    public static final int positive_btn;

    static
    {
        negative_btn = 2131363761;
        pass_base_ui_dialog_content = 2131363929;
        pass_base_ui_dialog_horizontal_split_line = 2131363930;
        pass_base_ui_dialog_root_view = 2131363931;
        pass_base_ui_dialog_title = 2131363932;
        pass_base_ui_dialog_vertical_split_line = 2131363933;
        positive_btn = 2131364045;
    }
}
