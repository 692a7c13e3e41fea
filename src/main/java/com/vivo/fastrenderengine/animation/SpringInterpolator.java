/*
 * Maps animation progress to the position of a damped spring by stepping an AndroidX
 * SpringAnimation by hand instead of letting it run on frames. The constructor turns bounce into a
 * damping ratio and the duration into a stiffness, configures the spring from mStartValue toward
 * mEndValue, and then looks up private members of the animation by reflection. Each
 * getInterpolation call converts the progress made since the previous call into milliseconds,
 * steps the spring through the reflected updateValueAndVelocity and reads the reflected mValue.
 * Calls are expected with non-decreasing input; a smaller input restarts the spring from the start
 * value.
 */
package com.vivo.fastrenderengine.animation;

import android.view.animation.Interpolator;

import androidx.annotation.Keep;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import com.baidu.Logger13;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@Keep
public class SpringInterpolator implements Interpolator {
    public static final String TAG = "SpringInterpolator";
    public SpringAnimation mSpringAnimation;
    public Method mUpdateValueAndVelocityMethod;
    public Field mValueField;
    public float mDampingRatio;
    public float mStiffness;
    public float mStartVelocity;
    public boolean mIsFinished;
    public SpringForce mSpringForce;
    public float mStartValue;
    public float mEndValue;
    /**
     * Duration in seconds; getInterpolation scales it by 1000 to turn a step of input into
     * milliseconds.
     */
    public float mDuration;
    /**
     * Input of the previous getInterpolation call and the base for the next time step; it is 0
     * after construction and after reset.
     */
    public float mLastT;

    /**
     * SpringInterpolator constructor
     *
     * @param startValue start value of interpolator
     * @param endValue end value of interpolator
     * @param duration animation duration
     * @param bounce bounce coefficient, controls the degree of spring oscillation, increases with
     *     this value.
     */
    public SpringInterpolator(float startValue, float endValue, float duration, float bounce) {
        AppMethodBeat.i(86610);
        mSpringAnimation = null;
        mUpdateValueAndVelocityMethod = null;
        mValueField = null;
        mDampingRatio = 0;
        mStiffness = 0;
        mStartVelocity = 0;
        mIsFinished = false;
        mSpringForce = null;
        mStartValue = 0;
        mEndValue = 0;
        mDuration = 0;
        mLastT = 0;
        mStartValue = startValue;
        mEndValue = endValue;
        mDuration = duration;
        // Bounce 0 gives a damping ratio of 1 (no overshoot) and bounce 1 gives 0.5. A bounce from
        // -1 up to but not including 0 gives a ratio above 1, which makes the next line throw.
        mDampingRatio = convertBounceToDampingRatio(bounce);
        // Example: 0.5 s with ratio 1 gives a natural frequency of 2π/(ln2·0.5) ≈ 18.13 and a
        // stiffness of about 329, while ratio 0.5 over the same duration gives about 25.43 and
        // 647.
        mStiffness = convertNaturalFreqToStiffness(convertDurationToNaturalFreq(mDuration, mDampingRatio));
        mStartVelocity = 0;

        Logger13.debug(TAG,
                "mDuration:" + mDuration + " mDampingRatio:" + mDampingRatio + " mStiffness:" + mStiffness);

        mSpringForce = new SpringForce();
        mSpringForce.setDampingRatio(mDampingRatio);
        mSpringForce.setStiffness(mStiffness);
        mSpringForce.setFinalPosition(mEndValue);
        mSpringAnimation = new SpringAnimation(new FloatValueHolder());
        mSpringAnimation.setSpring(mSpringForce);
        mSpringAnimation.setMinimumVisibleChange(0.002f);
        mSpringAnimation.setStartValue(mStartValue);
        mSpringAnimation.setStartVelocity(mStartVelocity);
        // Must run after the spring and the animation exist, since it reads and writes their
        // private members.
        getMethodAndField();
        AppMethodBeat.o(86610);
    }

    private float convertBounceToDampingRatio(float b) {
        return 1f / (1 + b);
    }

    private float convertNaturalFreqToStiffness(float n) {
        // Stiffness is the natural frequency squared, as for a spring with unit mass.
        return n * n;
    }

