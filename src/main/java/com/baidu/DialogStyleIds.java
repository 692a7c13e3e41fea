/*
 * Holds one public int constant that other code can reference directly.
 */
package com.baidu;

public final class DialogStyleIds {
    public static final int pass_base_ui_common_dialog_style = 2131952847;
}
