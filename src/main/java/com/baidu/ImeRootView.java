package com.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of the input method window: the frame that holds the keyboard and the panels over it,
 * and the parent that popups of the keyboard are shown at.
 */
public class ImeRootView extends FrameLayout implements ViewContainer {
    public ImeRootView(Context context) {
        super(context);
    }

    public ImeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The input view's height (candidate bar and keys) is where the panels and popups over the
     * keyboard take their height and place from (ImeGlobal.screenWidthBase).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            ImeGlobal.screenWidthBase = (short) h;
        }
    }
}
