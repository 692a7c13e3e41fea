/*
 * Interpolates each edge of a Rect linearly between the start and end values for property
 * animations.
 */
package com.baidu;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Rect 确定估算器
 */
public class RectEvaluator implements TypeEvaluator<Rect> {
    /**
     * When set, each evaluate call overwrites and returns this same instance; when null, every
     * call makes a new Rect.
     */
    public Rect reusableRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // The delta is scaled and then truncated toward zero, e.g. left 0 to 10 at fraction 0.55
        // gives 5.
        int newLeft = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int newTop = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int newRight = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int newBottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        if (reusableRect == null) {
            return new Rect(newLeft, newTop, newRight, newBottom);
        } else {
            reusableRect.set(newLeft, newTop, newRight, newBottom);
            return reusableRect;
        }
    }
}
