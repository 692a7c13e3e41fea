/*
 * Estimates how long a spring animation takes to settle, and evaluates its position and velocity
 * at any time. start turns a SpringConfig into clamped stiffness and damping and stores the start
 * value, target and thresholds. solve then picks a closed-form solution of m·x'' + c·x' + k·x = 0
 * for the displacement from the target. Each solution class computes its settle time in its
 * constructor, reading the outer stiffness, damping, mass, frameDuration and thresholds, so those
 * must be set before solve runs. getDurationMs reads the stored solution directly, so start must
 * come first; position, velocity and end-value queries return 0 while no solution exists.
 */
package com.vivo.springkit.rebound.duration;

import android.content.Context;
import android.os.SystemClock;

import com.baidu.RefreshRateUtils;
import com.baidu.SpringConfig;
import com.baidu.SpringConverter;
import com.baidu.SpringLog;

import java.lang.ref.WeakReference;

/**
 * Rebound物理动画时长解析工具
 */
public class SpringEstimateUtils {
    /**
     * Multiplier for the default threshold returned by getDefaultDamping; nothing in this class
     * changes it.
     */
    private float baseScale = 1.0f;

    /**
     * Holds the starting velocity of the last duration estimate; the solution classes write it and
     * it is only read for logging.
     */
    private float curVelocity;
    /**
     * Milliseconds per frame, taken from the refresh rate; solveSettleTime and findCrossing divide
     * their interval by it to get the sample spacing. With 16, the 17 samples at i·delta span
     * exactly t1 to t2.
     */
    private float frameDuration = 16.0f;
    // 位移阈值限制
    private float displacementThreshold = Float.MIN_VALUE;
    /**
     * Speed at or below which the underdamped search stops stepping half periods; set either to
     * 62.5 times the displacement threshold or to a value passed by the caller.
     */
    private float velocityThreshold = Float.MIN_VALUE;
    // 弹簧最终静止的目标值
    private float targetValue = 0;
    // 弹簧的起始值
    private float startValue = 0;
    /**
     * Stored as a float from the int passed to start.
     */
    private float initialVelocity = 0;


    //starttime
    private long startTimeMs = 0;

    // 初始化物理参数
    // Stiffness in kg/s^2
    private float stiffness = 800f;
    // Damping in kg/s
    private float damping = 15f;
    // m=1 默认为1f
    private float mass = 1f;
    /**
     * Solved spring for the current start call; start resets it to null and then assigns the
     * result of solve.
     */
    private SpringSolution solution;

    /**
     * Held weakly so this object does not keep the Context alive; once it is cleared,
     * updateFrameDuration leaves frameDuration unchanged.
     */
    private WeakReference<Context> contextRef = null;

    /**
     * Sets the default thresholds: displacement 0.75 (baseScale 1.0 × 0.75) and velocity 0.75 ×
     * 62.5 = 46.875.
     */
    public SpringEstimateUtils(final Context context) {
        contextRef = new WeakReference<>(context);
        setDisplacementThreshold(getDefaultDamping());
    }


    /**
     * Returns baseScale × 0.75, which the constructor uses as the displacement threshold.
     */
    public float getDefaultDamping() {
        return baseScale * 0.75f;
    }

    /**
     * 根据屏幕刷新率获取各个动画帧所对应的时长
     */
    private void updateFrameDuration() {
        SpringLog.d("SpringEstimateUtils", "setMaxDeltaTimeSec");
        if (null == contextRef) {
            SpringLog.d("SpringEstimateUtils", "null == mContextWeakReference");
            return;
        }
        Context context = contextRef.get();
        // 根据屏幕刷新率设置DELTA_TIME_SEC.
        if (null == context) {
            SpringLog.d("SpringEstimateUtils", "null == context");
            return;
        }
        int appFrameRate = RefreshRateUtils.getRefreshRate(context);
        // Rates other than the six listed keep frameDuration at its previous value, which is 16 ms
        // at first.
        switch (appFrameRate) {
            case 30:
                frameDuration = 33;
                break;
            case 60:
                frameDuration = 16;
                break;
            case 72:
                frameDuration = 14;
                break;
            case 90:
                frameDuration = 11;
                break;
            case 120:
                frameDuration = 8;
                break;
            case 144:
                frameDuration = 7;
                break;
            default:
                break;
        }
        SpringLog.d("SpringEstimateUtils", "DELTA_TIME_SEC=" + frameDuration);
    }

