/*
 * Drives a show/hide effect with two pairs of ValueAnimator objects that animate a float named
 * alpha. Entering runs one animator towards 1 and its partner towards 0, and exiting runs the
 * mirror pair the other way. The animators have no target: the AnimatorCallback objects held in
 * AnimatorConfig receive the start, update and end events and apply the values. Each pair is
 * created on its first start. Starting either direction cancels the opposite pair and takes over
 * its current values, so a reversal mid-animation continues from where the other left off.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Show/Hide Animation controller.
 */
public class ShowHideAnimator {
    /**
     * Callers share this object through the listener setters. Delays, durations and listeners are
     * read again on every start, but interpolators only when a pair is first created, so changing
     * them afterwards has no effect on this controller.
     */
    public final AnimatorConfig config;
    /**
     * The enter pair is created together on the first startEnter and the exit pair on the first
     * startExit, so either pair may still be null.
     */
    public ValueAnimator enterEndAnimator;
    public ValueAnimator enterAnimator;
    public ValueAnimator exitEndAnimator;
    public ValueAnimator exitAnimator;

    /**
     * Construct an animator controller from animator config object
     *
     * @param config the config to use
     */
    public ShowHideAnimator(AnimatorConfig config) {
        this.config = config;
    }

    /**
     * Set the listeners to the enter animation
     *
     * @param enterEndListener Listeners to use
     * @return Configuration used
     */
    public AnimatorConfig setEnterListeners(AnimatorCallback enterEndListener,
                                            AnimatorCallback enterListener) {
        AppMethodBeat.i(35843);
        // These setters only store the callbacks; they are attached to the animators at the next
        // startEnter, not to an animation already running.
        AnimatorConfig.setEnterEndListener(config, enterEndListener);
        AnimatorConfig.setEnterListener(config, enterListener);
        AnimatorConfig animatorConfig = config;
        AppMethodBeat.o(35843);
        return animatorConfig;
    }

    /**
     * Set the listeners to the exit animation
     *
     * @param exitEndListener Listeners to use
     * @return Configuration used
     */
    public AnimatorConfig setExitListeners(AnimatorCallback exitEndListener,
                                           AnimatorCallback exitListener) {
        AppMethodBeat.i(35849);
        // As with the enter listeners, these reach the animators only on the next startExit.
        AnimatorConfig.setExitEndListener(config, exitEndListener);
        AnimatorConfig.setExitListener(config, exitListener);
        AnimatorConfig animatorConfig = config;
        AppMethodBeat.o(35849);
        return animatorConfig;
    }

    /**
     * @return If current controller is in action of exit.
     */
    public boolean isExiting() {
        AppMethodBeat.i(35899);
        // Before the first startExit the exit pair does not exist, so the controller reports that
        // it is not exiting.
        if (exitEndAnimator == null || exitAnimator == null) {
            AppMethodBeat.o(35899);
            return false;
        }
        boolean boundUp = exitEndAnimator.isRunning() || exitAnimator.isRunning();
        AppMethodBeat.o(35899);
        return boundUp;
    }

    /**
     * Starts the show animation
     */
    public void show() {
        AppMethodBeat.i(35853);
        // Uses both configured enter delays and the full configured durations.
        startEnter(true, true, true);
        AppMethodBeat.o(35853);
    }

    /**
     * Starts the hide animation
     */
    public void hide() {
        AppMethodBeat.i(35908);
        // Uses both configured exit delays.
        startExit(true, true);
        AppMethodBeat.o(35908);
    }

