package com.baidu.simeji.util.animationinterceptor;

import android.view.animation.Interpolator;

/**
 * Easing curves for the keyboard's view animations.
 */
public enum EasingFunction implements Interpolator {
    /** Out to the animation's end value at the midpoint and back to its start: a click pulse. */
    EMOJI_SCALE {
        @Override
        public float getInterpolation(float input) {
            return (float) Math.sin(Math.PI * input);
        }
    }
}