    /**
     * 将输入参数(speed, tension, friction)换算到动画基础属性(stiffness, damping)
     *
     * @param springConfig 弹簧参数
     */
    public void start(float from, float to, int initVelocity, final SpringConfig springConfig,
                      float displacementThresh, float velocity) {
        // Frame duration is refreshed first because the solution constructors below sample over
        // intervals divided by it.
        updateFrameDuration();
        mass = 1.0f;
        float stiffness = 0f;
        float damping = 0f;
        // Type 0 takes stiffness and damping directly; any other type converts tension and
        // friction through SpringConverter.
        if (springConfig.type == 0) {
            damping = (float) springConfig.damping;
            stiffness = (float) springConfig.stiffness;
        } else {
            double tension = springConfig.tension;
            double friction = springConfig.friction;
            damping = (float) SpringConverter.toDamping(tension, friction);
            stiffness = (float) SpringConverter.toStiffness(tension);
        }
        // Stiffness is clamped to [1, 999] and damping to [1, 99]; e.g. a stiffness of 1200
        // becomes 999 and a damping of 0 becomes 1. The lower damping bound keeps r = −c/(2m)
        // nonzero for the divisions by r later on.
        this.stiffness = Math.min(Math.max(1f, stiffness), 999f);
        this.damping = Math.min(Math.max(1f, damping), 99f);
        solution = null;
        startValue = from;
        targetValue = to;
        initialVelocity = initVelocity;
        startTimeMs = 0;
        // Thresholds must be in place before solve, because each solution's constructor uses them
        // to estimate the settle time. The last parameter of start is the velocity threshold and
        // is stored without abs; a negative value can never be met by the underdamped search,
        // which then ends at -1.
        setThresholds(displacementThresh, velocity);
        // Solves for the displacement relative to the target, so the solution decays toward 0 and
        // getPositionAt adds targetValue back; e.g. from 0 to 100 gives an initial displacement of
        // −100.
        solution = solve(startValue - targetValue, initialVelocity);
        // The clock is read after solve, so the cost of the estimate is not counted as elapsed
        // animation time.
        startTimeMs = SystemClock.elapsedRealtime();
    }

    /**
     * Solve for the specific solution that will be used to calculate spring position and
     * velocity values over time with the given initial conditions.
     * solveOscillator
     *
     * @param initialDisplacement the initial displacement of the spring at t = 0
     * @param initialVelocity     the initial velocity of the spring
     * @return the specific implementation of a solved spring equation
     */
    public SpringSolution solve(float initialDisplacement, float initialVelocity) {
        SpringLog.d("SpringEstimateUtils", "solve : s=" + initialDisplacement
                + " , velocity=" + initialVelocity);
        final float c = damping;
        final float m = mass;
        final float k = stiffness;
        // The discriminant of m·r² + c·r + k = 0 selects the branch; e.g. m 1, k 800, c 15 gives
        // 225 − 3200 = −2975, which is underdamped.
        final float cmk = c * c - 4 * m * k;
        SpringSolution solution;
        final int compare = Float.compare(cmk, 0);
        SpringLog.d("SpringEstimateUtils", "compare=" + compare);
        // Only an exact float zero lands here, e.g. k 100 and c 20 give 400 − 400 = 0. In this
        // case x(t) = (c1 + c2·t)·e^(r·t), with x(0) = c1 and v(0) = c2 + r·c1.
        if (compare == 0) {
            // Critically damped spring.
            float r = -c / (2 * m);
            float c1 = initialDisplacement;
            float c2 = initialVelocity - r * initialDisplacement;
            solution = new CriticallyDampedSolution(c1, c2, r);
        } else if (compare > 0) {
            // Overdamped spring.
            float r1 = (float) ((-c - Math.sqrt(cmk)) / (2 * m));
            // There are two real negative roots, and c1 + c2 = x0 with r1·c1 + r2·c2 = v0 gives c2
            // and then c1. For k 10 and c 20: √360 ≈ 18.97, r1 ≈ −19.49, r2 ≈ −0.51.
            float r2 = (float) ((-c + Math.sqrt(cmk)) / (2 * m));
            float c2 = (initialVelocity - r1 * initialDisplacement) / (r2 - r1);
            float c1 = initialDisplacement - c2;
            solution = new OverdampedSolution(c1, c2, r1, r2);
        } else {
            // Underdamped spring.
            float omegaD = (float) (Math.sqrt((double) (4 * m * k) - c * c) / (2 * m));
            float r = -c / (2 * m);
            float c1 = initialDisplacement;
            float c2 = (initialVelocity - r * initialDisplacement) / omegaD;
            solution = new UnderdampedSolution(c1, c2, omegaD, r);
        }
        return solution;
    }

