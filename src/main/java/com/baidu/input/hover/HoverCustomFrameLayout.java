package com.baidu.input.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.widget.hover.HoverEffect;

/**
 * FrameLayout that hands its hover and touch events to the hover effect set on it (pointer hover
 * highlight on tablets), before its own dispatch.
 */
public class HoverCustomFrameLayout extends FrameLayout {
    public HoverEffect effect;

    public HoverCustomFrameLayout(Context context) {
        super(context);
    }

    public HoverCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverCustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEffect(HoverEffect effect) {
        this.effect = effect;
    }

    public HoverEffect getEffect() {
        return effect;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        if (effect != null) {
            effect.dispatchHoverEvent(event);
        }
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (effect != null) {
            effect.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
