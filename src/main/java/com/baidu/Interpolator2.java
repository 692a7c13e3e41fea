/*
 * Abstract interpolator over a vector of values at knots, with per-component value and derivative
 * queries and bulk fills into caller-supplied arrays. create picks an implementation from a mode
 * and the key count, and createWithIndices builds an IndexedInterpolator from integer indices.
 * ConstantInterpolator gives the same vector at every time, with zero derivatives.
 */
package com.baidu;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

public abstract class Interpolator2 {

    public abstract void fillDerivatives(double time, double[] out);

    public abstract void fillFloatValues(double time, float[] out);

    public abstract void fillValues(double time, double[] out);

    public abstract double[] getKnots();

    /**
     * A single key always gives a constant interpolator, whatever mode was passed. Mode 0 is the
     * monotone spline through the keys, 2 is constant, and any other value selects the
     * piecewise-linear {@link CurveInterpolator}.
     */
    public static Interpolator2 create(int mode, double[] key, double[][] tun) {
        // Example: create(0, {0.5}, {{1, 2}}) skips the spline and returns a ConstantInterpolator
        // with knot 0.5 that yields {1, 2} at any time.
        if (key.length == 1) {
            mode = 2;
        }
        switch (mode) {
            case 0:
                return new IndexedInterpolator(new MonotonicCurveFit(key, tun));
            case 2:
                return new ConstantInterpolator(key[0], tun[0]);
            default:
                return new CurveInterpolator(key, tun);
        }
    }

    public static Interpolator2 createWithIndices(int[] key, double[] time, double[][] tun) {
        return new IndexedInterpolator(key, time, tun);
    }

    public abstract double valueAt(double time, int i);

    public abstract double derivativeAt(double time, int i);

    public static class ConstantInterpolator extends Interpolator2 {
        /**
         * The single knot, returned by getKnots; value queries ignore it.
         */
        public double value;
        public double[] values;

        public ConstantInterpolator(double time, double[] values) {
            this.value = time;
            this.values = values;
        }

        @Override // com.baidu.Interpolator2
        public void fillValues(double time, double[] values) {
            double[] source = this.values;
            // Copies all of values, so the output array must be at least that long; the time
            // argument is ignored.
            System.arraycopy(source, 0, values, 0, source.length);
        }

        @Override // com.baidu.Interpolator2
        public void fillDerivatives(double time, double[] d) {
            // Only the first values.length entries are zeroed; anything past them in d is left as
            // it was.
            for (int i = 0; i < this.values.length; i++) {
                d[i] = 0.0d;
            }
        }

        @Override // com.baidu.Interpolator2
        public void fillFloatValues(double time, float[] values) {
            int i = 0;
            while (true) {
                double[] source = this.values;
                if (i < source.length) {
                    // Same as fillValues but each value is narrowed to float.
                    values[i] = (float) source[i];
                    i++;
                } else {
                    return;
                }
            }
        }

        @Override // com.baidu.Interpolator2
        public double valueAt(double time, int i) {
            return this.values[i];
        }

        @Override // com.baidu.Interpolator2
        public double derivativeAt(double time, int i) {
            return 0.0d;
        }

        @Override // com.baidu.Interpolator2
        public double[] getKnots() {
            // A new one-element array on each call, so callers may modify it.
            return new double[]{this.value};
        }
    }
}