    /**
     * Returns the elapsedRealtime millisecond stamp taken by start, widened to float.
     */
    public float getStartTime() {
        return startTimeMs;
    }

    /**
     * 返回物理动画各个时刻的位移值
     *
     * @param elapsedSeconds (时长)
     * @return 位移值
     */
    public float getPositionAt(float elapsedSeconds) {
        // A negative argument means "now": seconds elapsed since start, measured on the same
        // clock.
        if (elapsedSeconds < 0) {
            elapsedSeconds = (float) ((SystemClock.elapsedRealtime() - startTimeMs) / 1000.0);
        }
        if (solution != null) {
            // The solution works in displacement from the target, so the target is added back;
            // without a solution the result is 0, not the target.
            return targetValue + solution.getPositionAt(elapsedSeconds);
        } else {
            return 0f;
        }
    }

    /**
     * 返回物理动画各个时刻的速度值
     *
     * @param elapsedSeconds (时长)
     * @return 速度值
     */
    public float getVelocityAt(float elapsedSeconds) {
        if (elapsedSeconds < 0) {
            elapsedSeconds = (float) ((SystemClock.elapsedRealtime() - startTimeMs) / 1000.0);
        }
        if (solution != null) {
            // Velocity needs no offset because the target is constant.
            return solution.getVelocityAt(elapsedSeconds);
        } else {
            return 0f;
        }
    }

    /**
     * 判断是否已结束
     *
     * @param elapsedSeconds (时长)
     * @return 是否结束
     */
    public boolean isSettled(float elapsedSeconds) {
        // The time is fixed once here, so the position and velocity checks below see the same
        // instant instead of reading the clock twice.
        if (elapsedSeconds < 0) {
            elapsedSeconds = (float) ((SystemClock.elapsedRealtime() - startTimeMs) / 1000.0);
        }
        // Settled only when the position is strictly within displacementThreshold of the target
        // and the speed is strictly below that same displacementThreshold; velocityThreshold is
        // not used here.
        return isWithin(getPositionAt(elapsedSeconds), targetValue,
                displacementThreshold) && isNear(getVelocityAt(elapsedSeconds),
                displacementThreshold);
    }

    public float getStartValue() {
        return startValue;
    }

    public SpringEstimateUtils setDisplacementThreshold(float displacementThresholdValue) {
        // Stores the absolute value and derives the velocity threshold as 62.5 times it; e.g. 0.75
        // gives 46.875.
        displacementThreshold = Math.abs(displacementThresholdValue);
        velocityThreshold = (float) (displacementThreshold * 62.5);
        return this;
    }

    public SpringEstimateUtils setThresholds(float displacementThresholdValue, float velocityThresholdValue) {
        // Unlike setDisplacementThreshold, the velocity threshold is taken exactly as given,
        // without abs.
        displacementThreshold = Math.abs(displacementThresholdValue);
        velocityThreshold = velocityThresholdValue;
        return this;
    }

    public float getTarget() {
        return targetValue;
    }

