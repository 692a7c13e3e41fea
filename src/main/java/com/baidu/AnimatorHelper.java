/*
 * Runs one integer property animation built from a config object that this helper owns. Callers
 * either copy settings in with setConfig or edit the object returned by getConfig. They then call
 * startAnimator, or pass status 0 to onStatusChanged. startAnimator builds an ObjectAnimator from
 * the config's current values and hands it to runAnimator. runAnimator forwards each animated
 * value to the update listener, calls the end callback when the animation ends, and clears running
 * on end or cancel. The config instance is created once and setConfig copies into it, so a
 * reference from getConfig stays the live config.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimatorHelper implements AnimatorHandler {
    /**
     * Cleared to false through setRunning by the animator listener when an animation ends or is
     * cancelled.
     */
    public boolean running;
    public AnimationConfig2 config;

    public AnimatorHelper() {
        AppMethodBeat.i(36419);
        this.config = new AnimationConfig2();
        AppMethodBeat.o(36419);
    }

    /**
     * Static setter that returns the value it stored; the anonymous listener calls it with
     * AnimatorHelper.this.
     */
    public static boolean setRunning(AnimatorHelper animatorHelper, boolean running) {
        animatorHelper.running = running;
        return running;
    }

    /**
     * Reads the config when called, so edits made after setConfig still apply. Each call builds
     * and starts a new ObjectAnimator, and nothing here touches an animator started earlier.
     */
    public final void startAnimator() {
        AppMethodBeat.i(36448);
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this.config.getTarget(), this.config.getPropertyName(), this.config.getStartValue(), this.config.getEndValue());
        ofInt.setInterpolator(this.config.getInterpolator());
        ofInt.setDuration(this.config.getDuration());
        ofInt.setStartDelay(this.config.getDelay());
        runAnimator(ofInt, this.config.getEndCallback(), this.config.getUpdateListener());
        AppMethodBeat.o(36448);
    }

    /**
     * Only status 0 starts an animation; every other value is ignored.
     */
    public void onStatusChanged(int status) {
        AppMethodBeat.i(36424);
        if (status == 0) {
            startAnimator();
        }
        AppMethodBeat.o(36424);
    }

    public AnimationConfig2 getConfig() {
        return this.config;
    }

    /**
     * Copies field by field into the existing config instead of replacing it. A null argument
     * leaves the config as it was.
     */
    public void setConfig(AnimationConfig2 animationConfig2) {
        AppMethodBeat.i(36440);
        if (animationConfig2 != null) {
            this.config.setTarget(animationConfig2.getTarget());
            this.config.setPropertyName(animationConfig2.getPropertyName());
            this.config.setEndCallback(animationConfig2.getEndCallback());
            this.config.setUpdateListener(animationConfig2.getUpdateListener());
            this.config.setFraction(animationConfig2.getFraction());
            this.config.setDelay(animationConfig2.getDelay());
            this.config.setStartValue(animationConfig2.getStartValue());
            this.config.setEndValue(animationConfig2.getEndValue());
            this.config.setDuration(animationConfig2.getDuration());
            this.config.setInterpolator(animationConfig2.getInterpolator());
        }
        AppMethodBeat.o(36440);
    }

    /**
     * A null animator returns at once with no listeners added. Both listeners are added before
     * start() so that the first update and the end are seen.
     */
    public final void runAnimator(ObjectAnimator objectAnimator, final AnimCallback animCallback, final AnimValueListener updateListener) {
        AppMethodBeat.i(36457);
        if (objectAnimator == null) {
            AppMethodBeat.o(36457);
            return;
        }
        objectAnimator.addUpdateListener(valueAnimator -> {
            AppMethodBeat.i(36464);
            // The null check runs on every frame, so with no update listener the animated values
            // are simply dropped.
            if (updateListener != null) {
                updateListener.onValueUpdate(valueAnimator.getAnimatedValue());
            }
            AppMethodBeat.o(36464);
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                AppMethodBeat.i(24298);
                AnimatorHelper.setRunning(AnimatorHelper.this, false);
                AppMethodBeat.o(24298);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AppMethodBeat.i(24294);
                // The end callback runs before running is cleared, so inside the callback running
                // still holds its earlier value.
                AnimCallback callback = animCallback;
                if (callback != null) {
                    callback.onAnimationEnd();
                }
                AnimatorHelper.setRunning(AnimatorHelper.this, false);
                AppMethodBeat.o(24294);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        objectAnimator.start();
        AppMethodBeat.o(36457);
    }

    /**
     * Settings holder. The constructor sets a default duration of 300 and an EaseInterpolator; int
     * fields start at 0 and reference fields at null until they are set.
     */
    public static class AnimationConfig2 {
        public Object target;
        public String propertyName;
        public int startValue;
        public int endValue;
        public float fraction;
        /**
         * Passed to setStartDelay as milliseconds; the int widens to long.
         */
        public int delay;
        public AnimValueListener updateListener;
        public AnimCallback endCallback;
        public int duration;
        public Interpolator interpolator;

        public AnimationConfig2() {
            AppMethodBeat.i(92589);
            // Default length in milliseconds, used by startAnimator through setDuration.
            this.duration = 300;
            this.interpolator = new EaseInterpolator();
            AppMethodBeat.o(92589);
        }

        public void setTarget(Object obj) {
            this.target = obj;
        }

        public float getFraction() {
            return this.fraction;
        }

        public void setStartValue(int startValue) {
            this.startValue = startValue;
        }

        public int getStartValue() {
            return this.startValue;
        }

        public int getEndValue() {
            return this.endValue;
        }

        public Interpolator getInterpolator() {
            return this.interpolator;
        }

        public AnimCallback getEndCallback() {
            return this.endCallback;
        }

        public String getPropertyName() {
            return this.propertyName;
        }

        public Object getTarget() {
            return this.target;
        }

        public AnimValueListener getUpdateListener() {
            return this.updateListener;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public int getDelay() {
            return this.delay;
        }

        public void setEndValue(int endValue) {
            this.endValue = endValue;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        public int getDuration() {
            return this.duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setUpdateListener(AnimValueListener updateListener) {
            this.updateListener = updateListener;
        }

        public void setEndCallback(AnimCallback endCallback) {
            this.endCallback = endCallback;
        }

        public void setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
        }
    }
}
