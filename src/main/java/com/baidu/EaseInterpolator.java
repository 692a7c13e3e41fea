package com.baidu;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * The "ease" curve (cubic Bézier 0.25, 0.1, 0.25, 1): a gentle start, a quick middle and a long,
 * soft stop.
 */
public class EaseInterpolator implements Interpolator {
    private final Interpolator curve = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
