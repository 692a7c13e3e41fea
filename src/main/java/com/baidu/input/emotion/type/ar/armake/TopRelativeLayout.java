package com.baidu.input.emotion.type.ar.armake;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A button of the AR maker's top bar: while it is switched off ({@link #setDoClick(boolean)})
 * it takes no taps and shows dimmed.
 */
public class TopRelativeLayout extends RelativeLayout {
    public boolean doClick = true;

    public TopRelativeLayout(Context context) {
        this(context, null);
    }

    public TopRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoClick(boolean doClick) {
        this.doClick = doClick;
        setAlpha(doClick ? 1.0f : 0.4f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!doClick) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return doClick && super.performClick();
    }
}
