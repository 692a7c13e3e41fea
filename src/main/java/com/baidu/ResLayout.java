package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Layouts of the shop's screens.
 */
public final class ResLayout {
    public static final int activity_image_search = R.layout.activity_image_search;

    private ResLayout() {
    }
}
