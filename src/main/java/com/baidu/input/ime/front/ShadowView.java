package com.baidu.input.ime.front;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Translucent dark layer laid over the keyboard while a panel or card is shown above it, so the
 * keyboard reads as inactive.
 */
public class ShadowView extends View {
    /** 20 % black. */
    public static final int SHADOW_COLOR = Color.argb(0x33, 0, 0, 0);

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(SHADOW_COLOR);
    }
}
