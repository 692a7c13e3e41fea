package com.baidu;

import com.baidu.input_vivo.R;

/**
 * The cashier's drawables.
 */
public final class DrawableRes3 {
    public static final int channel_checked = R.drawable.channel_checked;
    public static final int unchecked = R.drawable.unchecked;

    private DrawableRes3() {
    }
}
