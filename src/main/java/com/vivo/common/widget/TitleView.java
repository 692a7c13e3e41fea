/*
 * An abstract RelativeLayout subclass whose constructors, icon drawable setter and divider toggle
 * each throw a RuntimeException directly, without any AppMethodBeat tracing.
 */
package com.vivo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class TitleView extends RelativeLayout {
    /**
     * Java requires super(context) before any other statement, so it runs first and the exception
     * then ends construction.
     */
    public TitleView(Context context) {
        super(context);
        throw new RuntimeException("Stub");
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context);
        throw new RuntimeException("Stub");
    }

    public void setIconViewDrawableRes(int viewId, int drawableId) {
        throw new RuntimeException("Stub");
    }

    public void showDivider(boolean show) {
        throw new RuntimeException("Stub");
    }
}
