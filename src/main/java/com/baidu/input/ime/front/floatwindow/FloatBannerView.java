package com.baidu.input.ime.front.floatwindow;

import android.content.Context;

/**
 * The banner that the floating window shows over the screen top.
 */
public class FloatBannerView extends FloatAnimatedView {
    public FloatBannerView(Context context) {
        super(context);
    }
}