    private float convertDurationToNaturalFreq(float seconds, float dampingRatio) {
        AppMethodBeat.i(86644);
        float w;
        // The under-damped branch takes sqrt(1 - ratio²), which has no real value for ratios above
        // 1, so those are rejected here.
        if (dampingRatio > 1.0f) {
            IllegalArgumentException e =
                    new IllegalArgumentException("duration convert to spring, param dampingRatio must not be greater than 1!");
            AppMethodBeat.o(86644);
            throw e;
        } else if (dampingRatio == 1.0f) {
            // Critically damped case: frequency is inversely proportional to duration, so doubling
            // the duration halves the frequency and quarters the stiffness.
            w = (float) (2 * Math.PI / (Math.log(2.0) * seconds));
            AppMethodBeat.o(86644);
            return w;
        } else {
            float alpha = (float) Math.sqrt(1 - dampingRatio * dampingRatio);
            // Chosen so that e^(-ratio·w·seconds) equals 0.001·alpha/ratio, meaning the decay
            // envelope has shrunk to that size once the duration has elapsed.
            w = (float) (Math.log(dampingRatio / (alpha * 0.001)) / (dampingRatio * seconds));
            AppMethodBeat.o(86644);
            return w;
        }
    }

    private void getMethodAndField() {
        AppMethodBeat.i(86638);
        try {
            Class<?> clzSpring = mSpringAnimation.getClass();

            // private members of the spring animation are accessed by reflection
            Field pos = clzSpring.getDeclaredField("mPendingPosition");
            pos.setAccessible(true);
            pos.setFloat(mSpringAnimation, mEndValue);

            // The private stepper takes a time delta in milliseconds, and getInterpolation stores
            // its boolean result as the finished flag.
            mUpdateValueAndVelocityMethod =
                    clzSpring.getDeclaredMethod("updateValueAndVelocity", Long.TYPE);
            mUpdateValueAndVelocityMethod.setAccessible(true);

            // mValue is declared on the superclass, so getDeclaredField has to be called there.
            mValueField = clzSpring.getSuperclass().getDeclaredField("mValue");
            mValueField.setAccessible(true);

            // Sets the spring's value threshold to 0.0015; reflection widens the float argument to
            // the method's double parameter.
            Method method = mSpringForce.getClass().getDeclaredMethod("setValueThreshold", double.class);
            method.setAccessible(true);
            method.invoke(mSpringForce, 0.0015f);
        } catch (Exception e) {
            // Failures are only logged. Members that were not found stay null, so every later
            // getInterpolation call lands in its catch and returns 1.0f.
            Logger13.debug(TAG, "error:", e);
        }
        AppMethodBeat.o(86638);
    }

    private float getCurrentVelocity() {
        return 0;
    }

    /**
     * Restores the start value and velocity so stepping begins again from the beginning; the
     * spring's target is left unchanged.
     */
    private void reset() {
        AppMethodBeat.i(86618);
        mIsFinished = false;
        mLastT = 0;
        mSpringAnimation.setStartValue(mStartValue);
        mSpringAnimation.setStartVelocity(mStartVelocity);
        AppMethodBeat.o(86618);
    }

    private void setStartVelocity(float velocity) {
        AppMethodBeat.i(86614);
        mStartVelocity = 0;
        mSpringAnimation.setStartVelocity(velocity);
        AppMethodBeat.o(86614);
    }

    @Override
    public float getInterpolation(float input) {
        AppMethodBeat.i(86632);
        try {
            // When the input is smaller than last time, the spring is restarted, so the next step
            // is measured from 0.
            if (input < mLastT) {
                reset();
            }
            // Once the spring has reported completion, the exact end value is returned without any
            // further stepping.
            if (mIsFinished) {
                AppMethodBeat.o(86632);
                return mEndValue;
            }
            // Example: with duration 0.5 and input moving from 0.2 to 0.3, the step is
            // 0.1·0.5·1000 = 50 ms.
            float timeDelta = (input - mLastT) * mDuration * 1000;
            mLastT = input;
            // The cast truncates the step to whole milliseconds.
            mIsFinished =
                    (boolean) mUpdateValueAndVelocityMethod.invoke(mSpringAnimation, (long) (timeDelta));
            // The result is the spring position in the units of the start and end values, so it is
            // a 0..1 fraction only when those are 0 and 1.
            float currentValue = (float) mValueField.get(mSpringAnimation);

            AppMethodBeat.o(86632);
            return currentValue;
        } catch (Exception e) {
            Logger13.debug(TAG, "error:", e);
        }
        AppMethodBeat.o(86632);
        return 1.0f;
    }
}
