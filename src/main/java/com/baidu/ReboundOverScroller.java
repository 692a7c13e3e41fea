/*
 * Drives two-axis scrolling in which each axis is an AxisScroller wrapping a FlingAnimator spring;
 * the outer class picks between an interpolated, time-based mode and a spring-stepped mode and
 * forwards each call to both axes. A fling goes through flingWithFlywheel, which may zero small
 * velocities, boost repeated same-direction flings that come within a time window, and clamp the
 * result to maxVelocity before starting each axis. On each frame, advanceScroll either
 * interpolates positions from elapsed time or steps each axis's spring. A fling that crosses a
 * range edge switches to a bounce spring, and one that overshoots too far restarts as a two-stage
 * relay spring back. attachFrameListener hooks advanceScroll to the shared FrameScheduler3, so
 * each frame calls the callback's update until both axes settle, then stop and cancelAnimation;
 * thresholds, frame delta and spring configs are static and shared by every instance.
 */
package com.baidu;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;

/**
 * Owns one AxisScroller per axis; the scroller counts as settled only when both axes are settled,
 * and the per-instance state field decides how advanceScroll moves them.
 */
public class ReboundOverScroller {
    private static final String TAG = "ReboundOverScroller";

    // modes of advanceScroll: interpolated scroll or spring driven animation
    private static final int SCROLL_MODE = 0;
    private static final int SPRING_MODE = 1;

    /**
     * Both fling thresholds are static, so they are overwritten by every constructor call through
     * loadFlingThresholds, and the most recent read applies to all instances.
     */
    public static int thresholdFlingVelocity = 24000;
    public static int thresholdFlingVelocityFlywheel = 30000;

    /**
     * When true, clampFlingVelocity limits the magnitude of a fling velocity to maxVelocity;
     * loadFlingThresholds sets it back to true on every construction.
     */
    public static boolean clampVelocity = true;
    /**
     * Default for the shorter constructors, and also the switch that picks the fallback for
     * thresholdFlingVelocity in loadFlingThresholds.
     */
    public static boolean sEnableFlywheel = true;
    // default rest velocity threshold
    public static int sRestVelocityThreshold = 25;
    // default rest displacement threshold
    public static int sRestDisplacementThreshold = 5;

    /**
     * The two axes are independent except that the vertical one gets a clamped spring in the
     * constructor and that, in SCROLL_MODE, both are timed by scrollerX's startTime and duration.
     */
    public final AxisScroller scrollerX;
    public final AxisScroller scrollerY;
    /**
     * Holds SCROLL_MODE or SPRING_MODE. It is never set in the constructor, so a new scroller
     * begins as 0 (SCROLL_MODE); each start method and each fling switch it to SPRING_MODE.
     */
    public int state;
    /**
     * Read only by the SCROLL_MODE branch of advanceScroll; the constructor substitutes an
     * ExponentialInterpolator when none is given.
     */
    public Interpolator interpolator;
    /**
     * Static ceiling used by clampFlingVelocity, shared by every scroller.
     */
    public static int maxVelocity = ScrollConfigDefaults.MAX_VELOCITY;
    /**
     * Fixed at construction; when false, flingWithFlywheel skips flywheelAdjust but still records
     * lastFlingTime.
     */
    public final boolean flywheelEnabled;

    // default frame delta time
    public static int sFrameDeltaTime = 16;
    /**
     * When false, advanceFrame still checks the measured frame delta but keeps the real value
     * instead of replacing it with sFrameDeltaTime.
     */
    public static boolean smoothDeltaTimeEnabled = true;

    /**
     * Held softly so the scroller does not keep the callback reachable on its own; every read and
     * clear of this field happens under lock.
     */
    public SoftReference<ScrollCallback> callbackRef;
    // flywheel state
    public long lastFlingTime;
    /**
     * Consecutive same-direction fling counts per axis; they start at 1 and flywheelAdjust or an
     * expired interval set them back to 1.
     */
    public int mFlywheelCountX;
    public int mFlywheelCountY;
    /**
     * Guards callbackRef only, so the frame listener cannot call a callback that cancelAnimation
     * is clearing at the same moment.
     */
    public final Object lock;
    public ItemChangeListener frameListener;
    public FrameScheduler3 frameScheduler;
    public Context context;
    /**
     * Static cache for the reflective lookup in readAnimationTimeMillis, filled on its first
     * successful call and reused by every instance.
     */
    public static Method currentAnimationTimeMethod;

    public ReboundOverScroller(Context context) {
        this(context, null);
    }

