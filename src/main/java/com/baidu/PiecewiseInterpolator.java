/*
 * Subclasses supply a table of samples. getInterpolation maps input strictly between 0 and 1 onto
 * those samples linearly, and pins anything outside that range to exactly 0 or 1.
 */
package com.baidu;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;

    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // This is the gap between samples on the 0 to 1 axis, so at least two values are needed.
        this.step = 1.0f / ((float) (values.length - 1));
    }

    // Linear interpolation between evenly spaced sample values.
    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // The min keeps f near 1 in the last segment. Example: values {0, 0.5, 1} and f 0.75 give
        // index 1, local fraction (0.75 - 0.5) / 0.5 = 0.5, and result 0.75.
        int min = Math.min((int) (((float) (this.values.length - 1)) * f), this.values.length - 2);
        float step = this.step;
        return this.values[min] + ((this.values[min + 1] - this.values[min]) * ((f - (((float) min) * step)) / step));
    }
}
