/*
 * Gives each of the four Animator.AnimatorListener callbacks an empty default body, so
 * implementers override only the events they need.
 */
package com.baidu;

import android.animation.Animator;

public interface DefaultAnimatorListener extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animator) {
    }

    @Override
    default void onAnimationEnd(Animator animator) {
    }

    @Override
    default void onAnimationCancel(Animator animator) {
    }

    @Override
    default void onAnimationRepeat(Animator animator) {
    }
}
