package com.baidu;

/**
 * Overrides the value of an animated property. By default it answers the value that was set (or
 * null, which leaves the animation's own value in place); subclasses override getValue to compute
 * one from the keyframe being played. Setting a new value makes the bound animation notify its
 * listeners so the drawing is refreshed.
 */
public class LottieValueCallback<T> {
    protected T value;
    private BaseKeyframeAnimation<?, ?> animation;

    public LottieValueCallback() {
    }

    public LottieValueCallback(T staticValue) {
        this.value = staticValue;
    }

    /**
     * The value for the current frame, given the keyframe's frames and values and the linear,
     * interpolated and overall progress.
     */
    public T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                      float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }

    /** Called by the animations; answers getValue. */
    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
                                    float linearKeyframeProgress, float interpolatedKeyframeProgress,
                                    float overallProgress) {
        return getValue(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
    }

    /** Sets a fixed value and refreshes the bound animation. */
    public final void setValue(T value) {
        this.value = value;
        if (animation != null) {
            animation.notifyListeners();
        }
    }

    /** Binds this callback to the animation whose value it overrides (null to detach). */
    public final void setAnimation(BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}
