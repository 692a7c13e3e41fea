package com.baidu;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A ValueAnimation timeline that starts after {@code delay} ms and runs {@code duration} ms through an
 * interpolator (linear when none is given). Its listener gets the interpolated fraction on every
 * frame, with the frame's elapsed milliseconds where it asks for them; an optional end listener
 * runs when it finishes.
 */
public class InterpolatedAnimator extends ValueAnimation {

    public InterpolatedAnimator(int delay, int duration, ProgressListener listener) {
        super(delay, duration, new LinearInterpolator(), listener, null);
    }

    public InterpolatedAnimator(int delay, int duration, UpdateListener listener) {
        super(delay, duration, new LinearInterpolator(), listener, null);
    }

    public InterpolatedAnimator(int delay, int duration, UpdateListener listener, EndListener endListener) {
        super(delay, duration, new LinearInterpolator(), listener, endListener);
    }

    public InterpolatedAnimator(int delay, int duration, Interpolator interpolator, UpdateListener listener) {
        super(delay, duration, interpolator != null ? interpolator : new LinearInterpolator(), listener, null);
    }

    public InterpolatedAnimator(int delay, int duration, Interpolator interpolator, UpdateListener listener,
                                EndListener endListener) {
        super(delay, duration, interpolator != null ? interpolator : new LinearInterpolator(), listener, endListener);
    }

    public InterpolatedAnimator(int delay, int duration, Interpolator interpolator, ProgressListener listener) {
        super(delay, duration, interpolator != null ? interpolator : new LinearInterpolator(), listener, null);
    }
}