    public ReboundOverScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, sEnableFlywheel);
    }

    /**
     * The flywheel counts start at 1 because flywheelAdjust increments from there and scales only
     * once the count reaches 8.
     */
    public ReboundOverScroller(Context context, Interpolator interpolator, boolean enableFlywheel) {
        lastFlingTime = 0;
        mFlywheelCountX = 1;
        mFlywheelCountY = 1;
        lock = new Object();
        SpringLog.verbose(TAG, "flywheel=" + enableFlywheel);
        if (interpolator == null) {
            this.interpolator = new ExponentialInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        flywheelEnabled = enableFlywheel;
        scrollerX = new AxisScroller(context);
        scrollerY = new AxisScroller(context);
        // Only the vertical axis spring is set clamped; the horizontal spring is not touched here.
        scrollerY.getSpring().setClamped(true);
        this.context = context;
        // Rewrites static fields that all instances share, so constructing a scroller changes the
        // thresholds seen by the others.
        loadFlingThresholds();
    }

    /**
     * Each property value must parse as a decimal int, otherwise Integer.valueOf throws
     * NumberFormatException out of the constructor.
     */
    public void loadFlingThresholds() {
        if (sEnableFlywheel) {
            // Both branches read the same property key and differ only in the default, 24000 with
            // the flywheel on and 30000 with it off, so a set property overrides either one.
            thresholdFlingVelocity = Integer.valueOf(SystemUtils2.getSystemProperty("persist.debug.threshold_fling_velocity",
                    String.valueOf(24000)));
        } else {
            thresholdFlingVelocity = Integer.valueOf(SystemUtils2.getSystemProperty("persist.debug.threshold_fling_velocity",
                    String.valueOf(30000)));
        }
        SpringLog.verbose(TAG, "THRESHOLD_FLING_VELOCITY=" + thresholdFlingVelocity);

        thresholdFlingVelocityFlywheel = Integer.valueOf(SystemUtils2.getSystemProperty(
                "persist.debug.threshold_fling_velocity_flywheel", String.valueOf(30000)));
        SpringLog.verbose(TAG, "THRESHOLD_FLING_VELOCITY_FLYWHEEL=" + thresholdFlingVelocityFlywheel);
        clampVelocity = true;
    }

    public static float getDebugFloat(String key, float def) {
        return readDebugFloat(key, def);
    }

    /**
     * Prefixes the key with "persis.debug." and parses the value; a non-numeric property makes
     * Float.parseFloat throw, and since AxisScroller's static block calls this, that would fail
     * the class's initialization.
     */
    public static float readDebugFloat(String key, float def) {
        String value = SystemUtils2.getSystemProperty("persis.debug." + key, String.valueOf(def));
        return Float.parseFloat(value);
    }

    public static int getDefaultVelocityThreshold() {
        return sRestVelocityThreshold;
    }

    public static int getDefaultDisplacementThreshold() {
        return sRestDisplacementThreshold;
    }

    /**
     * Returns the static value last written by a start or fling call, which
     * AxisScroller.advanceFrame treats as the expected interval between frames.
     */
    public static int getFrameDeltaTime() {
        return sFrameDeltaTime;
    }

    /**
     * Sets smoothDeltaEnabled on each axis, which turns on the friction adjustment in FLING_MODE;
     * it is separate from enableSmoothDelta, which governs frame-time smoothing.
     */
    public void setSmoothFlingEnabled(boolean enabled) {
        scrollerX.setSmoothDelta(enabled);
        scrollerY.setSmoothDelta(enabled);
    }

    /**
     * AxisScroller.setFlingFriction writes the static flingConfig, so both axes and every other
     * scroller see the new friction, and the second call rewrites the same field.
     */
    public final void setFlingFriction(float friction) {
        scrollerX.setFlingFriction(friction);
        scrollerY.setFlingFriction(friction);
    }

    /**
     * Returns false only when both axes were already settled before this call; the frame in which
     * an animation finishes still returns true, and the next call returns false.
     */
    public boolean advanceScroll() {
        SpringLog.verbose("test_log >>", "computeScrollOffset");
        if (isSettled()) {
            return false;
        }
        switch (state) {
            case SCROLL_MODE: {
                // Both axes are timed from scrollerX's start time and duration. Example: duration
                // 250 and 100 ms elapsed give a fraction of 0.4, which goes through the
                // interpolator. With duration 0, any elapsed time of zero or more goes straight to
                // finishScroll, so the division is never reached.
                long timePassed = AnimationUtils.currentAnimationTimeMillis() - scrollerX.getStartTimeOf();
                int duration = scrollerX.getDurationOf();
                if (timePassed < duration) {
                    float durationF = (float) timePassed / duration;
                    float distanceF = interpolator.getInterpolation(durationF);
                    if (!scrollerX.isSettledOf()) {
                        scrollerX.updateCurrentPosition(distanceF);
                    }

                    if (!scrollerY.isSettledOf()) {
                        scrollerY.updateCurrentPosition(distanceF);
                    }
                } else {
                    // finishScroll also runs cancelAnimation, which clears the callback and
                    // removes the frame listener while this frame is still being handled.
                    finishScroll();
                }
            }
            break;
            // Each unsettled axis steps its own spring; when advanceFrame reports the end,
            // finishAnimation snaps that axis to finalPosition, which overrides the 0 that the
            // spring branches write on rest.
            case SPRING_MODE: {
                if (!scrollerX.isSettledOf()) {
                    if (!scrollerX.advanceFrame()) {
                        scrollerX.finishAnimation();
                    }
                }
                if (!scrollerY.isSettledOf()) {
                    if (!scrollerY.advanceFrame()) {
                        scrollerY.finishAnimation();
                    }
                }
            }
            break;
        }
        return true;
    }

    public final int getCurrX() {
        return scrollerX.getCurrentPositionOf();
    }

    public final int getCurrY() {
        return scrollerY.getCurrentPositionOf();
    }

    /**
     * Reads the axis's velocity field, which the start methods set to the initial velocity and
     * advanceFrame refreshes from the spring at every step.
     */
    public float getCurrVelocityX() {
        return scrollerX.getCurrentVelocityOf();
    }

    public float getCurrVelocityY() {
        return scrollerY.getCurrentVelocityOf();
    }

    /**
     * Each of these axis starters switches the whole scroller to SPRING_MODE and refreshes the
     * shared frame delta, but starts only one axis. It returns true because the chosen start
     * leaves that axis unsettled.
     */
    public boolean startCubicBackX(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerX.startWithDistance(start, end, velocity, AxisScroller.MODE_CUBIC_BACK);
    }

    public boolean startCubicBackY(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerY.startWithDistance(start, end, velocity, AxisScroller.MODE_CUBIC_BACK);
    }

    /**
     * Water back runs a single cubicConfig spring straight from start to end, with no relay
     * stages.
     */
    public boolean startWaterBackX(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerX.startWithDistance(start, end, velocity, AxisScroller.MODE_WATER_BACK);
    }

    public boolean startWaterBackY(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerY.startWithDistance(start, end, velocity, AxisScroller.MODE_WATER_BACK);
    }

    /**
     * Bound back uses bounceConfig and springListener, so the spring switches to bounceEndConfig
     * if its velocity changes sign relative to startVelocity.
     */
    public boolean startBoundBackX(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerX.startWithDistance(start, end, velocity, AxisScroller.MODE_BOUND_BACK);
    }

    public boolean startBoundBackY(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerY.startWithDistance(start, end, velocity, AxisScroller.MODE_BOUND_BACK);
    }

    /**
     * Fling snap uses reboundConfig and, like the other starters, leaves the axis in the
     * CUBIC_BACK state.
     */
    public boolean startFlingSnapX(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerX.startWithDistance(start, end, velocity, AxisScroller.MODE_FLING_SNAP);
    }

    public boolean startFlingSnapY(int start, int end, int velocity) {
        state = SPRING_MODE;
        sFrameDeltaTime = getFrameDeltaTimeForRate();
        return scrollerY.startWithDistance(start, end, velocity, AxisScroller.MODE_FLING_SNAP);
    }

    /**
     * Maps progress in [0, 1] through viscousFluid and rescales so that an input of 1 lands on 1.
     * NORMALIZE_SCALE is 1 / viscousFluid(1), so the offset, 1 minus that product, is zero or only
     * a float rounding residue.
     */
    public static class ExponentialInterpolator implements Interpolator {
        private final static float VISCOUS_FLUID_SCALE = 8.0F;
        public final static float NORMALIZE_SCALE;
        public final static float NROMALIZE_OFFSET;

        static {
            NORMALIZE_SCALE = 1.0F / viscousFluid(1.0F);
            NROMALIZE_OFFSET = 1.0F - (NORMALIZE_SCALE * viscousFluid(1.0F));
        }

        /**
         * Scales the input by 8. Below a scaled value of 1 it returns x - (1 - e^-x), which starts
         * at 0 with zero slope; from 1 on, it approaches its limit exponentially. Example: input
         * 0.05 gives x = 0.4 and 0.4 - (1 - 0.670) ≈ 0.070.
         */
        public static float viscousFluid(float value) {
            value *= VISCOUS_FLUID_SCALE;
            if (value < 1.0f) {
                value -= (1.0F - (float) Math.exp(0 - value));
            } else {
                value = ((1.0F - (float) Math.exp(1.0F - value)) * 0.63212055F) + 0.36787945F;
            }
            return value;
        }

        @Override
        public float getInterpolation(float input) {
            final float normalized = NORMALIZE_SCALE * viscousFluid(input);
            // Only a positive result gets the offset added, so an input of 0 still maps to exactly
            // 0.
            return (normalized > 0.0f) ? normalized + NROMALIZE_OFFSET : normalized;
        }
    }

    public final boolean isSettled() {
        return scrollerX.isSettledOf() && scrollerY.isSettledOf();
    }

    /**
     * Unlike finishScroll, this flips the settled flags without moving positions or resetting
     * springs. Passing false marks both axes as running but still detaches the frame listener and
     * callback.
     */
    public final void setFinishedState(boolean finished) {
        scrollerX.setSettledOf(finished);
        scrollerY.setSettledOf(finished);
        cancelAnimation();
    }

    public void finishScroll() {
        scrollerX.finishAnimation();
        scrollerY.finishAnimation();
        cancelAnimation();
    }

    /**
     * A negative value is made positive. A value of 0 passes through, and because the start
     * methods use a threshold only when it is above 0, 0 behaves like clearVelocityThreshold; a
     * spring already running keeps the thresholds it was given.
     */
    public void setRestVelocityThreshold(int velocityThreshold) {
        if (velocityThreshold < 0) {
            velocityThreshold = Math.abs(velocityThreshold);
        }
        scrollerX.setRestVelocityThreshold(velocityThreshold);
        scrollerY.setRestVelocityThreshold(velocityThreshold);
        SpringLog.verbose(TAG, "mRestVelocityThreshold = " + velocityThreshold);
    }

    /**
     * The value -1 makes each later start fall back to the static default or the default ratio.
     */
    public void clearVelocityThreshold() {
        scrollerX.setRestVelocityThreshold(-1);
        scrollerY.setRestVelocityThreshold(-1);
        SpringLog.verbose(TAG, "mRestVelocityThreshold = -1");
    }

    /**
     * No absolute value is taken here, so any value at or below 0 acts like
     * clearDisplacementThreshold at the next start.
     */
    public void setRestDisplacementThreshold(int displacementThreshold) {
        scrollerX.setRestDisplacementThreshold(displacementThreshold);
        scrollerY.setRestDisplacementThreshold(displacementThreshold);
        SpringLog.verbose(TAG, "mRestDisplacementThreshold = " + displacementThreshold);
    }

    public void clearDisplacementThreshold() {
        scrollerX.setRestDisplacementThreshold(-1);
        scrollerY.setRestDisplacementThreshold(-1);
        SpringLog.verbose(TAG, "mRestDisplacementThreshold = -1");
    }

    /**
     * Replaces a static config shared by every AxisScroller. cubicConfig drives startWaterBack and
     * the duration estimates of startCubicBack, while the relay springs keep relay1Config and
     * relay2Config.
     */
    public void setCubicConfig(double tension, double friction) {
        AxisScroller.setCubicConfig(new SpringConfig(tension, friction));
    }

    /**
     * bounceConfig is used by startBoundBack and by the edge bounce in notifyEdgeReached, for
     * every scroller.
     */
    public void setBounceConfig(double tension, double friction) {
        AxisScroller.setBounceConfig(new SpringConfig(tension, friction));
    }

    /**
     * reboundConfig is read only by startFlingSnap.
     */
    public void setReboundConfig(double tension, double friction) {
        AxisScroller.setReboundConfig(new SpringConfig(tension, friction));
    }

    /**
     * Puts the axis at x with nothing left to travel; startPosition, the settled flag and the
     * spring are left as they were.
     */
    public void setStartX(int x) {
        scrollerX.setCurrentPositionOf(x);
        scrollerX.setFinalPositionOf(x);
    }

    public void setStartY(int y) {
        scrollerY.setCurrentPositionOf(y);
        scrollerY.setFinalPositionOf(y);
    }

    /**
     * A null callback is ignored, so any earlier soft reference stays in place.
     */
    public void setCallback(ScrollCallback callback) {
        if (callback != null) {
            callbackRef = new SoftReference<>(callback);
        }
    }

    /**
     * The callback is stored before the listener is attached, so the first frame delivered can
     * already reach it.
     */
    public void startWithCallback(ScrollCallback callback) {
        setCallback(callback);
        attachFrameListener();
    }

    /**
     * Passes zero overflow, so each axis's overScrollDistance becomes 0 and a fling that hits an
     * edge bounces from the edge itself.
     */
    public void flingWithRange(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY) {
        flingWithFlywheel(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
    }

    /**
     * Only magnitudes above maxVelocity change, and they keep their sign. For example, if
     * maxVelocity were 20000, -30000 becomes -20000; 0 stays 0 because signum of 0 is 0.
     */
    public final int clampFlingVelocity(int velocity) {
        return (clampVelocity && Math.abs(velocity) > maxVelocity) ?
                (int) Math.signum(velocity) * maxVelocity : velocity;
    }

    /**
     * A change of sign resets count to 1 and leaves the velocity alone; this includes a velocity
     * of 0 after a nonzero lastVelocity. If both magnitudes pass their minimums, the count rises
     * and the last velocity is added. Example: count 7, lastVelocity 5000, velocity 6000 becomes
     * count 8 and 11000 × FLYWHEEL_SCALE_A. Counts 9 to 13 use FLYWHEEL_SCALE_B, and other counts
     * get no extra scaling.
     */
    public final int flywheelAdjust(int count, float lastVelocity, int velocity, String axis) {
        SpringLog.verbose(TAG, axis + "-> " + Math.abs(lastVelocity) + " >" + ScrollConfigDefaults.FLYWHEEL_MIN_VELOCITY + ":"
                + (Math.abs(lastVelocity) > ScrollConfigDefaults.FLYWHEEL_MIN_VELOCITY)
                + "-> " + Math.abs(velocity) + " >" + ScrollConfigDefaults.FLYWHEEL_MIN_DISTANCE + ":"
                + (Math.abs(velocity) > ScrollConfigDefaults.FLYWHEEL_MIN_DISTANCE));
        if (Math.signum((float) velocity) != Math.signum(lastVelocity)) {
            count = 1;
            SpringLog.verbose(TAG, "Signum mFlywheelCount" + axis + " = 1!");
        } else if (Math.abs(lastVelocity) > ScrollConfigDefaults.FLYWHEEL_MIN_VELOCITY
                && Math.abs(velocity) > ScrollConfigDefaults.FLYWHEEL_MIN_DISTANCE) {
            count = count + 1;
            velocity = (int) (velocity + lastVelocity);
            switch (count) {
                case 8:
                    velocity = (int) (velocity * ScrollConfigDefaults.FLYWHEEL_SCALE_A);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    velocity = (int) (velocity * ScrollConfigDefaults.FLYWHEEL_SCALE_B);
                    break;
                default:
                    break;
            }
            SpringLog.verbose(TAG, "Satisfied mFlywheelCount" + axis + " = " + count + "!");
        } else {
            count = 1;
            SpringLog.verbose(TAG, "Unsatisfied mFlywheelCount" + axis + " = 1!");
        }
        // The count is stored only for "X" or "Y"; any other axis string leaves both fields
        // unchanged.
        if (axis.equals("X")) {
            mFlywheelCountX = count;
        } else if (axis.equals("Y")) {
            mFlywheelCountY = count;
        }
        return velocity;
    }

    public void flingWithFlywheel(int startX, int startY, int velocityX, int velocityY,
                                  int minX, int maxX, int minY, int maxY, int overflowX, int overflowY) {
        SpringLog.verbose(TAG, "fling: Vx=" + velocityX + " , Vy=" +
                velocityY + " , minVel=" + 750 + " , sX=" + startX + " , sY=" + startY);
        // Both components are zeroed only when both are below 750; if either reaches 750, neither
        // is touched. Placing both axes at their start gives the zero-velocity fling nowhere to
        // travel.
        if (Math.abs(velocityX) < 750 && Math.abs(velocityY) < 750) {
            velocityX = 0;
            velocityY = 0;
            setStartX(startX);
            setStartY(startY);
        }
        // The flywheel interval is measured on the wall clock, while frame timing uses
        // readAnimationTimeMillis.
        long currentTime = System.currentTimeMillis();
        SpringLog.verbose(TAG, "mFlywheel=" + flywheelEnabled);
        if (flywheelEnabled) {
            // The last velocities are each axis's currentVelocity, the spring velocity from its
            // latest step, so a previous fling still moving feeds into the boost.
            float mLastVelocityX = scrollerX.getLastVelocity();
            float mLastVelocityY = scrollerY.getLastVelocity();

            // The absolute value also treats a wall clock that moved backwards by more than
            // MAX_INTERVAL as expired. On expiry, the counts reset and the velocities go on
            // unadjusted.
            if (Math.abs(currentTime - lastFlingTime) > ScrollConfigDefaults.MAX_INTERVAL) {
                mFlywheelCountX = 1;
                mFlywheelCountY = 1;
                SpringLog.verbose(TAG, "> sMaxWheelFlingInterval mFlywheelCountX/Y = 1!");
            } else {
                velocityX = flywheelAdjust(mFlywheelCountX, mLastVelocityX, velocityX, "X");
                velocityY = flywheelAdjust(mFlywheelCountY, mLastVelocityY, velocityY, "Y");
            }
        }
        // Updated even with the flywheel off, so turning it on later compares against a real
        // previous fling.
        lastFlingTime = currentTime;
        // Clamping comes after the flywheel boost, so boosted velocities are still limited while
        // clampVelocity is true.
        velocityX = clampFlingVelocity(velocityX);
        velocityY = clampFlingVelocity(velocityY);

        SpringLog.verbose(TAG, "mFlywheelCountX=" + mFlywheelCountX + " ,velocityX=" + velocityX);
        SpringLog.verbose(TAG, "mFlywheelCountY=" + mFlywheelCountY + " ,velocityY=" + velocityY);

        sFrameDeltaTime = getFrameDeltaTimeForRate();
        state = SPRING_MODE;
        // Both axes start even with zero velocity. An axis whose start lies outside its range is
        // sent into a cubic spring back to the nearest bound whatever its velocity.
        scrollerX.startFling(startX, velocityX, minX, maxX, overflowX);
        scrollerY.startFling(startY, velocityY, minY, maxY, overflowY);
    }

    /**
     * Clears the callback under lock so a frame in flight cannot call it afterwards. Only this
     * scroller's frame listener is removed: the scheduler is shared, and other scrollers may
     * still be animating.
     */
    public void cancelAnimation() {
        synchronized (lock) {
            if (callbackRef != null) {
                callbackRef.clear();
                callbackRef = null;
            }
        }
        // frameScheduler stays null until attachFrameListener runs, so cancelling before any
        // attach only clears the callback.
        if (frameScheduler != null) {
            SpringLog.verbose(TAG, "cancel and removeListener");
            frameScheduler.removeListener(frameListener);
            if (frameListener != null) {
                frameListener = null;
            }
        }
    }

    /**
     * Registers a frame listener that advances the scroll on every frame and
     * notifies the callback, stopping once the scroll is settled.
     */
    public void attachFrameListener() {
        // Fetched lazily from the shared singleton and kept for later removals in cancelAnimation.
        if (frameScheduler == null) {
            frameScheduler = FrameScheduler3.getInstance();
        }
        // A listener left from an earlier start is dropped, as cancelAnimation removes only the
        // current one. Work happens in onRemoved, and each call advances one frame. onAdded does
        // nothing.
        frameScheduler.removeListener(frameListener);
        frameListener = new ItemChangeListener() {
            @Override
            public void onAdded(AnimationFrame item) {
            }

            @Override
            public void onRemoved(AnimationFrame item) {
                // advanceScroll runs outside the lock; only the callback lookup and call are
                // locked, so cancelAnimation cannot clear the reference between the null check and
                // the call.
                if (advanceScroll()) {
                    synchronized (lock) {
                        if (callbackRef != null) {
                            ScrollCallback callback = callbackRef.get();
                            if (callback != null) {
                                callback.update();
                            }
                        }
                    }
                } else {
                    SpringLog.verbose(TAG, "onAfterIntegrate: end");
                    synchronized (lock) {
                        if (callbackRef != null) {
                            ScrollCallback callback = callbackRef.get();
                            if (callback != null) {
                                callback.stop();
                            }
                        }
                    }
                    cancelAnimation();
                }
            }
        };
        // The new listener is added after the old one has been removed, so this scroller has at
        // most one listener on the scheduler.
        frameScheduler.addListener(frameListener);
    }

    /**
     * Maps the refresh-rate bucket to a whole-millisecond frame interval near 1000 / rate, for
     * example 120 Hz to 8 and 90 Hz to 11. A null context and any unlisted rate both yield 16.
     */
    public final int getFrameDeltaTimeForRate() {
        if (context == null) {
            return 16;
        }
        int rate = SystemUtils2.getRefreshRateBucket(context);
        SpringLog.verbose(TAG, "getDeltaCurrTime rate = " + rate);
        switch (rate) {
            case 30:
                return 33;
            case 60:
                return 16;
            case 72:
                return 14;
            case 90:
                return 11;
            case 120:
                return 8;
            case 144:
                return 7;
            default:
                return 16;
        }
    }

    /**
     * Resolves AnimationUtils.currentAnimationTimeMillis by reflection once and caches it. If the
     * lookup, the invocation or the Long cast throws, the error is logged and
     * SystemClock.uptimeMillis is returned instead.
     */
    public static long readAnimationTimeMillis() {
        long timeMillis;
        try {
            if (currentAnimationTimeMethod == null) {
                Class clazz = Class.forName("android.view.animation.AnimationUtils");
                currentAnimationTimeMethod = clazz.getMethod("currentAnimationTimeMillis");
            }
            Object obj = currentAnimationTimeMethod.invoke(null);
            timeMillis = (Long) obj;
        } catch (Exception e) {
            SpringLog.error(TAG, "getCurrentAnimationTimeMillis error: " + e.getMessage());
            timeMillis = SystemClock.uptimeMillis();
        }
        return timeMillis;
    }

    public static long getCurrentTimeMillis() {
        return readAnimationTimeMillis();
    }

    /**
     * Animates one axis. Each start method sets positions, thresholds and a spring config, then
     * advanceFrame steps the spring once per frame according to state. During a fling, crossing
     * the range moves it to a bounce, and an overshoot beyond overScrollDistance moves it to a
     * relay spring back.
     */
    public static class AxisScroller {
        // this Spring is for single Axis, horizontal or vertical
        public FlingAnimator springer;
        /**
         * Notified through onSpringBack by springBackIfNeeded, but only while the reference is set
         * and still holds its target.
         */
        public SoftReference<OverflowCallback> springRef;
        // spring listener
        public SpringListener springListener;

        // states
        static final int FLING_MODE = 0;
        /**
         * All four startWithDistance paths set CUBIC_BACK; BOUND_BACK is entered only from
         * notifyEdgeReached during a fling.
         */
        static final int CUBIC_BACK = 1;
        static final int BOUND_BACK = 3;
        static final int FLING_SNAP_BACK = 4;

        // modes of startWithDistance
        static final int MODE_WATER_BACK = 0;
        /**
         * These mode values differ from the state constants (MODE_BOUND_BACK is 2 while BOUND_BACK
         * is 3), so the two sets must not be mixed.
         */
        static final int MODE_CUBIC_BACK = 1;
        static final int MODE_BOUND_BACK = 2;
        static final int MODE_FLING_SNAP = 3;

        // all parameter on one axis of position
        public int state;
        public int startPosition;
        public int currentPosition;
        /**
         * finalPosition is where finishAnimation snaps the axis; for a fling it is the estimated
         * landing point clamped to the range.
         */
        public int finalPosition;

        // all parameters on one axis of time
        public long startTime;
        /**
         * An estimate taken from splineScroller or flingSplineConfig. It drives SCROLL_MODE
         * interpolation and the FLING_SNAP_BACK branch, while spring branches end on rest instead.
         */
        public int duration;

        // velocity
        public float startVelocity;
        /**
         * currentVelocity is refreshed by advanceFrame and by springListener and is read back as
         * getLastVelocity; velocity is what getCurrentVelocityOf returns.
         */
        public float currentVelocity;
        public float velocity;

        // when it is true, update can be skipped
        public boolean settled;
        /**
         * Set false by the constructor and by startFling; while false and smoothDeltaEnabled is
         * true, the fling friction keeps adapting.
         */
        public boolean useDefaultDuration;
        public boolean smoothDeltaEnabled;
        // time at which the second relay spring started
        public long lastUpdateTime;

        // Relay springs and their rest positions.
        public static SpringConfig cubicConfig;
        public static SpringConfig flingConfig;
        public double splineFlingThreshold;
        public SpringConfig splineConfig;
        public SpringEstimator splineScroller;
        public FlingConfig flingSplineConfig;
        public static SpringConfig reboundConfig;
        public int endPosition;
        public static SpringConfig relay1Config;
        public static SpringConfig relay2Config;
        public int relayPosition;
        public int relayTargetPosition;
        /**
         * Set in the static block to 0.9 and 0.7 of the distance; startCubicBack uses them to
         * place relayPosition and relayTargetPosition.
         */
        public static float sCubicStartRatio;
        public static float sCubicEndRatio;
        public static SpringConfig bounceConfig;
        public static SpringConfig bounceEndConfig;
        /**
         * Defaults to 1000 and is replaced by each startFling's overScroll argument; it bounds how
         * far past an edge the bounce may begin or travel.
         */
        public int overScrollDistance;
        /**
         * Multiplies start velocities; with 1.0 the spring receives the velocity unchanged.
         */
        public static double sFlingScale;
        /**
         * Tuning values read once from debug properties when the class loads, each falling back to
         * the literal default shown in the static block.
         */
        public static final float bounceTension;
        public static final float bounceFriction;
        public static final float bounceEndTension;
        public static final float bounceEndFriction;
        public static final float cubicTension;
        public static final float cubicFriction;
        public static final float scrollTension;
        public static final float scrollFriction;
        public static final float relay1Tension;
        public static final float relay1Friction;
        public static final float relay2Tension;
        public static final float relay2Friction;
        public static final float reboundScrollTension;
        public static final float reboundScrollFriction;

        // dynamic range of edge
        public int flingMaxRange;
        public int flingMinRange;

        /**
         * The signed estimated travel of the current fling; its sign follows currentVelocity, so a
         * zero velocity gives 0.
         */
        public int flingDistance;

        // Fling
        public Interpolator decelerator;
        // Thresholds
        public int restDisplacementThreshold;
        public int restVelocityThreshold;
        /**
         * Doubles used as spring rest thresholds by startCubicBack, startBoundBack and the edge
         * bounce when the axis thresholds are unset.
         */
        public static float defaultRestVelocityRatio;
        public static float defaultRestDisplacementRatio;

        // frame time
        public long deltaTime;
        public long lastFrameTime;

        public boolean enableSmoothDelta;

        static {
            bounceTension = getDebugFloat("test_bounceconfig_tension", 120.0f);
            bounceFriction = getDebugFloat("test_bounceconfig_friction", 26.0f);

            bounceEndTension = getDebugFloat("test_bounceendconfig_tension", 260.0f);
            bounceEndFriction = getDebugFloat("test_bounceendconfig_friction", 45.0f);

            cubicTension = getDebugFloat("test_cubicconfig_tension", 176.0f);
            cubicFriction = getDebugFloat("test_cubicconfig_friction", 26.0f);

            scrollTension = getDebugFloat("test_scroll_config_tension", 15.5f);
            scrollFriction = getDebugFloat("test_scroll_config_friction", 8.0f);

            relay1Tension = getDebugFloat("test_cubic_relay_config1_tension", 600.0f);
            relay1Friction = getDebugFloat("test_cubic_relay_config1_friction", 56f);

            relay2Tension = getDebugFloat("test_cubic_relay_config2_tension", 196.0f);
            relay2Friction = getDebugFloat("test_cubic_relay_config2_friction", 28f);

            reboundScrollTension = getDebugFloat("test_scroll_config_tension_rebound", ScrollConfigDefaults.reboundScrollTension);
            reboundScrollFriction = getDebugFloat("test_scroll_config_friction_rebound", ScrollConfigDefaults.reboundScrollFriction);

            bounceConfig = new SpringConfig(bounceTension, bounceFriction);
            bounceEndConfig = new SpringConfig(bounceEndTension, bounceEndFriction);
            cubicConfig = new SpringConfig(cubicTension, cubicFriction);
            new SpringConfig(scrollTension, scrollFriction);
            flingConfig = new SpringConfig(0.0, 2.0);
            sCubicStartRatio = 0.9f;
            sCubicEndRatio = 0.7f;
            relay1Config = new SpringConfig(relay1Tension, relay1Friction);
            relay2Config = new SpringConfig(relay2Tension, relay2Friction);
            defaultRestDisplacementRatio = 0.5f;
            defaultRestVelocityRatio = 10.0f;
            reboundConfig = new SpringConfig(reboundScrollTension, reboundScrollFriction);
            sFlingScale = 1.0;
            Math.log(0.78);
            Math.log(0.9);
        }

        /**
         * The shared springListener copies the spring velocity on each update. When its sign no
         * longer matches startVelocity, it switches to bounceEndConfig, stores the current
         * velocity as the new startVelocity so the switch does not repeat until the next reversal,
         * and restarts the spring.
         */
        public AxisScroller(Context context) {
            lastUpdateTime = 0;
            smoothDeltaEnabled = true;
            useDefaultDuration = false;
            overScrollDistance = 1000;
            ViewConfiguration.getScrollFriction();
            state = FLING_MODE;
            flingMaxRange = Integer.MAX_VALUE;
            flingMinRange = 0;
            decelerator = new DecelerateInterpolator();
            restDisplacementThreshold = -1;
            restVelocityThreshold = -1;
            splineFlingThreshold = 2000.0;
            splineConfig = new SpringConfig(0.0, 2.0);
            deltaTime = 0;
            lastFrameTime = 0;
            enableSmoothDelta = true;
            springListener = new SimpleSpringListener() {
                @Override
                public void onUpdate(FlingAnimator spring) {
                    setCurrentVelocityOf((float) spring.getVelocity());
                    float vNow = getLastVelocity();
                    if (Math.signum(vNow) != Math.signum(getVelocityOf())) {
                        getSpring().setConfig(getEndConfig());
                        SpringLog.verbose(TAG, "When velocity begin reverse.");
                        setVelocityOf(getLastVelocity());
                        getSpring().start();
                    }
                }
            };
            springer = new FlingAnimator();
            springer.init(context);
            splineScroller = new SpringEstimator(context);
            flingSplineConfig = new FlingConfig();
            // An axis starts settled, so advanceScroll does nothing with it until a start method
            // runs.
            settled = true;
            float density = context.getResources().getDisplayMetrics().density;
        }

        /**
         * Returns flingConfig.friction - 0.0006 × (value - 2000), so friction grows as the value
         * shrinks. Example: with friction 2, a value of 1000 gives 2.6 and a value of 0 gives 3.2.
         * advanceFrame passes the spring's absolute distance here.
         */
        public final float computeSplineFriction(double absVelocity) {
            double coefficient = -0.0006;
            double offset = absVelocity - splineFlingThreshold;
            double friction = offset * coefficient;
            friction = friction + flingConfig.friction;
            return (float) friction;
        }

        private FlingAnimator getSpring() {
            return springer;
        }

        public void setSmoothDelta(boolean enabled) {
            smoothDeltaEnabled = enabled;
        }

        /**
         * flingConfig is static, so this changes fling friction for every axis.
         */
        public void setFlingFriction(float friction) {
            flingConfig.friction = friction;
        }

        public void setCurrentPositionOf(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public void setFinalPositionOf(int finalPosition) {
            this.finalPosition = finalPosition;
        }

        public int getCurrentPositionOf() {
            return currentPosition;
        }

        public boolean isSettledOf() {
            return settled;
        }

        public void setSettledOf(boolean settled) {
            this.settled = settled;
        }

        public void setVelocityOf(float velocity) {
            this.startVelocity = velocity;
        }

        public float getVelocityOf() {
            return startVelocity;
        }

        public void setCurrentVelocityOf(float velocity) {
            this.currentVelocity = velocity;
        }

        /**
         * Returns the velocity field, not currentVelocity, although advanceFrame sets both to the
         * same spring value.
         */
        public float getCurrentVelocityOf() {
            return velocity;
        }

        /**
         * Writes lastUpdateTime, which is only logged, so frame timing based on startTime is
         * unaffected.
         */
        public void setStartTimeOf(long startTime) {
            this.lastUpdateTime = startTime;
        }

        public int getDurationOf() {
            return duration;
        }

        public long getStartTimeOf() {
            return startTime;
        }

        public void setRestVelocityThreshold(int restVelocityThreshold) {
            this.restVelocityThreshold = restVelocityThreshold;
        }

        public void setRestDisplacementThreshold(int restDisplacementThreshold) {
            this.restDisplacementThreshold = restDisplacementThreshold;
        }

        /**
         * Linear between startPosition and finalPosition. Example: start 100, final 300 and a
         * fraction of 0.4 give 100 + round(0.4 × 200) = 180; a fraction above 1 moves past the
         * final position.
         */
        public void updateCurrentPosition(float distance) {
            int delta = finalPosition - startPosition;
            currentPosition = startPosition + Math.round(distance * delta);
        }

        /**
         * Snapping to finalPosition and resetting the spring means the next start always begins
         * from a spring at rest.
         */
        public void finishAnimation() {
            currentPosition = finalPosition;
            setSettledOf(true);
            getSpring().reset();
        }

        /**
         * Returns true while the axis should keep animating; false tells advanceScroll to call
         * finishAnimation.
         */
        public boolean advanceFrame() {
            long currentTime = ReboundOverScroller.getCurrentTimeMillis();
            long timePassed = currentTime - startTime;
            // The snap-back state is timed rather than spring-driven: the decelerator shapes
            // elapsed time over duration, and once time is up the axis finishes here itself.
            if (state == FLING_SNAP_BACK) {
                boolean timeup = timePassed < duration;

                if (timeup) {
                    float progress = (float) timePassed / duration;
                    float interpolator = decelerator.getInterpolation(progress);
                    if (!isSettledOf()) {
                        updateCurrentPosition(interpolator);
                    }
                } else {
                    finishAnimation();
                    return false;
                }
                return true;
            }
            long realDeltaTime = timePassed - lastFrameTime;
            // The difference is negative when a new start has reset startTime while lastFrameTime
            // still holds the previous run's elapsed time; the last step's delta is reused then.
            if (realDeltaTime < 0) {
                realDeltaTime = deltaTime;
            }
            deltaTime = realDeltaTime;
            lastFrameTime = timePassed;
            // The measured delta is replaced by the nominal one only when it lies in (0.5, 1.5] of
            // it. Example with 16 ms: 20 becomes 16, while 25 or 8 is kept as measured.
            if (enableSmoothDelta) {
                int normalDelta = ReboundOverScroller.getFrameDeltaTime();
                if (deltaTime <= 0 || normalDelta <= 0 || deltaTime > normalDelta * 1.5
                        || deltaTime <= normalDelta * 0.5) {
                    SpringLog.info(TAG, "update, disable smooth deltatime = " + deltaTime + " mState = " + state);
                } else {
                    if (smoothDeltaTimeEnabled) {
                        deltaTime = normalDelta;
                    }
                }
            }
            // The spring steps in seconds, so a delta of 16 ms is passed as 0.016.
            springer.step(deltaTime / 1000.0);
            velocity = currentVelocity = (float) springer.getVelocity();
            SpringLog.verbose("test_log >>", "UPDATE : mVelocity=" + velocity);
            switch (state) {
                case FLING_MODE:
                    if (smoothDeltaEnabled && !useDefaultDuration) {
                        double currentDistance = springer.getDistance();
                        // Once the spring distance is within splineFlingThreshold, friction is
                        // recomputed on every frame and pushed to the spring, slowing the end of
                        // the fling.
                        if (Math.abs(currentDistance) <= splineFlingThreshold) {
                            splineConfig.friction = computeSplineFriction(Math.abs(currentDistance));
                            springer.setConfig(splineConfig);
                        }
                    }
                    this.currentPosition = (int) Math.round(springer.getPosition());
                    // springBackIfNeeded may switch state to BOUND_BACK; this frame still returns
                    // based on rest, and the next frame runs the BOUND_BACK branch.
                    boolean needEdge = springBackIfNeeded();
                    if (!needEdge && springer.isAtRest()) {
                        // A fling resting inside range adopts its actual resting spot as
                        // finalPosition, so finishAnimation does not jump to the estimate.
                        finalPosition = currentPosition;
                    }
                    SpringLog.verbose("test_log >>", "SPLINE : mCurrentPosition=" + currentPosition);
                    return !springer.isAtRest();
                // On rest this writes 0 and returns false; advanceScroll then calls
                // finishAnimation, which sets the position to finalPosition, the end of the spring
                // back.
                case CUBIC_BACK:
                    currentPosition = (int) Math.round(springer.getPosition());
                    SpringLog.verbose("test_log >>", "CUBIC : mCurrentPosition=" + currentPosition);
                    if (springer.isAtRest()) {
                        SpringLog.verbose(TAG, "case CUBIC : spring is reset. deltaTime:" +
                                (SystemClock.elapsedRealtime() - lastUpdateTime));
                        currentPosition = 0;
                        if (!springer.isAtRest()) {
                            springer.reset();
                        }
                        return false;
                    }
                    return true;
                case BOUND_BACK:
                    this.currentPosition = (int) Math.round(springer.getPosition());
                    SpringLog.verbose("test_log >>", "BOUNCE : mCurrentPosition=" + currentPosition);
                    // Example: range [0, 1000] with overScrollDistance 200 and a position of 1250
                    // resets the spring, places the axis at 1200 and starts a cubic spring back
                    // from 1200 toward 1000, which changes state to CUBIC_BACK.
                    if (isOutOfRange()) {
                        SpringLog.error(TAG, "case BOUNCE : current position is too over, rest current spring");
                        if (!springer.isAtRest()) {
                            springer.reset();
                        }
                        if (currentPosition < flingMinRange) {
                            currentPosition = flingMinRange - overScrollDistance;
                            notifyOverflow(currentPosition, flingMinRange, flingMaxRange);
                        } else if (currentPosition > flingMaxRange) {
                            currentPosition = overScrollDistance + flingMaxRange;
                            notifyOverflow(currentPosition, flingMinRange, flingMaxRange);
                        }
                    }
                    // The bounce ends only when the spring is both at rest and no longer running;
                    // finishAnimation then moves the axis to finalPosition, the edge.
                    if (springer.isAtRest() && !springer.isRunning()) {
                        SpringLog.verbose(TAG, "case BOUNCE : spring is reset");
                        currentPosition = 0;
                        if (!springer.isAtRest()) {
                            springer.reset();
                        }
                        return false;
                    }
                    return true;
            }
            return true;
        }

        /**
         * Below the minimum always triggers a bounce; above the maximum triggers only while
         * velocity is nonzero. The bounce start is kept within overScrollDistance of the edge.
         * Example: minimum 0, overScrollDistance 100, position -150 bounces from -100; position
         * -40 bounces from -40.
         */
        public boolean springBackIfNeeded() {
            if (state != FLING_MODE) {
                return false;
            }
            if ((currentPosition < flingMinRange)
                    || (currentPosition > flingMaxRange && velocity != 0)) {
                SpringLog.verbose(TAG, "over fling need to spring back");
                if (springRef != null && springRef.get() != null) {
                    springRef.get().onSpringBack();
                }
                int outFlingMaxRange;
                SpringLog.verbose(TAG, "mOverflingMinRange=" + flingMinRange + " , " +
                        "mOverflingMaxRange=" + flingMaxRange + " , mCurrentPosition=" + currentPosition
                        + " , mOver=" + overScrollDistance);
                outFlingMaxRange = flingMaxRange + overScrollDistance;
                int outFlingMinRange = flingMinRange - overScrollDistance;
                // state is FLING_MODE here, so notifyEdgeReached always takes its bounce branch.
                if (currentPosition < flingMinRange) {
                    if (currentPosition < outFlingMinRange) {
                        notifyEdgeReached(outFlingMinRange, flingMinRange, overScrollDistance);
                    } else {
                        notifyEdgeReached(currentPosition, flingMinRange, overScrollDistance);
                    }
                }
                if (currentPosition > flingMaxRange) {
                    if (currentPosition > outFlingMaxRange) {
                        notifyEdgeReached(outFlingMaxRange, flingMaxRange, overScrollDistance);
                    } else {
                        notifyEdgeReached(currentPosition, flingMaxRange, overScrollDistance);
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * An unknown mode leaves settled as it was, and the return value reflects that.
         */
        public boolean startWithDistance(int start, int end, int velocity, int mode) {
            int distance = start;
            startPosition = start;
            finalPosition = distance;
            this.velocity = velocity;
            duration = 0;
            switch (mode) {
                case MODE_WATER_BACK:
                    startWaterBack(start, end, velocity);
                    break;
                case MODE_CUBIC_BACK:
                    startCubicBack(start, end, velocity);
                    break;
                case MODE_BOUND_BACK:
                    startBoundBack(start, end, velocity);
                    break;
                case MODE_FLING_SNAP:
                    startFlingSnap(start, end, velocity);
                    break;
                default:
                    break;

            }
            return !settled;
        }

        /**
         * settled is set to true first and only startCubicBack clears it. A position inside [min,
         * max] therefore leaves the axis settled and returns false; for example, 1200 with max
         * 1000 starts a spring back and returns true.
         */
        public boolean notifyOverflow(int finalPosition, int minPosition, int maxPosition) {
            settled = true;
            this.finalPosition = finalPosition;
            startPosition = finalPosition;
            velocity = 0.0F;
            duration = 0;
            if (finalPosition < minPosition) {
                startCubicBack(finalPosition, minPosition, 0);
            } else if (finalPosition > maxPosition) {
                startCubicBack(finalPosition, maxPosition, 0);
            }
            return !settled;
        }

        /**
         * The listener is replaced with a plain one so that springListener's reversal switch does
         * not run during this spring back.
         */
        public final void startWaterBack(int start, int end, int velocity) {
            SpringLog.verbose(TAG, "start water back");
            setSettledOf(false);
            currentVelocity = this.velocity = velocity;
            state = CUBIC_BACK;
            startPosition = start;
            currentPosition = start;
            finalPosition = end;
            startTime = ReboundOverScroller.getCurrentTimeMillis();

            springer.setListener(new SimpleSpringListener());
            springer.setConfig(cubicConfig);
            SpringLog.verbose(TAG, "mCubicConfig:" + cubicConfig.tension + " / " + cubicConfig.friction);

            springer.setStartPosition(start);
            // The scaled value goes only to the spring and the estimator; the fields above keep
            // the unscaled velocity.
            velocity = (int) (velocity * sFlingScale);
            springer.setStartVelocity(velocity);
            springer.setCanStop(true);

            // Uses the int static defaults rather than the double ratios used by startCubicBack.
            int displacementThreshold = restDisplacementThreshold > 0 ? restDisplacementThreshold : getDefaultDisplacementThreshold();
            springer.setRestDisplacementThreshold(displacementThreshold);

            int velocityThreshold = restVelocityThreshold > 0 ? restVelocityThreshold : getDefaultVelocityThreshold();
            springer.setRestVelocityThreshold(velocityThreshold);

            springer.setFinalPosition(end);

            splineScroller.start(start, end, velocity, cubicConfig, displacementThreshold, velocityThreshold);
            duration = (int) splineScroller.getDuration();
        }

        /**
         * Runs two springs. Example: start 1200 and end 1000 give a distance of -200,
         * relayPosition 1200 - 180 = 1020 and relayTargetPosition 1200 - 140 = 1060. relay1Config
         * aims at 1020, and once the position drops below 1060, the listener retargets the spring
         * to 1000 with relay2Config.
         */
        public final void startCubicBack(int start, int end, int velocity) {
            SpringLog.info(TAG, "startSpringback Cubic back");
            float distance = end - start;
            relayPosition = (int) (sCubicStartRatio * distance) + start;
            relayTargetPosition = (int) (sCubicEndRatio * distance) + start;
            endPosition = end;
            setSettledOf(false);
            currentVelocity = this.velocity = velocity;
            state = CUBIC_BACK;
            startPosition = start;
            currentPosition = start;
            finalPosition = end;
            startTime = ReboundOverScroller.getCurrentTimeMillis();

            springer.setConfig(relay1Config);
            SpringLog.info(TAG, "startSpringback startRelay1, friction = " + relay1Config.friction + ", tension = " + relay1Config.tension);

            springer.setStartPosition(start);
            velocity = (int) (velocity * sFlingScale);
            springer.setStartVelocity(velocity);
            springer.setCanStop(true);

            // With unset thresholds, this falls back to the ratios 0.5 and 10, not to the static
            // int defaults.
            double displacementThreshold = restDisplacementThreshold > 0 ? (double) restDisplacementThreshold : defaultRestDisplacementRatio;
            springer.setRestDisplacementThreshold(displacementThreshold);
            double velocityThreshold = restVelocityThreshold > 0 ? (double) restVelocityThreshold : defaultRestVelocityRatio;
            springer.setRestVelocityThreshold(velocityThreshold);

            springer.setFinalPosition(relayPosition);
            springer.start();
            // switch to the second relay spring once the relay target position is passed
            springer.setListener(new SimpleSpringListener() {
                @Override
                public void onUpdate(FlingAnimator spring) {
                    int currentPosition = (int) Math.round(spring.getPosition());
                    // The comparison follows the direction of travel, so the hand-off works both
                    // for springs moving down (start > end) and up (start < end).
                    if ((start > end && currentPosition < getEndPositionOf())
                            || (start < end && currentPosition > getEndPositionOf())) {
                        getSpring().setConfig(getRelay2Config());
                        getSpring().setFinalPosition(endPosition);
                        getSpring().start();
                        SpringLog.info(TAG, "startSpringback startRelay2, friction = "
                                + getRelay2Config().friction + ", tension = " + getRelay2Config().tension);
                        setStartTimeOf(SystemClock.elapsedRealtime());
                    }
                }
            });

            // The duration is estimated from cubicConfig over the whole distance, not from the two
            // relay springs actually run.
            splineScroller.start(start, end, velocity, cubicConfig, (float) displacementThreshold, (float) velocityThreshold);
            duration = (int) splineScroller.getDuration();
        }

        /**
         * The state is CUBIC_BACK, so the spring drives this path. Its start time comes from
         * SystemClock.uptimeMillis rather than getCurrentTimeMillis.
         */
        public final void startFlingSnap(int start, int end, int velocity) {
            SpringLog.verbose(TAG, "start flingSnap back");
            setSettledOf(false);
            currentVelocity = this.velocity = velocity;
            state = CUBIC_BACK;
            startPosition = start;
            currentPosition = start;
            finalPosition = end;
            startTime = SystemClock.uptimeMillis();

            springer.setListener(new SimpleSpringListener());
            springer.setConfig(reboundConfig);
            SpringLog.verbose(TAG, "mCubicConfig:" + reboundConfig.tension + " / " + reboundConfig.friction);

            springer.setStartPosition(start);
            velocity = (int) (velocity * sFlingScale);
            springer.setStartVelocity(velocity);
            springer.setCanStop(true);

            int displacementThreshold = restDisplacementThreshold > 0 ? restDisplacementThreshold :
                    getDefaultDisplacementThreshold();
            springer.setRestDisplacementThreshold(displacementThreshold);

            int velocityThreshold = restVelocityThreshold > 0 ? restVelocityThreshold : getDefaultVelocityThreshold();
            springer.setRestVelocityThreshold(velocityThreshold);

            springer.setFinalPosition(end);

            splineScroller.start(start, end, velocity, reboundConfig, displacementThreshold, velocityThreshold);
            duration = (int) splineScroller.getDuration();
        }

        public final void startBoundBack(int start, int end, int velocity) {
            SpringLog.info(TAG, "start bound back , tension=" + bounceConfig.tension + " , friction=" + bounceConfig.friction
                    + " , endtension=" + bounceEndConfig.tension + " , endfriction=" + bounceEndConfig.friction);
            setSettledOf(false);
            currentVelocity = this.velocity = velocity;
            state = CUBIC_BACK;
            startPosition = start;
            currentPosition = start;
            finalPosition = end;
            startTime = ReboundOverScroller.getCurrentTimeMillis();

            springer.setConfig(bounceConfig);

            springer.setStartPosition(start);
            velocity = (int) (velocity * sFlingScale);
            springer.setStartVelocity(velocity);
            springer.setCanStop(true);

            double displacementThreshold = restDisplacementThreshold > 0 ? (double) restDisplacementThreshold
                    : defaultRestDisplacementRatio;
            springer.setRestDisplacementThreshold(displacementThreshold);
            double velocityThreshold = restVelocityThreshold > 0 ? (double) restVelocityThreshold : defaultRestVelocityRatio;
            springer.setRestVelocityThreshold(velocityThreshold);
            springer.setFinalPosition(end);
            springer.start();
            // Attaching springListener lets the spring switch to bounceEndConfig once its velocity
            // reverses against startVelocity.
            springer.setListener(springListener);

            splineScroller.start(start, end, velocity, bounceConfig, (float) displacementThreshold, (float) velocityThreshold);
            duration = (int) splineScroller.getDuration();
        }

        /**
         * A start outside [min, max] turns into a cubic spring back to the nearest bound and
         * leaves the stored range as it was. Otherwise the axis enters FLING_MODE, the landing
         * point is estimated and clamped, and the fling spring is started with the fling friction.
         */
        public void startFling(int start, int velocity, int minPosition, int maxPosition, int overScroll) {
            SpringLog.info(TAG, "start fling");

            velocity = (int) (velocity * sFlingScale);
            this.overScrollDistance = overScroll;

            settled = false;
            this.velocity = velocity;
            currentVelocity = velocity;
            duration = 0;
            startPosition = start;
            currentPosition = start;
            if (start > maxPosition || start < minPosition) {
                int end;
                if (start > maxPosition) {
                    end = maxPosition;
                } else {
                    end = minPosition;
                }
                startCubicBack(start, end, velocity);
                return;
            }

            flingMaxRange = maxPosition;
            flingMinRange = minPosition;

            state = FLING_MODE;

            int minVelocity = restVelocityThreshold > 0 ? restVelocityThreshold : getDefaultVelocityThreshold();
            // The estimate uses the rest velocity threshold as its stopping speed and the shared
            // fling friction, so setFlingFriction changes the predicted distance as well.
            flingSplineConfig.start(start, currentVelocity, minVelocity, (float) flingConfig.friction);
            SpringLog.verbose(TAG, "fling mFlingConfig==================");

            double distance = 0;
            if (velocity != 0) {
                duration = (int) flingSplineConfig.getDuration();
                distance = flingSplineConfig.getDistance();
                distance = Math.abs(distance);
                SpringLog.verbose(TAG, "EstimatedDuration=" + duration + " , EstimatedDistance=" + distance);
            }
            // A zero velocity gives signum 0, so flingDistance is 0 and finalPosition equals
            // start.
            flingDistance = (int) (distance * Math.signum(currentVelocity));
            finalPosition = flingDistance + start;
            if (finalPosition < minPosition) {
                finalPosition = minPosition;
            }
            if (finalPosition > maxPosition) {
                finalPosition = maxPosition;
            }
            startTime = ReboundOverScroller.getCurrentTimeMillis();
            springer.setListener(new SimpleSpringListener());
            springer.setStartPosition(start);
            springer.setStartVelocity(velocity);
            springer.setConfig(flingConfig);
            springer.start();
            springer.setCanStop(true);

            int velocityThreshold = restVelocityThreshold > 0 ? restVelocityThreshold : getDefaultVelocityThreshold();
            springer.setRestVelocityThreshold(velocityThreshold);
            int displacementThreshold = restDisplacementThreshold > 0 ? restDisplacementThreshold :
                    getDefaultDisplacementThreshold();
            springer.setRestDisplacementThreshold(displacementThreshold);
            SpringLog.verbose(TAG, "sRestThresholdVelocity=" + getDefaultVelocityThreshold() + " ," +
                    " mRestDisplacementThreshold=" + restDisplacementThreshold);
            // The spring aims at the maximum bound unless the start is already at or past it, in
            // which case it aims at the minimum.
            springer.setFinalPosition(start >= maxPosition ? (double) minPosition : maxPosition);

            useDefaultDuration = false;
        }

        /**
         * In FLING_MODE it turns the fling into a bounce from start toward end, carrying over the
         * spring's current velocity and recording it as startVelocity for the reversal check. In
         * FLING_SNAP_BACK it zeroes and settles the axis; in other states it does nothing.
         */
        public void notifyEdgeReached(int start, int end, int overScroll) {
            SpringLog.verbose(TAG, "start notify edge reached. mState=" + state);
            switch (state) {
                case FLING_MODE: {
                    this.overScrollDistance = overScroll;
                    float curV = (float) springer.getVelocity();
                    SpringLog.info(TAG, "notifyEdgeReached, start bounce, tension = "
                            + bounceConfig.tension + ", friction = " + bounceConfig.friction);

                    startVelocity = curV;
                    springer.setConfig(bounceConfig);
                    state = BOUND_BACK;
                    startPosition = start;
                    startTime = ReboundOverScroller.getCurrentTimeMillis();
                    springer.setStartPosition(start);
                    springer.setStartVelocity(curV);
                    springer.setCanStop(true);
                    springer.start();
                    springer.setListener(springListener);
                    springer.setRestDisplacementThreshold(defaultRestDisplacementRatio);
                    springer.setRestVelocityThreshold(defaultRestVelocityRatio);
                    springer.setFinalPosition(end);
                    finalPosition = end;
                    break;
                }
                case FLING_SNAP_BACK:
                    currentPosition = 0;
                    finalPosition = 0;
                    setSettledOf(true);
                    break;
                default:
            }
        }

        /**
         * True only beyond the overflow band. Example: range [0, 1000] with overScrollDistance 200
         * is out of range below -200 or above 1200.
         */
        public boolean isOutOfRange() {
            SpringLog.verbose(TAG, "overScrollBy, mCurrentPosition = " + currentPosition
                    + ", mOver = " + overScrollDistance + ", mFlingMaxRange = " + flingMaxRange);
            return currentPosition > flingMaxRange + overScrollDistance
                    || currentPosition < flingMinRange - overScrollDistance;
        }

        private int getEndPositionOf() {
            return relayTargetPosition;
        }

        private static SpringConfig getEndConfig() {
            return bounceEndConfig;
        }

        private static SpringConfig getRelay2Config() {
            return relay2Config;
        }

        private float getLastVelocity() {
            return currentVelocity;
        }

        /**
         * Each static setter replaces a config that is shared by all axes and returns the same
         * config it was given.
         */
        public static SpringConfig setBounceConfig(SpringConfig bounceConfig) {
            ReboundOverScroller.AxisScroller.bounceConfig = bounceConfig;
            return bounceConfig;
        }

        public static SpringConfig setCubicConfig(SpringConfig cubicConfig) {
            ReboundOverScroller.AxisScroller.cubicConfig = cubicConfig;
            return cubicConfig;
        }

        public static SpringConfig setReboundConfig(SpringConfig reboundConfig) {
            ReboundOverScroller.AxisScroller.reboundConfig = reboundConfig;
            return reboundConfig;
        }
    }
}
