package com.baidu.input.shopbase.widget.action_button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Main action button of the shop's detail screens (download, apply, use). The screen sets its
 * text and click handling.
 */
public class ActionButton extends TextView {
    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }
}