    /**
     * When isGoth is false, both enter durations are set to 0, so the values jump to their ends
     * once any delay has passed. useDelay and useEndDelay each choose between the configured delay
     * and none.
     */
    public void startEnter(boolean useDelay, boolean useEndDelay, boolean isGoth) {
        AppMethodBeat.i(35883);
        // Only enterAnimator is checked, because the two enter animators are always created
        // together here.
        if (enterAnimator == null) {
            enterAnimator = new ValueAnimator();
            enterAnimator.setInterpolator(AnimatorConfig.getEnterInterpolator(config));

            enterEndAnimator = new ValueAnimator();
            enterEndAnimator.setInterpolator(AnimatorConfig.getEnterEndInterpolator(config));
        }
        enterAnimator.setStartDelay(useDelay ? AnimatorConfig.getEnterDelay(config) : 0);
        enterAnimator.setDuration(isGoth ? AnimatorConfig.getEnterDuration(config) : 0);
        // The listeners are attached again on every start, so a callback changed in the config
        // since the last start is picked up.
        setListeners(enterAnimator, AnimatorConfig.getEnterListener(config));

        enterEndAnimator.setStartDelay(useEndDelay ? AnimatorConfig.getEnterEndDelay(config) : 0);
        enterEndAnimator.setDuration(isGoth ? AnimatorConfig.getEnterEndDuration(config) : 0);
        setListeners(enterEndAnimator, AnimatorConfig.getEnterEndListener(config));
        float alpha = 0;
        // If a hide is still running, the enter animation starts from the exit animator's current
        // alpha and the exit animator is cancelled. For example, a hide that has reached 0.4 makes
        // show animate from 0.4 to 1 rather than from 0.
        if (this.exitAnimator != null && this.exitAnimator.isRunning()) {
            alpha = (float) this.exitAnimator.getAnimatedValue("alpha");
            this.exitAnimator.cancel();
        }
        enterAnimator.setValues(PropertyValuesHolder.ofFloat("alpha", alpha, 1));
        enterAnimator.start();
        float endAlpha = 1;
        // isStarted is also true while the exit-end animator is still waiting out its start delay;
        // in that case 0 is used. A running exit-end animator hands over its current value, and
        // one that was never started leaves the default of 1.
        if (this.exitEndAnimator != null && this.exitEndAnimator.isStarted()) {
            endAlpha = this.exitEndAnimator.isRunning()
                    ? (float) this.exitEndAnimator.getAnimatedValue("alpha") : 0;
            // A cancelled animator still sends onAnimationEnd to its callbacks, so the end
            // handlers of the opposite pair also fire when the direction is reversed.
            this.exitEndAnimator.cancel();
        }
        enterEndAnimator.setValues(PropertyValuesHolder.ofFloat("alpha", endAlpha, 0));
        enterEndAnimator.start();
        AppMethodBeat.o(35883);
    }

    /**
     * @return If current controller is in action of enter or showing.
     */
    public boolean isEntering() {
        AppMethodBeat.i(35891);
        if (enterAnimator == null || enterEndAnimator == null) {
            AppMethodBeat.o(35891);
            return false;
        }
        boolean isEntering =  (enterAnimator.isRunning() || enterEndAnimator.isRunning());
        AppMethodBeat.o(35891);
        return isEntering;
    }

    /**
     * @return If current controller is animating.
     */
    public boolean isAnimating() {
        AppMethodBeat.i(35904);
        boolean isAnimating = isEntering() || isExiting();
        AppMethodBeat.o(35904);
        return isAnimating;
    }

