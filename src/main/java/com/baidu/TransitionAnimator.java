/*
 * Abstract hooks for a transition helper: filling TransitionValues, timing a transition between
 * two value sets, and naming the tracked properties.
 */
package com.baidu;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionAnimator {
    public abstract void applyValues(TransitionValues transitionValues);

    public abstract long getTransitionDuration(ViewGroup viewGroup, Transition transition, TransitionValues transitionValues, TransitionValues transitionValues2);

    public abstract String[] getTransitionNames();
}
