/*
 * Base for animators tied to an IndicatorDrawable. It holds two coordinates and one color for each
 * of n points. Subclasses supply start, update, stop, cancel, pause and resume.
 */
package com.baidu;

import android.animation.Animator;

public abstract class AnimatorDelegate<T extends Animator> {
    public final float[] coordinates;
    public final int[] colors;
    public IndicatorDrawable listener;

    public AnimatorDelegate(int n) {
        this.coordinates = new float[n * 2];
        this.colors = new int[n];
    }

    public void setListener(IndicatorDrawable listener) {
        this.listener = listener;
    }

    public abstract void start();

    public abstract void onUpdate(AnimatableExtensions.AnimationCallbacks animationCallbacks);

    public abstract void stop();

    public abstract void cancel();

    public abstract void pause();

    public abstract void resume();

    /**
     * Float division, so i = 0 yields infinity or NaN rather than an exception. Example: index 5,
     * offset 1, i 8 gives 0.5.
     */
    public float computeRatio(int index, int offset, int i) {
        return (float) (index - offset) / i;
    }
}
