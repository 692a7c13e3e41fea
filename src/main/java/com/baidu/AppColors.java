package com.baidu;

import com.baidu.input_vivo.R;

/** Colour resources that the panels look up by name. */
public final class AppColors {

    /** Light grey (#EEEEEE): the background of a cell that cannot be picked. */
    public static final int grey_EE6 = R.color.grey_EE6;

    private AppColors() {
    }
}
