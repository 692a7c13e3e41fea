package com.baidu.input.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.vivo.widget.hover.HoverEffect;

/**
 * RelativeLayout that hands its hover and touch events to the hover effect set on it (pointer hover
 * highlight on tablets), before its own dispatch.
 */
public class HoverRelativeLayout extends RelativeLayout {
    public HoverEffect effect;

    public HoverRelativeLayout(Context context) {
        super(context);
    }

    public HoverRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
