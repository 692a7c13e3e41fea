package com.baidu;

import com.baidu.input_vivo.R;

/** The dimensions of the vivo-style dialog builders. */
public final class DialogDimenRes {
    /** The gap between the rows of a dialog's content. */
    public static final int torviria_dialog_vigour_item_divider_height = R.dimen.torviria_dialog_vigour_item_divider_height;

    private DialogDimenRes() {
    }
}
