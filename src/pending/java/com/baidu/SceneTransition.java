package com.baidu;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Runs a {@link TransitionSpec} on a scene layer's view.
 */
public class SceneTransition {
    public final View view;
    public TransitionSpec spec = new TransitionSpec();
    public ViewPropertyAnimator animator;

    public SceneTransition(View view) {
        this.view = view;
    }

    public void setSpec(TransitionSpec spec) {
        if (spec != null) {
            this.spec = spec;
        }
    }

    /** Puts the view at the spec's start and animates it to the end. */
    public void start() {
        cancel();
        view.setAlpha(spec.fromAlpha);
        view.setTranslationY(spec.fromTranslationY);
        animator = view.animate().alpha(spec.toAlpha).translationY(spec.toTranslationY).setDuration(spec.duration);
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isRunning() {
        return animator != null && (view.getAlpha() != spec.toAlpha || view.getTranslationY() != spec.toTranslationY);
    }
}
