/*
 * Contract for animating an ExtendedFloatingActionButton: it manages listeners, an AnimatorSet and
 * a motion strategy, and can start, stop or clear the animations and report their state.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface ExtendedFabAnimator {

    List<Animator.AnimatorListener> getListeners();

    void addListener(Animator.AnimatorListener listener);

    void removeListener(Animator.AnimatorListener listener);

    void stopAnimations();

    AnimatorSet getAnimatorSet();

    void setMotionStrategy(MotionStrategy motionStrategy);

    MotionStrategy getMotionStrategy();

    void clearAnimations();

    int getCurrentState();

    void startAnimations();

    void onAnimationStart(Animator animation);

    boolean isAnimating();

    void addExtendedFabListener(ExtendedFloatingActionButton.j listener);
}
