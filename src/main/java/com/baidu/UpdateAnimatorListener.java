package com.baidu;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Animator listener that also receives ValueAnimator updates; every callback, onAnimationUpdate
 * included, does nothing unless a subclass overrides it.
 */
public class UpdateAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
