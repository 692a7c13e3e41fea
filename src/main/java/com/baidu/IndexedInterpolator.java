package com.baidu;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * The arc interpolator of {@link Interpolator2#createWithIndices}: each segment between two knots
 * is drawn with the arc mode given for it. It is the library's arc fit
 * ({@link CurveFit#getArc(int[], double[], double[][])}, constraintlayout-core) behind the
 * Interpolator2 methods.
 */
public class IndexedInterpolator extends Interpolator2 {
    private final CurveFit fit;

    public IndexedInterpolator(int[] arcModes, double[] time, double[][] values) {
        this.fit = CurveFit.getArc(arcModes, time, values);
    }

    /**
     * Another of the library's fits behind the same methods (the spline of
     * {@link Interpolator2#create}).
     */
    public IndexedInterpolator(CurveFit fit) {
        this.fit = fit;
    }

    @Override
    public void fillDerivatives(double time, double[] out) {
        fit.getSlope(time, out);
    }

    @Override
    public void fillFloatValues(double time, float[] out) {
        fit.getPos(time, out);
    }

    @Override
    public void fillValues(double time, double[] out) {
        fit.getPos(time, out);
    }

    @Override
    public double[] getKnots() {
        return fit.getTimePoints();
    }

    @Override
    public double valueAt(double time, int i) {
        return fit.getPos(time, i);
    }

    @Override
    public double derivativeAt(double time, int i) {
        return fit.getSlope(time, i);
    }
}
