package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dim layer put behind a dialog drawn inside the keyboard window: fills its parent with a
 * translucent black, so the content under the dialog recedes.
 */
public class AlertShadowView extends View {
    /** 40% black. */
    public static final int SHADOW_COLOR = 0x66000000;

    public AlertShadowView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