    /**
     * Calculate the approximate duration of the animation using the current physics
     * configuration settings.
     *
     * @return approximate duration based on the physics configuration
     */
    public float getDurationMs() {
        // A solved time of -1 marks an estimate that hit an iteration cap and maps to a 500 ms
        // fallback. Otherwise seconds become milliseconds, e.g. 0.42 gives 420.
        float durationTime = solution.getSolvedTime();
        if (Float.compare(durationTime, -1) == 0) {
            return 500f;
        } else {
            return durationTime * 1000.0f;
        }
    }

    public float getEndValue() {
        // Returns the solution's turning-point displacement relative to the target, without adding
        // targetValue.
        if (solution != null) {
            return solution.getEndValue();
        } else {
            return 0f;
        }
    }


    private boolean isNear(float value, float threshold) {
        return isWithin(value, 0, threshold);
    }

    /**
     * Open interval: a value exactly at target ± threshold counts as outside.
     */
    private boolean isWithin(float value, float targetValue, float threshold) {
        return value > targetValue - threshold && value < targetValue + threshold;
    }

    /**
     * Every caller here passes margin 0, which makes this value > bound.
     */
    public boolean isAbove(float value, float bound, float margin) {
        return value > bound - margin;
    }

    /**
     * With margin 0 this is value < bound.
     */
    public boolean isBelow(float value, float bound, float margin) {
        return value < bound - margin;
    }

    /**
     * Base class for the three damping cases; it is an inner class so it reads the outer spring
     * parameters and thresholds. POS_BUFFER holds 17 position samples shared between
     * solveSettleTime and findCrossing, and findCrossing reads whatever was sampled last. Each
     * evaluation overwrites the velocity and position fields.
     */
    public abstract class SpringSolution {
        float velocity = 0, solvedTime = 0f, position = 0;
        float[] POS_BUFFER = new float[17];

        abstract float getPositionAt(float t);

        abstract float getVelocityAt(float t);

        abstract float getSolvedTime();

        abstract float getEndValue();

        // 在采样点之间线性插值，求位移到达value的时刻
        private float findCrossing(float value, float left, float right) {

            // Assumes POS_BUFFER holds positions at left + i·delta and takes the direction of
            // travel from the velocity at the midpoint. Rising with left 0, delta 0.01, samples
            // 0.5 and 1.0 at i = 2 and 3, and value 0.8 gives (2 + 0.3/0.5)·0.01 = 0.026; falling
            // samples 1.0 and 0.5 give (3 − 0.6)·0.01 = 0.024. A flat segment returns its start,
            // and no crossing returns right.
            final float delta = (right - left) / frameDuration;
            SpringLog.d("SpringEstimateUtils", "delta=" + delta);
            float middle = (right + left) / 2.0f;
            float velocity = getVelocityAt(middle);
            boolean velocityDir = velocity > 0;
            for (int i = 1; i < POS_BUFFER.length; i++) {
                float diff = POS_BUFFER[i] - POS_BUFFER[i - 1];
                if (velocityDir && !(POS_BUFFER[i] < value)) {
                    if (diff == 0) {
                        return left + (i - 1) * delta;
                    }
                    return left + ((i - 1) + (value - POS_BUFFER[i - 1]) / diff) * delta;
                } else if (!velocityDir && !(POS_BUFFER[i] > value)) {
                    if (diff == 0) {
                        return left + (i - 1) * delta;
                    }
                    return left + (i - (POS_BUFFER[i] - value) / diff) * delta;
                }
            }
            return right;
        }

