/*
 * Builds and caches the ValueAnimators for a sheet's transitions: fade, quick fade, scale, and
 * expand or collapse, each with a show and a hide direction. Each getter creates its animator on
 * first request, wires its update listener and, for some animators, start and end listeners to the
 * given AnimationCallback, then returns that same instance on later calls. Starting the animator
 * is left to the caller. Progress reaches the callback as the interpolated float, running 0 to 1
 * or 1 to 0 depending on the animator. isAnimating reports whether any of the non-quick animators
 * is running.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SheetAnimator {
    /**
     * These are cubic Bezier easing curves built once in the static block, each running from (0,0)
     * to (1,1) through the two control points given to PathInterpolator.
     */
    public static final Interpolator ACCELERATE;
    public static final Interpolator DECELERATE;
    public static final Interpolator EASE;
    public static final Interpolator FAST_OUT_SLOW_IN;
    public static int LONG_DURATION = 200;
    public static int SHORT_DURATION = 100;
    /**
     * Each animator stays null until its getter first runs and is then kept for reuse; isAnimating
     * reads these fields, so an animator that was never built counts as idle.
     */
    public ValueAnimator collapseAnimator;
    public ValueAnimator expandAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator quickFadeInAnimator;
    public ValueAnimator quickFadeOutAnimator;
    public ValueAnimator scaleInAnimator;
    public ValueAnimator scaleOutAnimator;

    /**
     * Receives progress and lifecycle events. Only expand, collapse and the two quick fades report
     * start and end; fade and scale report progress only.
     */
    public interface AnimationCallback {
        void onCollapseEnd(Animator animator);

        void onCollapseProgress(float f);

        void onCollapseStart(Animator animator);

        void onExpandEnd(Animator animator);

        void onExpandProgress(float f);

        void onExpandStart(Animator animator);

        void onFadeInProgress(float f);

        void onFadeOutProgress(float f);

        void onQuickFadeInEnd(Animator animator);

        void onQuickFadeInProgress(float f);

        void onQuickFadeInStart(Animator animator);

        void onQuickFadeOutEnd(Animator animator);

        void onQuickFadeOutProgress(float f);

        void onQuickFadeOutStart(Animator animator);

        void onScaleInProgress(float f);

        void onScaleOutProgress(float f);
    }

    static {
        AppMethodBeat.i(70343);
        // PathInterpolator takes the control points in the order x1, y1, x2, y2.
        Interpolator pathInterpolator = new PathInterpolator(0.28f, 0.4f, 0.2f, 1.0f);
        FAST_OUT_SLOW_IN = pathInterpolator;
        Interpolator pathInterpolator2 = new PathInterpolator(0.2f, 0.15f, 0.0f, 1.0f);
        DECELERATE = pathInterpolator2;
        Interpolator pathInterpolator3 = new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f);
        EASE = pathInterpolator3;
        Interpolator pathInterpolator4 = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        ACCELERATE = pathInterpolator4;
        AppMethodBeat.o(70343);
    }

    /**
     * isShow picks the direction. The callback is captured only when an animator is first built,
     * so a later call with a different callback returns an animator still wired to the first one.
     */
    public ValueAnimator getFadeAnimator(boolean isShow, final AnimationCallback callback) {
        AppMethodBeat.i(70283);
        if (isShow) {
            if (this.fadeInAnimator == null) {
                this.fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                this.fadeInAnimator.setInterpolator(EASE);
                // Fade in waits 150 ms and then runs for 250 ms, so it ends 400 ms after start().
                this.fadeInAnimator.setDuration(250L).setStartDelay(150L);
                this.fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(71396);
                        // Passes on the eased value as it moves from 0 to 1.
                        callback.onFadeInProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                        AppMethodBeat.o(71396);
                    }
                });
            }
            // The cached instance is returned whether or not it was just built, so if it is
            // already running the caller gets the running animator.
            ValueAnimator valueAnimator = this.fadeInAnimator;
            AppMethodBeat.o(70283);
            return valueAnimator;
        }
        if (this.fadeOutAnimator == null) {
            // Fade out has no delay and runs 200 ms, from 1 down to 0.
            this.fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            this.fadeOutAnimator.setInterpolator(EASE);
            this.fadeOutAnimator.setDuration(200L);
            this.fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    AppMethodBeat.i(70467);
                    callback.onFadeOutProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    AppMethodBeat.o(70467);
                }
            });
        }
        ValueAnimator valueAnimator2 = this.fadeOutAnimator;
        AppMethodBeat.o(70283);
        return valueAnimator2;
    }

    /**
     * Follows the same caching rule as getFadeAnimator, but with shorter timings and with start
     * and end callbacks in both directions.
     */
    public ValueAnimator getQuickFadeAnimator(boolean isShow, final AnimationCallback callback) {
        AppMethodBeat.i(70301);
        if (isShow) {
            if (this.quickFadeInAnimator == null) {
                this.quickFadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                this.quickFadeInAnimator.setInterpolator(EASE);
                // Quick fade in has no delay and takes 100 ms in total.
                this.quickFadeInAnimator.setDuration(100L);
                this.quickFadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(71579);
                        callback.onQuickFadeInProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                        AppMethodBeat.o(71579);
                    }
                });
                this.quickFadeInAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animator) {
                        AppMethodBeat.i(66991);
                        callback.onQuickFadeInStart(animator);
                        AppMethodBeat.o(66991);
                    }

                    public void onAnimationEnd(Animator animator) {
                        AppMethodBeat.i(66996);
                        callback.onQuickFadeInEnd(animator);
                        AppMethodBeat.o(66996);
                    }
                });
            }
            ValueAnimator valueAnimator = this.quickFadeInAnimator;
            AppMethodBeat.o(70301);
            return valueAnimator;
        }
        if (this.quickFadeOutAnimator == null) {
            this.quickFadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            this.quickFadeOutAnimator.setInterpolator(EASE);
            // Quick fade out waits 100 ms and then runs 100 ms, so it ends 200 ms after start().
            this.quickFadeOutAnimator.setDuration(100L).setStartDelay(100L);
            this.quickFadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    AppMethodBeat.i(65995);
                    callback.onQuickFadeOutProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    AppMethodBeat.o(65995);
                }
            });
            this.quickFadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationStart(Animator animator) {
                    AppMethodBeat.i(70435);
                    callback.onQuickFadeOutStart(animator);
                    AppMethodBeat.o(70435);
                }

                public void onAnimationEnd(Animator animator) {
                    AppMethodBeat.i(70438);
                    callback.onQuickFadeOutEnd(animator);
                    AppMethodBeat.o(70438);
                }
            });
        }
        ValueAnimator valueAnimator2 = this.quickFadeOutAnimator;
        AppMethodBeat.o(70301);
        return valueAnimator2;
    }

    /**
     * isShow true returns scaleOutAnimator, which shrinks from 1 to 0 over 150 ms with EASE.
     * isShow false returns scaleInAnimator, which grows from 0 to 1 with ACCELERATE after a delay.
     * Each gets its own update callback.
     */
    public ValueAnimator getScaleAnimator(boolean isShow, final AnimationCallback callback) {
        AppMethodBeat.i(70320);
        if (isShow) {
            if (this.scaleOutAnimator == null) {
                this.scaleOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                this.scaleOutAnimator.setInterpolator(EASE);
                this.scaleOutAnimator.setDuration(150L);
                this.scaleOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(66762);
                        callback.onScaleOutProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                        AppMethodBeat.o(66762);
                    }
                });
            }
            ValueAnimator valueAnimator = this.scaleOutAnimator;
            AppMethodBeat.o(70320);
            return valueAnimator;
        }
        if (this.scaleInAnimator == null) {
            this.scaleInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.scaleInAnimator.setInterpolator(ACCELERATE);
            // Scale in waits 150 ms and runs 300 ms, so it ends 450 ms after start().
            this.scaleInAnimator.setDuration(300L).setStartDelay(150L);
            this.scaleInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    AppMethodBeat.i(66822);
                    callback.onScaleInProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    AppMethodBeat.o(66822);
                }
            });
        }
        ValueAnimator valueAnimator2 = this.scaleInAnimator;
        AppMethodBeat.o(70320);
        return valueAnimator2;
    }

    /**
     * Expand (isShow true) and collapse share the same BezierInterpolator settings and differ only
     * in direction and in which callback methods they call.
     */
    public ValueAnimator getExpandAnimator(boolean isShow, final AnimationCallback callback) {
        AppMethodBeat.i(70265);
        if (isShow) {
            if (this.expandAnimator == null) {
                this.expandAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                BezierInterpolator bezierInterpolator = new BezierInterpolator(0.0f, 1.0f, 0.5f, 0.0f, 1);
                // The animator's length comes from the interpolator's getDuration, read after the
                // threshold is set, rather than from a fixed number.
                bezierInterpolator.setThreshold(1.0E-7f);
                this.expandAnimator.setInterpolator(bezierInterpolator);
                this.expandAnimator.setDuration(bezierInterpolator.getDuration());
                this.expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(67403);
                        callback.onExpandProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                        AppMethodBeat.o(67403);
                    }
                });
                this.expandAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animator) {
                        AppMethodBeat.i(71402);
                        callback.onExpandStart(animator);
                        AppMethodBeat.o(71402);
                    }

                    public void onAnimationEnd(Animator animator) {
                        AppMethodBeat.i(71405);
                        callback.onExpandEnd(animator);
                        AppMethodBeat.o(71405);
                    }
                });
            }
            ValueAnimator valueAnimator = this.expandAnimator;
            AppMethodBeat.o(70265);
            return valueAnimator;
        }
        // Collapse builds its own interpolator with the same settings instead of sharing the
        // expand one, so each animator owns its interpolator.
        if (this.collapseAnimator == null) {
            this.collapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            BezierInterpolator bezierInterpolator2 = new BezierInterpolator(0.0f, 1.0f, 0.5f, 0.0f, 1);
            bezierInterpolator2.setThreshold(1.0E-7f);
            this.collapseAnimator.setInterpolator(bezierInterpolator2);
            this.collapseAnimator.setDuration(bezierInterpolator2.getDuration());
            this.collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    AppMethodBeat.i(66172);
                    callback.onCollapseProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    AppMethodBeat.o(66172);
                }
            });
            this.collapseAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationStart(Animator animator) {
                    AppMethodBeat.i(70376);
                    callback.onCollapseStart(animator);
                    AppMethodBeat.o(70376);
                }

                public void onAnimationEnd(Animator animator) {
                    AppMethodBeat.i(70382);
                    callback.onCollapseEnd(animator);
                    AppMethodBeat.o(70382);
                }
            });
        }
        ValueAnimator valueAnimator2 = this.collapseAnimator;
        AppMethodBeat.o(70265);
        return valueAnimator2;
    }

    // The quick fade animators are not taken into account here.
    public boolean isAnimating() {
        boolean z;
        AppMethodBeat.i(70333);
        ValueAnimator valueAnimator = this.expandAnimator;
        // The checks run in a fixed order and stop at the first animator that has started.
        // isStarted is also true for an animator still waiting out its start delay, so a pending
        // fade in or scale in already counts as animating.
        if ((valueAnimator != null && valueAnimator.isStarted()) || (this.collapseAnimator != null && this.collapseAnimator.isStarted())) {
            z = true;
        } else {
            ValueAnimator valueAnimator2 = this.fadeInAnimator;
            if (valueAnimator2 != null && valueAnimator2.isStarted()) {
                z = true;
            } else {
                ValueAnimator valueAnimator3 = this.scaleOutAnimator;
                if (valueAnimator3 != null && valueAnimator3.isStarted()) {
                    z = true;
                } else {
                    ValueAnimator valueAnimator4 = this.fadeOutAnimator;
                    if (valueAnimator4 != null && valueAnimator4.isStarted()) {
                        z = true;
                    } else {
                        ValueAnimator valueAnimator5 = this.scaleInAnimator;
                        if (valueAnimator5 != null && valueAnimator5.isStarted()) {
                            z = true;
                        } else {
                            z = false;
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(70333);
        return z;
    }
}
