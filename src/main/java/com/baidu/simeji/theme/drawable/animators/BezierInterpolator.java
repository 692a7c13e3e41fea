/*
 * Eases animation progress along a cubic Bézier curve from (0,0) to (1,1) with control points
 * (0.645,0.045) and (0.355,1). It finds the parameter whose x reaches the input by a linear scan
 * and returns that parameter's y. The last scan position is kept in mLastI between calls.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.baidu.simeji.annotations.NoProguard;

@NoProguard
public class BezierInterpolator implements Interpolator {
    public static final int ACCURACY = 4096;
    public final PointF mControlPoint1 = new PointF();
    public final PointF mControlPoint2 = new PointF();
    public int mLastI = 0;

    public BezierInterpolator() {
        mControlPoint1.x = 0.645f;
        mControlPoint1.y = 0.045f;

        mControlPoint2.x = 0.355f;
        mControlPoint2.y = 1f;
    }

    /**
     * Steps t by 1/4096 until x(t) reaches v, then returns y(t). The scan resumes at the last hit,
     * and starts again from zero when the input falls below it.
     */
    @Override
    public float getInterpolation(float v) {
        float percent = v;
        if (cubicCurves(1.0f * mLastI / ACCURACY, 0, mControlPoint1.x, mControlPoint2.x, 1) > v) {
            mLastI = 0;
        }
        for (int i = mLastI; i < ACCURACY; i++) {
            percent = 1.0f * i / ACCURACY;
            double cubic = cubicCurves(percent, 0, mControlPoint1.x, mControlPoint2.x, 1);
            if (cubic >= v) {
                mLastI = i;
                break;
            }
        }
        double y = cubicCurves(percent, 0, mControlPoint1.y, mControlPoint2.y, 1);
        // Near-final outputs snap to exactly 1 and reset the scan; for example, v=0.5 stops at
        // i=2048, where x is 0.5, and returns about 0.517.
        if (y > 0.999) {
            y = 1;
            mLastI = 0;
        }
        return (float) y;
    }

    /**
     * One coordinate of a cubic Bézier at t, in Bernstein form.
     */
    public static double cubicCurves(double t, double p0, double p1, double p2, double p3) {
        double result;
        result = (1 - t) * (1 - t) * (1 - t) * p0 + 3 * t * (1 - t) * (1 - t) * p1 +
                3 * t * t * (1 - t) * p2 + t * t * t * p3;
        return result;
    }
}