        public float solveSettleTime(final float t1, final float t2) {
            // Samples positions across [t1, t2]; with frameDuration 16 these are 17 evenly spaced
            // points ending at t2.
            final float delta = (t2 - t1) / frameDuration;
            for (int i = 0; i < POS_BUFFER.length; i++) {
                float t = t1 + i * delta;
                float v = getPositionAt(t);
                POS_BUFFER[i] = v;
            }

            float endVel = 0;
            boolean crossing = false;
            // Looks for neighbouring samples on opposite sides of +threshold or −threshold, i.e. a
            // negative product of offsets. endVel holds the band edge that was crossed, not a
            // velocity. A sample lying exactly on an edge gives a product of zero and is not
            // counted.
            for (int i = 1; i < POS_BUFFER.length; i++) {
                if ((POS_BUFFER[i - 1] - displacementThreshold)
                        * (POS_BUFFER[i] - displacementThreshold) < 0) {
                    crossing = true;
                    endVel = displacementThreshold;
                    break;
                }
                if ((POS_BUFFER[i - 1] + displacementThreshold)
                        * (POS_BUFFER[i] + displacementThreshold) < 0) {
                    crossing = true;
                    endVel = -displacementThreshold;
                    break;
                }
            }
            // When no edge is crossed in the window, the window start is returned as the settle
            // time.
            if (!crossing) {
                return t1;
            }

            float endRes = findCrossing(endVel, t1, t2);
            // 位移仍在阈值内时缩小区间重新查找
            float prevRight = t2;
            float testRes = endRes;
            // While the interpolated time still lies inside the band, the narrower [t1, testRes]
            // is resampled and searched again, moving the estimate earlier. The loop stops once
            // the right end shrinks by less than 0.0625 s between rounds.
            while (Math.abs(getPositionAt(testRes)) < displacementThreshold
                    && (prevRight - testRes >= 0.0625f)) {
                float delta2 = (testRes - t1) / frameDuration;
                for (int i = 0; i < POS_BUFFER.length; i++) {
                    float t = t1 + i * delta2;
                    POS_BUFFER[i] = getPositionAt(t);
                }
                prevRight = testRes;
                testRes = findCrossing(endVel, t1, testRes);
            }
            endRes = testRes;

            float resValue = getPositionAt(endRes);
            float speed = getVelocityAt(endRes);
            float secondRes = 0;
            // Newton steps on position = 0 run until the position is within the band, and
            // secondRes counts them. At 999 the count is bumped to 1000, which resolveTime turns
            // into -1.
            while (!(Math.abs(resValue) <= displacementThreshold)) {
                if (secondRes >= 999) {
                    secondRes += 1;
                    break;
                }
                endRes -= resValue / speed;
                resValue = getPositionAt(endRes);
                speed = getVelocityAt(endRes);
                secondRes += 1;
            }
            return resolveTime(secondRes, endRes);
        }

        private float resolveTime(float secondRes, float endRes) {
            // A count of 999 or fewer keeps the refined time; only the capped case exceeds it.
            if (secondRes <= 999) {
                return endRes;
            } else {
                return -1;
            }
        }
    }

    public class CriticallyDampedSolution extends SpringSolution {
        private float c1;
        private float c2;
        private float r;


        /**
         * The settle time is computed here, using the outer thresholds current at construction.
         */
        public CriticallyDampedSolution(float c1, float c2, float r) {
            SpringLog.d("SpringEstimateUtils", "Solution3 c1=" + c1 + " , c2=" + c2 + " , r=" + r);
            this.c1 = c1;
            this.c2 = c2;
            this.r = r;
            estimateDuration();
        }

        @Override
        float getVelocityAt(float t) {
            velocity = r * (c1 + c2 * t) * (float) Math.pow(Math.E, r * t)
                    + c2 * (float) Math.pow(Math.E, r * t);
            return velocity;
        }

        @Override
        float getPositionAt(float t) {
            position = (float) ((c1 + c2 * t) * Math.pow(Math.E, r * t));
            return position;
        }