    public void startExit(boolean useDelay, boolean useEndDelay) {
        AppMethodBeat.i(35929);
        // Lazy creation is keyed on exitEndAnimator; both exit animators are created together.
        if (exitEndAnimator == null) {
            exitAnimator = new ValueAnimator();
            exitAnimator.setInterpolator(AnimatorConfig.getExitInterpolator(config));

            exitEndAnimator = new ValueAnimator();
            exitEndAnimator.setInterpolator(AnimatorConfig.getExitEndInterpolator(config));
        }
        exitAnimator.setStartDelay(useDelay ? AnimatorConfig.getExitDelay(config) : 0);
        // Unlike startEnter, exit durations always come from the config, so there is no instant
        // hide.
        exitAnimator.setDuration(AnimatorConfig.getExitDuration(config));
        setListeners(exitAnimator, AnimatorConfig.getExitListener(config));

        exitEndAnimator.setStartDelay(useEndDelay ? AnimatorConfig.getExitEndDelay(config) : 0);
        exitEndAnimator.setDuration(AnimatorConfig.getExitEndDuration(config));
        setListeners(exitEndAnimator, AnimatorConfig.getExitEndListener(config));

        float alpha = 1;
        // An enterAnimator still in its start delay counts as started but not running, so the exit
        // then starts from 0. With the default enterDelay of 100 ms, a hide 50 ms after show
        // animates from 0 to 0 instead of from 1.
        if (enterAnimator != null && enterAnimator.isStarted()) {
            alpha = enterAnimator.isRunning()
                    ? (float) enterAnimator.getAnimatedValue("alpha") : 0;
            enterAnimator.cancel();
        }

        exitAnimator.setValues(PropertyValuesHolder.ofFloat("alpha", alpha, 0));
        exitAnimator.start();
        float endAlpha = 0;
        // enterEndAnimator hands over its value only while it is running; otherwise exit-end
        // starts from 0 and rises to 1.
        if (enterEndAnimator != null && enterEndAnimator.isRunning()) {
            endAlpha = (float) enterEndAnimator.getAnimatedValue("alpha");
            enterEndAnimator.cancel();
        }
        exitEndAnimator.setValues(PropertyValuesHolder.ofFloat("alpha", endAlpha, 1));
        exitEndAnimator.start();
        AppMethodBeat.o(35929);
    }

    /**
     * Removing before adding keeps one registration per callback when the same animator is started
     * repeatedly. A null animator or callback leaves the animator unchanged.
     */
    public final void setListeners(ValueAnimator animator, AnimatorCallback listeners) {
        AppMethodBeat.i(35935);
        if (animator == null || listeners == null) {
            AppMethodBeat.o(35935);
            return;
        }
        animator.removeListener(listeners);
        animator.removeUpdateListener(listeners);
        animator.removePauseListener(listeners);

        animator.addListener(listeners);
        animator.addUpdateListener(listeners);
        animator.addPauseListener(listeners);
        AppMethodBeat.o(35935);
    }

    /**
     * Timings are in milliseconds, as ValueAnimator takes them. By default each step lasts 150 ms,
     * and a 100 ms delay comes before the enter animator and before the exit-end animator.
     * Interpolators default to null, which ValueAnimator treats as linear.
     */
    public static class AnimatorConfig {
        public long enterDelay = 100;
        public long enterEndDelay = 0;
        public long enterDuration = 150;
        public long enterEndDuration = 150;
        public long exitDelay = 0;
        public long exitEndDelay = 100;
        public long exitDuration = 150;
        public long exitEndDuration = 150;

        public Interpolator enterEndInterpolator;
        public Interpolator enterInterpolator;
        public Interpolator exitEndInterpolator;
        public Interpolator exitInterpolator;

        public AnimatorCallback enterEndListener;
        public AnimatorCallback enterListener;
        public AnimatorCallback exitEndListener;
        public AnimatorCallback exitListener;

        /**
         * Setups the enter timings.
         *
         * @param enterDelay       The enter delay
         * @param enterEndDelay    The entered delay
         * @param enterDuration    The enter duration
         * @param enterEndDuration The entered duration
         * @return This object
         */
        public AnimatorConfig setEnterTiming(long enterDelay, long enterEndDelay,
                                             long enterDuration, long enterEndDuration) {
            // Returns this so that the timing and interpolator setters can be chained; the values
            // apply at the next start.
            this.enterDelay = enterDelay;
            this.enterEndDelay = enterEndDelay;
            this.enterDuration = enterDuration;
            this.enterEndDuration = enterEndDuration;
            return this;
        }

        /**
         * Set the exit timings
         *
         * @param exitDelay       The exit delay
         * @param exitEndDelay    The exited delay
         * @param exitDuration    The exit duration
         * @param exitEndDuration The exited duration
         * @return This object
         */
        public AnimatorConfig setExitTiming(long exitDelay, long exitEndDelay, long exitDuration,
                                            long exitEndDuration) {
            this.exitDelay = exitDelay;
            this.exitEndDelay = exitEndDelay;
            this.exitDuration = exitDuration;
            this.exitEndDuration = exitEndDuration;
            return this;
        }

