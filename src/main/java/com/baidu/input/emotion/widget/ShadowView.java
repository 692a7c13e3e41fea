package com.baidu.input.emotion.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The soft shadow along the top of the AR panel, over its content.
 */
public class ShadowView extends View {

    public ShadowView(Context context) {
        super(context);
        GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x33000000, 0x00000000});
        setBackground(shadow);
    }
}