        /**
         * Starts at the inflection t = −(2·c2/r + c1)/c2, where acceleration is zero, and halves
         * it toward 0 while the position there is already inside the band. It then takes Newton
         * steps on position = 0 until |position| ≤ threshold. A negative, NaN or infinite start
         * restarts at 0. E.g. x0 = 0 and v0 = 0 give c2 = 0, a NaN start, position 0 and a
         * duration of 0 s.
         */
        private void estimateDuration() {
            // pos(t)=(c1+c2*t)*e^(r*t)
            // v(t)=c2*e^(r*t)+r*(c1+c2*t)*e^(r*t)
            // pos(0)=(c1+c2*0)*e^(r*0)=c1
            // v(t)=c2*1+r*(c1+c2*0)*1=c2+r*c1

            solvedTime = -(2 * c2 / r + c1) / c2;
            if (solvedTime >= 0 && !Float.isInfinite(solvedTime) && !Float.isNaN(solvedTime)) {
                float endVal = getPositionAt(solvedTime);
                float j = 0;
                while (isBelow(Math.abs(endVal), displacementThreshold, 0)) {
                    j += 1;
                    // If the halving passes 999 rounds, the method returns and keeps the last
                    // halved time rather than -1.
                    if (j > 999) {
                        break;
                    }
                    solvedTime = (solvedTime + 0) / 2;
                    endVal = getPositionAt(solvedTime);
                }
                if (j > 999) {
                    return;
                }
            } else {
                solvedTime = 0;
            }
            float position = getPositionAt(solvedTime);
            float curVelocity = getVelocityAt(solvedTime);
            SpringEstimateUtils.this.curVelocity = curVelocity;
            SpringLog.d("SpringEstimateUtils", "Solution1 curVelocity=" + SpringEstimateUtils.this.curVelocity);

            int iter = 0;
            while (isAbove(Math.abs(position), displacementThreshold, 0)) {
                iter++;
                if (iter > 999) {
                    break;
                }
                // A Newton step that goes below zero or to NaN or infinity makes the duration 0;
                // more than 999 steps set -1 below.
                solvedTime -= position / curVelocity;
                if (solvedTime < 0 ||
                        Float.isNaN(solvedTime) || Float.isInfinite(solvedTime)) {
                    solvedTime = 0;
                    return;
                }
                position = getPositionAt(solvedTime);
                curVelocity = getVelocityAt(solvedTime);
            }
            if (iter > 999) {
                solvedTime = -1;
            }
        }

        /**
         * Evaluates position at the time velocity is zero, from c2 + r·c1 + r·c2·t = 0: the
         * overshoot extreme. A negative or infinite t falls back to the start displacement.
         */
        @Override
        float getEndValue() {
            // pos = (c1+c2*t)e^(r*t)
            // 取v(t)=0处的位置
            float t = -(c2 / r + c1) / c2;
            if (t < 0 || Float.isInfinite(t)) {
                t = 0;
            }
            return getPositionAt(t);
        }

        @Override
        float getSolvedTime() {
            return solvedTime;
        }
    }

    /**
     * Position is c1·e^(r1·t) + c2·e^(r2·t) with both roots negative.
     */
    public class OverdampedSolution extends SpringSolution {
        private float c1;
        private float c2;
        private float r1;
        private float r2;

        /**
         * Create a new solution with the assumption that damping > 1.
         *
         * @param c1 the solve coefficient used to calculate position
         * @param c2 the solve coefficient used to calculate position
         * @param r1 the solve coefficient used to calculate position
         * @param r2 the solve coefficient used to calculate position
         */
        public OverdampedSolution(float c1, float c2, float r1, float r2) {
            SpringLog.d("SpringEstimateUtils", "Solution2 c1=" + c1 + " , c2=" + c2
                    + " , r1=" + r1 + " , r2=" + r2);
            this.c1 = c1;
            this.c2 = c2;
            this.r1 = r1;
            this.r2 = r2;
            estimateDuration();
        }

        @Override
        float getVelocityAt(float t) {
            velocity = c1 * r1 * (float) Math.pow(Math.E, r1 * t) + c2 * r2 * (float) Math.pow(Math.E, r2 * t);

            return velocity;
        }

        @Override
        float getPositionAt(float t) {
            position = c1 * (float) Math.pow(Math.E, r1 * t) + c2 * (float) Math.pow(Math.E, r2 * t);
            return position;
        }

