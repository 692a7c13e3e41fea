/*
 * Interpolates multi-dimensional values piecewise-linearly between ascending knot times, where row
 * i of the values table belongs to key i. Each query finds the segment around t and blends that
 * segment's two end rows. fillValues, fillFloatValues and valueAt share this logic and differ only
 * in output type and in filling all dimensions or one. With mExtrapolate on, times outside the
 * knots continue the end segment's slope from fillDerivatives or derivativeAt; with it off, they
 * hold the end row. mLookupSlope is scratch space that each extrapolating fill call overwrites.
 */
package com.baidu;

public class CurveInterpolator extends Interpolator2 {
    /**
     * When false, out-of-range times return the first or last row unchanged.
     */
    public boolean mExtrapolate = true;
    public double[] mKeys;
    /**
     * Sized to the dimension count; carries the end-segment slopes from fillDerivatives into the
     * extrapolation loop.
     */
    public double[] mLookupSlope;
    /**
     * Indexed [key][dimension]; every row needs at least values[0].length entries.
     */
    public double[][] mValues;

    public CurveInterpolator(double[] keys, double[][] values) {
        this.mLookupSlope = new double[values[0].length];
        this.mKeys = keys;
        this.mValues = values;
        // Runs only with more than two dimensions, and then reads one row per key, so values needs
        // at least keys.length rows.
        if (values[0].length > 2) {
            double lastY;
            double lastX;
            lastX = lastY = 0.0;
            int i;
            // Segment lengths are measured but not kept.
            for (i = 0; i < keys.length; ++i) {
                final double x = values[i][0];
                final double y = values[i][0];
                if (i > 0) {
                    Math.hypot(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
            }
        }
    }

    @Override
    public void fillValues(final double t, final double[] out) {
        final double[] mKeys = this.mKeys;
        final int length = mKeys.length;
        final int dimensions = this.mValues[0].length;
        if (this.mExtrapolate) {
            // Example with keys {0, 10} and rows {0}, {100}: t = -1 gives slope 10 and out 0 +
            // (-1)(10) = -10; t = 12 gives 100 + 2(10) = 120.
            if (t <= mKeys[0]) {
                this.fillDerivatives(mKeys[0], this.mLookupSlope);
                for (int i = 0; i < dimensions; ++i) {
                    out[i] = this.mValues[0][i] + (t - this.mKeys[0]) * this.mLookupSlope[i];
                }
                return;
            }
            if (t >= mKeys[length - 1]) {
                final int last = length - 1;
                this.fillDerivatives(this.mKeys[last], this.mLookupSlope);
                for (int j = 0; j < dimensions; ++j) {
                    out[j] = this.mValues[last][j] + (t - this.mKeys[last]) * this.mLookupSlope[j];
                }
                return;
            }
        }
        else {
            // Without extrapolation the same inputs give 0 for t = -1 and 100 for t = 12.
            if (t <= mKeys[0]) {
                for (int k = 0; k < dimensions; ++k) {
                    out[k] = this.mValues[0][k];
                }
                return;
            }
            if (t >= mKeys[length - 1]) {
                final int last = length - 1;
                for (int l = 0; l < dimensions; ++l) {
                    out[l] = this.mValues[last][l];
                }
                return;
            }
        }
        int next;
        // Scans segments from the start and stops at the first key above t, which relies on
        // ascending keys. A NaN t fails every comparison and leaves out unchanged.
        for (int index = 0; index < length - 1; index = next) {
            if (t == this.mKeys[index]) {
                for (int j = 0; j < dimensions; ++j) {
                    out[j] = this.mValues[index][j];
                }
            }
            next = index + 1;
            final double[] keys = this.mKeys;
            if (t < keys[next]) {
                final double span = keys[next] - keys[index];
                // For keys {0, 10} and t = 2.5, fraction is 0.25, so a {0} to {100} segment gives
                // 0(0.75) + 100(0.25) = 25.
                final double fraction = (t - keys[index]) / span;
                for (int j = 0; j < dimensions; ++j) {
                    final double[][] mValues = this.mValues;
                    out[j] = mValues[index][j] * (1.0 - fraction) + mValues[next][j] * fraction;
                }
                return;
            }
        }
    }

    @Override
    public void fillDerivatives(double t, final double[] out) {
        final double[] mKeys = this.mKeys;
        final int length = mKeys.length;
        final int dimensions = this.mValues[0].length;
        // Clamping means that outside the knot range the slope of the nearest end segment is
        // reported.
        if (t <= mKeys[0]) {
            t = mKeys[0];
        }
        else if (t >= mKeys[length - 1]) {
            t = mKeys[length - 1];
        }
        int i = 0;
        // With a single key there is no segment to visit and out is left untouched.
        while (i < length - 1) {
            final double[] keys = this.mKeys;
            final int next = i + 1;
            // Using <= means a t exactly on an inner knot takes the slope of the segment to its
            // left.
            if (t <= keys[next]) {
                final double upper = keys[next];
                final double lower = keys[i];
                // Equal adjacent keys make span zero; double division then gives an infinite or
                // NaN slope instead of throwing.
                final double span = upper - lower;
                for (int j = 0; j < dimensions; ++j) {
                    final double[][] mValues = this.mValues;
                    out[j] = (mValues[next][j] - mValues[i][j]) / span;
                }
                break;
            }
            i = next;
        }
    }

    /**
     * Single-dimension form of fillDerivatives, with the same clamping and left-segment rule;
     * returns 0.0 when there are fewer than two keys.
     */
    @Override
    public double derivativeAt(double t, final int dimension) {
        final double[] mKeys = this.mKeys;
        final int length = mKeys.length;
        if (t < mKeys[0]) {
            t = mKeys[0];
        }
        else if (t >= mKeys[length - 1]) {
            t = mKeys[length - 1];
        }
        int i = 0;
        while (i < length - 1) {
            final double[] keys = this.mKeys;
            final int next = i + 1;
            if (t <= keys[next]) {
                final double span = keys[next] - keys[i];
                return (this.mValues[next][dimension] - this.mValues[i][dimension]) / span;
            }
            i = next;
        }
        return 0.0;
    }

    /**
     * Mirrors fillValues step for step, narrowing each result to float only after the double
     * arithmetic.
     */
    @Override
    public void fillFloatValues(final double t, final float[] out) {
        final double[] mKeys = this.mKeys;
        final int length = mKeys.length;
        final int dimensions = this.mValues[0].length;
        if (this.mExtrapolate) {
            if (t <= mKeys[0]) {
                this.fillDerivatives(mKeys[0], this.mLookupSlope);
                for (int i = 0; i < dimensions; ++i) {
                    out[i] = (float)(this.mValues[0][i] + (t - this.mKeys[0]) * this.mLookupSlope[i]);
                }
                return;
            }
            if (t >= mKeys[length - 1]) {
                final int last = length - 1;
                this.fillDerivatives(this.mKeys[last], this.mLookupSlope);
                for (int j = 0; j < dimensions; ++j) {
                    out[j] = (float)(this.mValues[last][j] + (t - this.mKeys[last]) * this.mLookupSlope[j]);
                }
                return;
            }
        }
        else {
            if (t <= mKeys[0]) {
                for (int k = 0; k < dimensions; ++k) {
                    out[k] = (float)this.mValues[0][k];
                }
                return;
            }
            if (t >= mKeys[length - 1]) {
                final int last = length - 1;
                for (int l = 0; l < dimensions; ++l) {
                    out[l] = (float)this.mValues[last][l];
                }
                return;
            }
        }
        int next;
        for (int index = 0; index < length - 1; index = next) {
            if (t == this.mKeys[index]) {
                for (int j = 0; j < dimensions; ++j) {
                    out[j] = (float)this.mValues[index][j];
                }
            }
            next = index + 1;
            final double[] keys = this.mKeys;
            if (t < keys[next]) {
                final double span = keys[next] - keys[index];
                final double fraction = (t - keys[index]) / span;
                for (int j = 0; j < dimensions; ++j) {
                    final double[][] mValues = this.mValues;
                    out[j] = (float)(mValues[index][j] * (1.0 - fraction) + mValues[next][j] * fraction);
                }
                return;
            }
        }
    }

    /**
     * Single-dimension form of fillValues; extrapolation takes its slope from derivativeAt, so
     * mLookupSlope is not touched here. The final 0.0 is reached only when t is NaN.
     */
    @Override
    public double valueAt(double t, final int dimension) {
        final double[] mKeys = this.mKeys;
        final int length = mKeys.length;
        if (this.mExtrapolate) {
            if (t <= mKeys[0]) {
                return this.mValues[0][dimension] + (t - mKeys[0]) * this.derivativeAt(mKeys[0], dimension);
            }
            if (t >= mKeys[length - 1]) {
                final int last = length - 1;
                return this.mValues[last][dimension] + (t - mKeys[last]) * this.derivativeAt(this.mKeys[last], dimension);
            }
        }
        else {
            if (t <= mKeys[0]) {
                return this.mValues[0][dimension];
            }
            if (t >= mKeys[length - 1]) {
                return this.mValues[length - 1][dimension];
            }
        }
        for (int i = 0; i < length - 1; ++i) {
            if (t == this.mKeys[i]) {
                return this.mValues[i][dimension];
            }
            final double[] keys = this.mKeys;
            if (t < keys[i + 1]) {
                final double span = keys[i + 1] - keys[i];
                // t becomes the offset into the segment, so t / span is the blend fraction.
                t -= keys[i];
                return this.mValues[i][dimension] * (1.0 - t / span) + this.mValues[i + 1][dimension] * (t / span);
            }
        }
        return 0.0;
    }

    /**
     * Returns the stored key array itself, so writing to it changes later results.
     */
    @Override
    public double[] getKnots() {
        return this.mKeys;
    }
}
