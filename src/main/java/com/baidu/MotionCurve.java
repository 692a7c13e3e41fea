package com.baidu;

import android.view.animation.Interpolator;

/**
 * An interpolator driven by a motion: getInterpolation gives the position at a time, and the
 * curve also tells its velocity there and whether the motion has come to rest.
 */
public interface MotionCurve extends Interpolator {
    boolean isFinished();

    float currentVelocity();
}