        /**
         * The starting time is where |c1·r1²·e^(r1·t)| equals |c2·r2²·e^(r2·t)|, which is the
         * inflection of position when the two terms have opposite signs. Halving, Newton steps and
         * fallbacks then follow the critically damped case.
         */
        private void estimateDuration() {
            SpringLog.d("SpringEstimateUtils", "Solution2 doEstimateDuration");
            // pos(t)=c1*e^(r1*t)+c2*e^(r2*t)
            // v(t)=c1*r1*e^(r1*t)+c2*r2*e^(r2*t)
            solvedTime = ((float) Math.log(Math.abs(c1 * r1 * r1))
                    - (float) Math.log(Math.abs(-c2 * r2 * r2))) / (r2 - r1);
            if (solvedTime >= 0 && !Float.isInfinite(solvedTime) && !Float.isNaN(solvedTime)) {
                float endVal = getPositionAt(solvedTime);
                int j = 0;
                while (isBelow(Math.abs(endVal), displacementThreshold, 0)) {
                    j += 1;
                    if (j > 999) {
                        break;
                    }
                    solvedTime = (solvedTime + 0) / 2;
                    endVal = getPositionAt(solvedTime);
                }
                if (j > 999) {
                    return;
                }
            } else {
                solvedTime = 0;
            }

            float position = getPositionAt(solvedTime);
            float curVelocity = getVelocityAt(solvedTime);
            SpringEstimateUtils.this.curVelocity = curVelocity;
            SpringLog.d("SpringEstimateUtils", "Solution2 curVelocity=" + SpringEstimateUtils.this.curVelocity);

            int iter = 0;
            while (isAbove(Math.abs(position), displacementThreshold, 0)) {
                iter++;
                if (iter > 999) {
                    break;
                }
                solvedTime -= position / curVelocity;
                if (solvedTime < 0 || Float.isNaN(solvedTime) || Float.isInfinite(solvedTime)) {
                    solvedTime = 0;
                    return;
                }
                position = getPositionAt(solvedTime);
                curVelocity = getVelocityAt(solvedTime);
            }
            if (iter > 999) {
                solvedTime = -1;
            }
        }

        @Override
        float getSolvedTime() {
            return solvedTime;
        }

        /**
         * Uses the time where the two velocity terms have equal magnitude, which is the turning
         * point when they oppose; a negative or infinite t is clamped to 0.
         */
        @Override
        float getEndValue() {
            // 取v(t)=0处的位置
            float t = ((float) Math.log(Math.abs(c1 * r1)) - (float) Math.log(Math.abs(-c2 * r2))) / (r2 - r1);
            if (t < 0 || Float.isInfinite(t)) {
                t = 0;
            }
            return getPositionAt(t);
        }
    }

    public class UnderdampedSolution extends SpringSolution {
        private float c1;
        private float c2;
        private float omegaD;
        private float r;

        public UnderdampedSolution(float c1, float c2, float omegaD, float r) {
            this.c1 = c1;
            this.c2 = c2;
            this.omegaD = omegaD;
            this.r = r;
            estimateDuration();
        }

        @Override
        float getVelocityAt(float t) {
            // pos(t)=e^(r*t)*((c1*cos(wd*t)+c2*sin(wd*t))
            // v(t)=(c2*wd*cos(wd*t)-wd*c1*sin(wd*t))*e^(r*t)+r*(c1*cos(wd*t)+c2*sin(wd*t))*e^(r*t)

            velocity = (c2 * omegaD * (float) (Math.cos(omegaD * t)) - omegaD * c1 * (float) (Math.sin(omegaD * t)))
                    * (float) Math.pow(Math.E, r * t) + r * (float) Math.pow(Math.E, r * t)
                    * (c2 * (float) (Math.sin(omegaD * t)) + c1 * (float) (Math.cos(omegaD * t)));
            return velocity;
        }

        @Override
        float getPositionAt(float t) {
            position = (float) Math.pow(Math.E, r * t)
                    * (c1 * (float) Math.cos(omegaD * t) + c2 * (float) Math.sin(omegaD * t));
            return position;
        }

