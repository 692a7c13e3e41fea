package com.baidu;

import android.view.animation.Interpolator;

/**
 * One keyframe of an animated property: the value at its start and end frame and the interpolator
 * between them. A keyframe made from a single value is static (it holds that value everywhere).
 */
public class Keyframe<T> {
    private static final float UNSET_FLOAT = -3987645.8f;
    private static final int UNSET_INT = 784923401;

    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    private float startValueFloat = UNSET_FLOAT;
    private float endValueFloat = UNSET_FLOAT;
    private int startValueInt = UNSET_INT;
    private int endValueInt = UNSET_INT;
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    /** A keyframe between two values over the frames [startFrame, endFrame]. */
    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static keyframe that holds one value for the whole animation. */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /** Progress (0..1 of the composition) at which this keyframe starts. */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /** Progress (0..1 of the composition) at which this keyframe ends. */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float duration = (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = getStartProgress() + duration;
            }
        }
        return endProgress;
    }

    /** Whether the value does not change over this keyframe. */
    public boolean isStatic() {
        return interpolator == null;
    }

    /** Whether progress falls inside [start, end) of this keyframe. */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /** The start value as a float (for Float keyframes). */
    public float getStartValueFloat() {
        if (startValueFloat == UNSET_FLOAT) {
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    /** The end value as a float (for Float keyframes). */
    public float getEndValueFloat() {
        if (endValueFloat == UNSET_FLOAT) {
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    /** The start value as an int (for Integer keyframes). */
    public int getStartValueInt() {
        if (startValueInt == UNSET_INT) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    /** The end value as an int (for Integer keyframes). */
    public int getEndValueInt() {
        if (endValueInt == UNSET_INT) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
