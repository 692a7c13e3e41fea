package com.baidu.input.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vivo.widget.hover.HoverEffect;

/**
 * ConstraintLayout that hands its hover and touch events to the hover effect set on it (pointer hover
 * highlight on tablets), before its own dispatch.
 */
public class HoverConstraintLayout extends ConstraintLayout {
    public HoverEffect effect;

    public HoverConstraintLayout(Context context) {
        super(context);
    }

    public HoverConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