        /**
         * ζ = c/(2√(mk)) and ω0 = √(k/m); the local ωd = ω0·√(1−ζ²) equals the field omegaD
         * mathematically. halfPeriod = π/ωd is the spacing between zero crossings; for k 800 and c
         * 15 this gives ζ ≈ 0.265, ωd ≈ 27.27 and halfPeriod ≈ 0.115 s.
         */
        private void estimateDuration() {
            SpringLog.d("SpringEstimateUtils", "Solution3 doEstimateDuration");
            final float k = stiffness;
            final float c = damping;
            final float m = mass;

            // 阻尼比
            float zeta = (float) Math.sqrt(c * c / (m * 4 * k));
            // 无阻尼固有频率
            float omega0 = (float) Math.sqrt(k / m);
            float omegaD = (float) Math.sqrt(1 - zeta * zeta) * omega0;
            // 半个振荡周期
            float halfPeriod = (float) Math.PI / omegaD;

            // 初始相位
            float part1 = (float) Math.atan(c2 / c1);
            // Only c1 = c2 = 0 (no displacement and no velocity) gives NaN here, and the duration
            // is then 0; c1 = 0 alone gives atan(±∞) = ±π/2.
            if (Float.isNaN(part1)) {
                solvedTime = 0;
                return;
            }
            float correct = (float) Math.acos(0f);

            // % and / are evaluated left to right, so (π/2 + phase) is reduced mod π before
            // dividing, giving the first zero crossing of position in [0, halfPeriod). E.g. c1 =
            // −100 and c2 ≈ −27.5 give a phase of ≈ 0.268 and t ≈ 1.839/27.27 ≈ 0.0674 s.
            solvedTime = (correct + part1) % (float) Math.PI / this.omegaD;
            float curVelocity = getVelocityAt(solvedTime);
            SpringEstimateUtils.this.curVelocity = curVelocity;
            SpringLog.d("SpringEstimateUtils", "Solution3 curVelocity=" + SpringEstimateUtils.this.curVelocity);

            // part2 is the first velocity-zero time, an extremum of position, found with the same
            // mod-π rule plus the phase atan(ωd/(ζ·ω0)).
            float part2 = (correct + (float) Math.atan(omegaD / (zeta * omega0)) + part1)
                    % (float) Math.PI / omegaD;

            int iter = 0;
            float t0 = 0;
            // Steps whole half periods from crossing to crossing until the speed at a crossing is
            // within velocityThreshold. t0 accumulates the steps, and part2 moves with them so it
            // stays the extremum next to this crossing; 999 steps give -1.
            while (!(Math.abs(curVelocity) <= velocityThreshold)) {
                if (iter >= 999) {
                    break;
                }
                solvedTime += halfPeriod;
                curVelocity = getVelocityAt(solvedTime);
                t0 += halfPeriod;
                part2 += halfPeriod;
                iter++;
            }
            if (iter >= 999) {
                solvedTime = -1;
                return;
            }

            // Chooses a window bounded by extrema around the crossing. An extremum before the
            // crossing gives [part2, part2 + halfPeriod], and one after it gives [previous
            // extremum, part2], not below 0. t0 == solvedTime covers an initial crossing time of
            // 0, and any other ordering gives -1.
            if ((t0 <= part2 && part2 < solvedTime) || t0 == solvedTime) {
                solvedTime = solveSettleTime(part2, halfPeriod + part2);
                SpringLog.d("SpringEstimateUtils", "res=" + solvedTime);
            } else if (t0 < solvedTime && solvedTime < part2) {
                solvedTime = solveSettleTime(Math.max(0, part2 - halfPeriod), part2);
            } else {
                solvedTime = -1;
            }

        }

        /**
         * Returns the position at the first velocity-zero time in [0, halfPeriod), computed with
         * the same formula as part2 and relative to the target.
         */
        @Override
        float getEndValue() {
            final float k = stiffness;
            final float c = damping;
            final float m = mass;
            float zeta = (float) Math.sqrt(c * c / (m * 4 * k));
            float omega0 = (float) Math.sqrt(k / m);
            float omegaD = (float) (omega0 * Math.sqrt(1 - zeta * zeta));

            float p1 = (float) Math.atan(c2 / c1);
            float t = (float) ((Math.acos(0) + (float) Math.atan(omegaD / (zeta * omega0)) + p1)
                    % Math.PI / omegaD);

            return getPositionAt(t);
        }

        @Override
        float getSolvedTime() {
            return solvedTime;
        }
    }

}
