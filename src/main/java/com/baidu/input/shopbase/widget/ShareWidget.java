package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of share targets on the shop's detail screens. The share buttons are added by the screen
 * that shows it.
 */
public class ShareWidget extends LinearLayout {
    public ShareWidget(Context context) {
        this(context, null);
    }

    public ShareWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