        /**
         * Set the interpolators of enter animation.
         *
         * @param enterEndInterpolator the enter end animation interpolator
         * @param enterInterpolator    the enter animation interpolator
         * @return This object
         */
        public AnimatorConfig setEnterInterpolators(Interpolator enterEndInterpolator,
                                                    Interpolator enterInterpolator) {
            this.enterEndInterpolator = enterEndInterpolator;
            this.enterInterpolator = enterInterpolator;
            return this;
        }

        /**
         * Set the interpolators of the exit animation
         *
         * @param exitEndInterpolator the exit end animation interpolator
         * @param exitInterpolator    the exit animation interpolator
         * @return This object
         */
        public AnimatorConfig setExitInterpolators(Interpolator exitEndInterpolator,
                                                   Interpolator exitInterpolator) {
            this.exitEndInterpolator = exitEndInterpolator;
            this.exitInterpolator = exitInterpolator;
            return this;
        }

        /**
         * Static accessors used by ShowHideAnimator; the setters return the listener they stored.
         */
        public static AnimatorCallback getEnterEndListener(AnimatorConfig obj) {
            return obj.enterEndListener;
        }

        public static AnimatorCallback getEnterListener(AnimatorConfig obj) {
            return obj.enterListener;
        }

        public static AnimatorCallback getExitEndListener(AnimatorConfig obj) {
            return obj.exitEndListener;
        }

        public static AnimatorCallback getExitListener(AnimatorConfig obj) {
            return obj.exitListener;
        }

        public static AnimatorCallback setEnterEndListener(AnimatorConfig obj,
                                                           AnimatorCallback listener) {
            obj.enterEndListener = listener;
            return listener;
        }

        public static AnimatorCallback setEnterListener(AnimatorConfig obj,
                                                        AnimatorCallback listener) {
            obj.enterListener = listener;
            return listener;
        }

        public static AnimatorCallback setExitEndListener(AnimatorConfig obj,
                                                          AnimatorCallback listener) {
            obj.exitEndListener = listener;
            return listener;
        }

        public static AnimatorCallback setExitListener(AnimatorConfig obj,
                                                       AnimatorCallback listener) {
            obj.exitListener = listener;
            return listener;
        }

        public static Interpolator getEnterEndInterpolator(AnimatorConfig obj) {
            return obj.enterEndInterpolator;
        }

        public static Interpolator getEnterInterpolator(AnimatorConfig obj) {
            return obj.enterInterpolator;
        }

        public static Interpolator getExitEndInterpolator(AnimatorConfig obj) {
            return obj.exitEndInterpolator;
        }

        public static Interpolator getExitInterpolator(AnimatorConfig obj) {
            return obj.exitInterpolator;
        }

        public static long getEnterDelay(AnimatorConfig obj) {
            return obj.enterDelay;
        }

        public static long getEnterDuration(AnimatorConfig obj) {
            return obj.enterDuration;
        }

        public static long getEnterEndDuration(AnimatorConfig obj) {
            return obj.enterEndDuration;
        }

        public static long getExitDelay(AnimatorConfig obj) {
            return obj.exitDelay;
        }

        public static long getExitDuration(AnimatorConfig obj) {
            return obj.exitDuration;
        }

        public static long getEnterEndDelay(AnimatorConfig obj) {
            return obj.enterEndDelay;
        }

        public static long getExitEndDuration(AnimatorConfig obj) {
            return obj.exitEndDuration;
        }

        public static long getExitEndDelay(AnimatorConfig obj) {
            return obj.exitEndDelay;
        }
    }

    /**
     * One object serves as lifecycle, update and pause listener, which setListeners relies on. The
     * defaults make cancel, pause, repeat and resume no-ops, leaving start, end and update to
     * implementers.
     */
    public interface AnimatorCallback extends Animator.AnimatorListener,
            ValueAnimator.AnimatorUpdateListener, Animator.AnimatorPauseListener {

        @Override
        default void onAnimationCancel(Animator animator) {}

        @Override
        default void onAnimationPause(Animator animator) {}

        @Override
        default void onAnimationRepeat(Animator animator) {}

        @Override
        default void onAnimationResume(Animator animator) {}
    }
}
