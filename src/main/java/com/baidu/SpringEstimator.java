/*
 * Estimates how long a damped spring takes to settle by solving m·x'' + c·x' + k·x = 0 in closed
 * form and then searching for the time at which the displacement stays within a threshold. start
 * derives the frame step from the refresh rate, loads clamped damping and stiffness from a
 * SpringConfig, and sets threshold and tolerance. solve then picks a critically damped, overdamped
 * or underdamped solution from the sign of c² − 4mk. Each solution is an inner class that reads
 * these fields and runs estimateDuration in its constructor. getDuration scales the solved time by
 * 1000 and falls back to 500 when a search gave up.
 */
package com.baidu;

import android.content.Context;
import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * 描述：解二阶微分方程，估算弹簧运动的时长
 * <pre>
 *     使用方法：
 *     1.实例化，通过 {@link #SpringEstimator(Context)} 。
 *     2.调用 {@link #start(float, float, int, SpringConfig, float, float)}.
 *     开始运算。
 *     3.如果需要重启运算，则再次调用 {@link #start(float, float, int, SpringConfig, float, float)}.
 *     4.调用 {@link #getDuration()} 获取运动时长。
 * </pre>
 */
public class SpringEstimator {

    //0位移边界值，默认值
    public float threshold = Float.MIN_VALUE;
    //振荡解判断收敛时使用的容差
    public float tolerance = Float.MIN_VALUE;

    /**
     * start resets the mass to 1 before solving.
     */
    public float mass;
    /**
     * solve receives startPosition − targetPosition, so every solution works with the displacement
     * from the target, which decays toward 0.
     */
    public float targetPosition;
    public float startPosition;
    public float startVelocity;
    /**
     * Each solution's estimateDuration writes the displacement's derivative at its starting point
     * here; the value can be read through getCurrentVelocity.
     */
    public float currentVelocity;
    //阻尼系数
    public float damping;
    //弹力系数
    public float stiffness;
    //delta时间
    public float deltaTime;
    /**
     * Multiplies the default threshold, which is 0.75 × scale.
     */
    public float scale = 1.0f;

    /**
     * Result of the latest solve; it stays null until start runs, and getDuration dereferences it.
     */
    public SpringSolution solution;
    /**
     * Held weakly so the estimator does not keep the Context reachable; updateDeltaTime keeps the
     * current deltaTime once the Context has been cleared.
     */
    public WeakReference<Context> contextRef = null;

    /**
     * The defaults (damping 15, stiffness 800, mass 1) give c² = 225, which is below 4mk = 3200,
     * so the spring is underdamped. The threshold becomes 0.75 and the tolerance 46.875.
     */
    public SpringEstimator(Context context) {
        AppMethodBeat.i(9046);
        damping = 15;
        stiffness = 800;
        mass = 1;
        targetPosition = 0.0f;
        startVelocity = 0.0f;
        startPosition = 0.0f;
        deltaTime = 16.0f;

        this.contextRef = new WeakReference<>(context);
        setThreshold(getDefaultThreshold());
        AppMethodBeat.o(9046);
    }

    /**
     * Shared root search over a displacement curve. In every subclass computeVelocity evaluates
     * the displacement x(t) and computePosition evaluates its time derivative. samples holds 17
     * displacement values that solveTime fills and findCrossing reads.
     */
    public abstract class SpringSolution {
        public float position = 0.0f;
        public float solvedTime = 0.0f;
        public float velocity = 0.0f;
        public float[] samples = new float[17];

        /**
         * Turns a run that took more than 999 iterations into −1, the sentinel that getDuration
         * replaces with 500.
         */
        public final float clampResult(float iterations, float res) {
            if (iterations > 999.0f) {
                return -1.0f;
            }
            return res;
        }

        public abstract float computePosition(float timeStep);

        public abstract float computeVelocity(float timeStep);

        public abstract float getSolvedTime();

        /**
         * Linearly interpolates over samples, which must already hold 17 points spaced (endTime −
         * startTime)/deltaTime apart starting at startTime. A rising curve stops at the first
         * sample ≥ value and a falling curve at the first sample ≤ value. For a falling curve with
         * samples[3]=2, samples[4]=0.5 and value 0.75, the result is startTime + (4 −
         * (−0.25)/(−1.5))·step = startTime + 3.833·step. A flat pair returns the earlier sample's
         * time, and no crossing returns endTime.
         */
        public final float findCrossing(float value, float startTime, float endTime) {
            float timeStep = (endTime - startTime) / deltaTime;
            SpringLog.verbose("SpringEstimateUtils", "delta=" + timeStep);
            int initVelocity;
            // initVelocity is a direction flag: it is 1 when the derivative at the midpoint is
            // positive and 0 otherwise.
            if (computePosition((endTime + startTime) / 2.0f) > 0.0f) {
                initVelocity = 1;
            } else {
                initVelocity = 0;
            }
            for (int i = 1; i < 17; i++) {
                int prev = i - 1;
                float sampleDelta = this.samples[i] - this.samples[prev];
                if (initVelocity != 0 && !(this.samples[i] < value)) {
                    if (sampleDelta == 0.0f) {
                        return startTime + prev * timeStep;
                    }
                    return startTime + (prev + (value - this.samples[prev]) / sampleDelta) * timeStep;
                }
                if (initVelocity == 0 && !(this.samples[i] > value)) {
                    if (sampleDelta == 0.0f) {
                        return startTime + prev * timeStep;
                    }
                    return startTime + (i - (this.samples[i] - value) / sampleDelta) * timeStep;
                }
            }
            return endTime;
        }

        public float solveTime(float startTime, float endTime) {
            //计算delta时间
            float timeStep = (endTime - startTime) / deltaTime;
            float prec = threshold;
            // With deltaTime 16 the 17 samples span exactly startTime to endTime; with deltaTime 8
            // they reach twice that distance past startTime.
            for (int i = 0; i < 17; i++) {
                this.samples[i] = computeVelocity(i * timeStep + startTime);
            }
            //查找跨越正/负阈值的采样区间
            boolean isValid = true;
            int i = 1;
            while (true) {
                if (i >= 17) {
                    isValid = false;
                    break;
                }
                // A negative product means the two samples lie on opposite sides of +threshold,
                // and the next test checks −threshold the same way. prec records which bound was
                // crossed, and no straddling pair at all returns startTime.
                if ((this.samples[i - 1] - threshold) * (this.samples[i] - threshold) < 0.0f) {
                    prec = threshold;
                    break;
                }
                if ((this.samples[i - 1] + threshold) * (this.samples[i] + threshold) < 0.0f) {
                    prec = -threshold;
                    break;
                }
                i++;
            }
            if (!isValid) {
                return startTime;
            }

            float sliceDataKnot = findCrossing(prec, startTime, endTime);
            //偏差小于阈值且区间缩小量不小于1/16时，继续找切片点
            while (true) {
                float prevVal = endTime;
                endTime = sliceDataKnot;
                float isDeviation = Math.abs(computeVelocity(endTime));
                // Each round moves endTime to the interpolated crossing and resamples. The loop
                // stops once the displacement there is no longer inside ±threshold or the window
                // shrank by less than 0.0625, which bounds the number of rounds.
                if (!(isDeviation < threshold) || !(prevVal - endTime >= 0.0625f)) {
                    break;
                }
                float sliceStep = (endTime - startTime) / deltaTime;
                for (int j = 0; j < 17; j++) {
                    this.samples[j] = computeVelocity(j * sliceStep + startTime);
                }
                sliceDataKnot = findCrossing(prec, startTime, endTime);
            }

            //牛顿迭代逼近
            float t = computeVelocity(endTime);
            float slope = computePosition(endTime);
            float iterations = 0.0f;
            // Newton steps t ← t − x(t)/x'(t) start from the refined endTime, where t holds the
            // displacement and slope holds its derivative; they stop once |x| ≤ threshold.
            while (true) {
                float count;
                if (Math.abs(t) <= threshold) {
                    count = iterations;
                } else {
                    count = 1.0f + iterations;
                    // On the 999th unconverged step count reaches 1000, so clampResult returns −1
                    // instead of endTime.
                    if (!(iterations >= 999.0f)) {
                        endTime -= t / slope;
                        t = computeVelocity(endTime);
                        slope = computePosition(endTime);
                        iterations = count;
                        continue;
                    }
                }
                return clampResult(count, endTime);
            }
        }
    }

    /**
     * Displacement is x(t) = A·e^(r1·t) + B·e^(r2·t), where r1 < r2 are the real roots of m·r² +
     * c·r + k, both negative when k > 0. coefficientA and rateA hold A and r1; coefficientB and
     * rateB hold B and r2.
     */
    public class OverdampedSolution extends SpringSolution {
        public float rateB;
        public float coefficientB;
        public float coefficientA;
        public float rateA;

        public OverdampedSolution(float c1, float c2, float r1, float r2) {
            super();
            AppMethodBeat.i(8853);
            SpringLog.verbose("SpringEstimateUtils", "Solution2 c1=" + c1 + " , c2=" + c2 + " , r1=" + r1 + " , r2=" + r2);
            this.coefficientA = c1;
            this.coefficientB = c2;
            this.rateA = r1;
            this.rateB = r2;
            estimateDuration();
            AppMethodBeat.o(8853);
        }

        @Override
        public float computePosition(float timeStep) {
            AppMethodBeat.i(8864);
            // Derivative of the displacement, A·r1·e^(r1·t) + B·r2·e^(r2·t); the result is also
            // cached in position.
            this.position = (this.coefficientA * this.rateA) * ((float) Math.pow(2.718281828459045d, (double) (this.rateA * timeStep))) + (((float) Math.pow(2.718281828459045d, (double) (this.rateB * timeStep))) * (this.coefficientB * this.rateB));
            float f = this.position;
            AppMethodBeat.o(8864);
            return f;
        }

        @Override
        public float computeVelocity(float timeStep) {
            AppMethodBeat.i(8859);
            // The displacement itself, which is also cached in velocity.
            this.velocity = (this.coefficientA * ((float) Math.pow(2.718281828459045d, (double) (this.rateA * timeStep)))) + (this.coefficientB * ((float) Math.pow(2.718281828459045d, (double) (this.rateB * timeStep))));
            float f = this.velocity;
            AppMethodBeat.o(8859);
            return f;
        }

        /**
         * The starting time is the point where A·r1²·e^(r1·t) and B·r2²·e^(r2·t) have equal
         * magnitude, which is where the displacement's second derivative can reach 0.
         */
        public final void estimateDuration() {
            AppMethodBeat.i(8897);
            SpringLog.verbose("SpringEstimateUtils", "Solution2 doEstimateDuration");
            //求得临界值，最大值时的时间
            this.solvedTime = (((float) Math.log((double) Math.abs((this.coefficientA * this.rateA) * this.rateA))) - ((float) Math.log((double) Math.abs((-this.coefficientB * this.rateB) * this.rateB)))) / (this.rateB - this.rateA);
            int iterations = 0;
            // A negative, infinite or NaN estimate falls back to 0. For example, A = 0 makes the
            // first log −infinity, so the quotient is infinite.
            if (this.solvedTime < 0.0f || Float.isInfinite(this.solvedTime) || Float.isNaN(this.solvedTime)) {
                this.solvedTime = 0.0f;
            } else {
                //半区间法
                int halvings = 0;
                // While the displacement at the estimate is already inside the threshold, the time
                // is halved toward 0 so that Newton starts where |x| ≥ threshold. After more than
                // 999 halvings the method returns early and keeps the halved time.
                while (isBelow(Math.abs(computeVelocity(this.solvedTime)), threshold, 0.0f)) {
                    halvings++;
                    if (((float) halvings) > 999.0f) {
                        break;
                    }
                    this.solvedTime = (this.solvedTime + 0.0f) / 2.0f;
                }
                if (((float) halvings) > 999.0f) {
                    AppMethodBeat.o(8897);
                    return;
                }
            }
            // Newton iterates on x(t) = 0 until |x| ≤ threshold. A step that lands below 0 or on
            // NaN or infinity ends with a duration of 0, and more than 999 steps yields −1.
            this.velocity = computeVelocity(this.solvedTime);
            this.position = computePosition(this.solvedTime);
            // Publishes the derivative at the Newton starting point to the estimator.
            currentVelocity = this.position;
            SpringLog.verbose("SpringEstimateUtils", "Solution2 curVelocity=" + currentVelocity);
            //牛顿迭代，直到低于阈值
            while (isAbove(Math.abs(this.velocity), threshold, 0.0f)) {
                iterations++;
                if (((float) iterations) > 999.0f) {
                    break;
                }
                this.solvedTime -= this.velocity / this.position;
                if (this.solvedTime < 0.0f || Float.isNaN(this.solvedTime) || Float.isInfinite(this.solvedTime)) {
                    this.solvedTime = 0.0f;
                    AppMethodBeat.o(8897);
                    return;
                }
                this.velocity = computeVelocity(this.solvedTime);
                this.position = computePosition(this.solvedTime);
            }
            if (((float) iterations) > 999.0f) {
                this.solvedTime = -1.0f;
            }
            AppMethodBeat.o(8897);
        }

        @Override
        public float getSolvedTime() {
            return this.solvedTime;
        }
    }

    /**
     * Displacement is x(t) = e^(d·t)·(A·cos ωt + B·sin ωt), with ω = √(4mk − c²)/(2m) and d =
     * −c/(2m). amplitudeA and amplitudeB hold A and B, angularFrequency holds ω and decayRate
     * holds d.
     */
    public class UnderdampedSolution extends SpringSolution {
        public float decayRate;
        public float amplitudeB;
        public float amplitudeA;
        public float angularFrequency;

        public UnderdampedSolution(float c1, float c2, float frequency, float decay) {
            super();
            AppMethodBeat.i(8926);
            this.amplitudeA = c1;
            this.amplitudeB = c2;
            this.angularFrequency = frequency;
            this.decayRate = decay;
            estimateDuration();
            AppMethodBeat.o(8926);
        }

        @Override
        public float computePosition(float timeStep) {
            AppMethodBeat.i(8948);
            float exp = (float) Math.pow(2.718281828459045d, (double) (this.decayRate * timeStep));
            float cos = (float) Math.cos((double) (this.angularFrequency * timeStep));
            float sin = (float) Math.sin((double) (this.angularFrequency * timeStep));
            // Product-rule derivative of the displacement: e^(dt)·(Bω·cos − Aω·sin) +
            // d·e^(dt)·(B·sin + A·cos).
            this.position = (this.amplitudeB * this.angularFrequency * cos - this.angularFrequency * this.amplitudeA * sin) * exp
                    + this.decayRate * exp * (this.amplitudeB * sin + this.amplitudeA * cos);
            float f2 = this.position;
            AppMethodBeat.o(8948);
            return f2;
        }

        @Override
        public float computeVelocity(float timeStep) {
            AppMethodBeat.i(8935);
            this.velocity = ((float) Math.pow(2.718281828459045d, (double) (this.decayRate * timeStep))) * ((this.amplitudeA * ((float) Math.cos((double) (this.angularFrequency * timeStep)))) + (((float) Math.sin((double) (this.angularFrequency * timeStep))) * this.amplitudeB));
            float f = this.velocity;
            AppMethodBeat.o(8935);
            return f;
        }

        public final void estimateDuration() {
            AppMethodBeat.i(9003);
            SpringLog.verbose("SpringEstimateUtils", "Solution3 doEstimateDuration");
            // ζ = √(c²/4mk), ωn = √(k/m) and ωd = ωn·√(1 − ζ²), which equals angularFrequency. The
            // defaults give ζ ≈ 0.265, ωn ≈ 28.28, ωd ≈ 27.27 and a half period of about 0.115.
            float dampingRatio = (float) Math.sqrt((double) (damping * damping / (mass * 4.0f * stiffness)));
            float naturalFrequency = (float) Math.sqrt((double) (stiffness / mass));
            float dampedFrequency = (float) Math.sqrt((double) (1.0f - dampingRatio * dampingRatio)) * naturalFrequency;
            //半个振荡周期
            float halfPeriod = 3.1415927f / dampedFrequency;
            // atan(B/A) is the phase φ in x(t) = R·e^(dt)·cos(ωt − φ). It is NaN when both
            // amplitudes are 0, meaning zero displacement and zero speed, so the duration is 0.
            float nearZero = (float) Math.atan((double) (this.amplitudeB / this.amplitudeA));
            //数据错误，时长给定为0.0f
            if (Float.isNaN(nearZero)) {
                this.solvedTime = 0.0f;
                AppMethodBeat.o(9003);
                return;
            }
            // This is the first zero of the displacement, where ωt − φ = π/2 modulo π; the
            // derivative there is the speed at which the spring passes the target.
            float mt = ((((float) Math.acos(0.0d)) + nearZero) % 3.1415927f) / this.angularFrequency;
            float t = computePosition(mt);
            currentVelocity = t;
            SpringLog.verbose("SpringEstimateUtils", "Solution3 curVelocity=" + currentVelocity);
            // Time of a displacement extremum, where the derivative is 0. It is found by shifting
            // the same phase by atan(ωd/(ζωn)) and reducing modulo π.
            float nextAmplitude = ((((float) Math.acos(0.0d)) + ((float) Math.atan((double) (dampedFrequency / (dampingRatio * naturalFrequency)))) + nearZero) % 3.1415927f) / dampedFrequency;

            int iterations = 0;
            float elapsed = 0.0f;
            // Steps from one zero crossing to the next, half a period apart, until the speed at
            // the crossing is within tolerance; the extremum time and elapsed advance by the same
            // amount. Running 999 half periods without meeting the tolerance gives −1.
            while (!(Math.abs(t) <= tolerance)) {
                int next = iterations + 1;
                if (iterations >= 999.0f) {
                    iterations = next;
                    break;
                }
                mt += halfPeriod;
                t = computePosition(mt);
                elapsed += halfPeriod;
                nextAmplitude += halfPeriod;
                iterations = next;
            }
            float result = -1.0f;
            if (iterations >= 999.0f) {
                this.solvedTime = -1.0f;
                AppMethodBeat.o(9003);
                return;
            }
            // Chooses a half-period window that starts or ends at the extremum time, on the side
            // where the final crossing mt lies, and lets solveTime find where |x| settles within
            // the threshold. If neither ordering holds, the duration stays −1.
            if ((elapsed <= nextAmplitude && nextAmplitude < mt) || elapsed == mt) {
                result = solveTime(nextAmplitude, halfPeriod + nextAmplitude);
                SpringLog.verbose("SpringEstimateUtils", "res=" + result);
            } else if (elapsed < mt && mt < nextAmplitude) {
                result = solveTime(Math.max(0.0f, nextAmplitude - halfPeriod), nextAmplitude);
            }
            this.solvedTime = result;
            AppMethodBeat.o(9003);
        }

        @Override
        public float getSolvedTime() {
            return this.solvedTime;
        }
    }

    /**
     * Displacement is x(t) = (offset + slope·t)·e^(rate·t), where rate = −c/(2m) is the repeated
     * root, offset is the initial displacement and slope = v0 − offset·rate.
     */
    public class CriticallyDampedSolution extends SpringSolution {
        public float offset;
        public float rate;
        public float slope;

        public CriticallyDampedSolution(float c1, float c2, float r) {
            super();
            AppMethodBeat.i(8815);
            SpringLog.verbose("SpringEstimateUtils", "Solution3 c1=" + c1 + " , c2=" + c2 + " , r=" + r);
            this.offset = c1;
            this.slope = c2;
            this.rate = r;
            estimateDuration();
            AppMethodBeat.o(8815);
        }

        @Override
        public float computePosition(float timeStep) {
            AppMethodBeat.i(8820);
            float exp = (float) Math.pow(2.718281828459045d, (double) (this.rate * timeStep));
            // Derivative of the displacement by the product rule: rate·(offset +
            // slope·t)·e^(rate·t) + slope·e^(rate·t).
            this.position = this.rate * (this.offset + timeStep * this.slope) * exp + this.slope * exp;
            float f = this.position;
            AppMethodBeat.o(8820);
            return f;
        }

        @Override
        public float computeVelocity(float timeStep) {
            AppMethodBeat.i(8817);
            this.velocity = (float) ((this.offset + this.slope * timeStep) * Math.pow(2.718281828459045d, (double) (this.rate * timeStep)));
            float f = this.velocity;
            AppMethodBeat.o(8817);
            return f;
        }

        public final void estimateDuration() {
            AppMethodBeat.i(8831);
            // The inflection time −offset/slope − 2/rate is where the second derivative is 0. For
            // example, with m=1, k=100, c=20, a start 100 away from the target and v0 = 0: rate =
            // −10 and slope = 1000, so t = −(100 − 200)/1000 = 0.1, where x = 200·e^(−1) ≈ 73.6,
            // well above a 0.75 threshold.
            this.solvedTime = -((this.offset + ((this.slope * 2.0f) / this.rate)) / this.slope);
            // nearZero counts Newton iterations; more than 999 of them gives −1.
            int nearZero = 0;
            if (this.solvedTime < 0.0f || Float.isInfinite(this.solvedTime) || Float.isNaN(this.solvedTime)) {
                this.solvedTime = 0.0f;
            } else {
                //半区间法
                int halvings = 0;
                // The halving and Newton steps work exactly as in OverdampedSolution: back off
                // toward 0 while |x| < threshold, then step until |x| ≤ threshold.
                while (isBelow(Math.abs(computeVelocity(this.solvedTime)), threshold, 0.0f)) {
                    halvings++;
                    if (((float) halvings) > 999.0f) {
                        break;
                    }
                    this.solvedTime = (this.solvedTime + 0.0f) / 2.0f;
                }
                if (((float) halvings) > 999.0f) {
                    AppMethodBeat.o(8831);
                    return;
                }
            }
            this.velocity = computeVelocity(this.solvedTime);
            this.position = computePosition(this.solvedTime);
            currentVelocity = this.position;
            SpringLog.verbose("SpringEstimateUtils", "Solution1 curVelocity=" + currentVelocity);
            while (isAbove(Math.abs(this.velocity), threshold, 0.0f)) {
                nearZero++;
                if (((float) nearZero) > 999.0f) {
                    break;
                }
                this.solvedTime -= this.velocity / this.position;
                if (this.solvedTime < 0.0f || Float.isNaN(this.solvedTime) || Float.isInfinite(this.solvedTime)) {
                    this.solvedTime = 0.0f;
                    AppMethodBeat.o(8831);
                    return;
                }
                this.velocity = computeVelocity(this.solvedTime);
                this.position = computePosition(this.solvedTime);
            }
            if (((float) nearZero) > 999.0f) {
                this.solvedTime = -1.0f;
            }
            AppMethodBeat.o(8831);
        }

        @Override
        public float getSolvedTime() {
            return this.solvedTime;
        }
    }


    /**
     * 设置闭合区间阈值
     *
     * @param threshold 位移的安全边界值
     * @return this
     */
    public SpringEstimator setThreshold(float threshold) {
        // Stores the magnitude of the threshold and derives the tolerance as 62.5 × threshold; the
        // default 0.75 gives 46.875.
        AppMethodBeat.i(9170);
        this.threshold = Math.abs(threshold);
        //位移的差异边界值
        this.tolerance = (float) (((double) this.threshold) * 62.5);
        AppMethodBeat.o(9170);
        return this;
    }

    /**
     * Used by start; only the threshold passes through Math.abs.
     */
    public SpringEstimator setThresholds(float threshold, float tolerance) {
        AppMethodBeat.i(9174);
        this.threshold = Math.abs(threshold);
        this.tolerance = tolerance;
        AppMethodBeat.o(9174);
        return this;
    }


    public float getDefaultThreshold() {
        return 0.75f * this.scale;
    }

    /**
     * 获取预估的动画结束时间
     *
     * @return 时长
     */
    public float getDuration() {
        // Requires a prior call to start. Returns solvedTime × 1000 (for example, 0.35 becomes
        // 350), or 500 when the solver reported failure with exactly −1.
        AppMethodBeat.i(9182);
        float solvedTime = this.solution.getSolvedTime();
        if (Float.compare(solvedTime, -1.0f) == 0) {
            AppMethodBeat.o(9182);
            return 500.0f;
        }
        AppMethodBeat.o(9182);
        return solvedTime * 1000.0f;
    }

    /**
     *
     * @param target 被比较考量的值
     * @param threshold 参照值
     * @param deviation 偏移量
     * @return  true 代表target大于threshold - deviation
     */
    public boolean isAbove(float target, float threshold, float deviation) {
        // Both comparisons are strict, and every caller in this class passes deviation 0, so they
        // reduce to > and < against the threshold.
        return target > threshold - deviation;
    }

    public boolean isBelow(float target, float threshold, float deviation) {
        return target < threshold - deviation;
    }

    public static float getDeltaTime(SpringEstimator estimator) {
        return estimator.deltaTime;
    }

    public static float getCurrentVelocity(SpringEstimator estimator) {
        return estimator.currentVelocity;
    }

    public static float setCurrentVelocity(SpringEstimator estimator, float currentVelocity) {
        estimator.currentVelocity = currentVelocity;
        return currentVelocity;
    }

    /**
     * Compares c² with 4mk: equal means critically damped, greater means overdamped and smaller
     * means underdamped. tension is the initial displacement and velocity the initial speed, and
     * each branch derives constants satisfying x(0) = tension and x'(0) = velocity.
     */
    public SpringSolution solve(float tension, float velocity) {
        AppMethodBeat.i(9130);
        SpringLog.verbose("SpringEstimateUtils", "solve : s=" + tension + " , velocity=" + velocity);
        float c1;
        float c2;
        float f = damping;
        float f2 = mass;
        float f3 = stiffness;
        float discriminant = (f * f) - ((4.0f * f2) * f3);
        int compare = Float.compare(f * f, (f2 * 4.0f) * f3);
        SpringLog.verbose("SpringEstimateUtils", "compare=" + compare);
        // In this branch c1 holds the repeated root r = −c/(2m), and c2 = v0 − x0·r makes x'(0)
        // equal v0.
        if (compare == 0) {
            // 专业名词为： critically damped ,临界阻尼
            // 位移 = (c1 + c2 * t) * e^(r * t)
            c1 = (-damping) / (mass * 2.0f);
            c2 = velocity - (tension * c1);
            CriticallyDampedSolution criticallyDampedSolution = new CriticallyDampedSolution(tension, c2, c1);
            AppMethodBeat.o(9130);
            return criticallyDampedSolution;
        } else if (compare > 0) {
            //过阻尼
            c1 = (float) ((((double) (-damping)) - Math.sqrt((double) discriminant)) / ((double) (2.0f * mass)));
            // c1 and c2 hold the two real roots, with c1 < c2. initialValue is B = (v0 −
            // x0·r1)/(r2 − r1) and A = x0 − B, which solves A + B = x0 and A·r1 + B·r2 = v0.
            c2 = (float) ((((double) (-damping)) + Math.sqrt((double) discriminant)) / ((double) (2.0f * mass)));
            float initialValue = (velocity - (tension * c1)) / (c2 - c1);
            OverdampedSolution overdampedSolution = new OverdampedSolution(tension - initialValue, initialValue, c1, c2);
            AppMethodBeat.o(9130);
            return overdampedSolution;
        }
        //欠阻尼
        //位移 = 指数次方 *（A(c1)*cos（ω*time） + B(c2) * sin（ω*time））
        c1 = (float) (Math.sqrt(((double) ((4.0f * mass) * stiffness)) - (damping * damping)) / ((double) (2.0f * mass)));
        // c1 holds ω and c2 holds the decay d = −c/(2m), and B = (v0 − x0·d)/ω makes x'(0) = v0.
        // The defaults give ω ≈ 27.27 and d = −7.5.
        c2 = (-damping) / (mass * 2.0f);
        UnderdampedSolution underdampedSolution = new UnderdampedSolution(tension, (velocity - (tension * c2)) / c1, c1, c2);
        AppMethodBeat.o(9130);
        return underdampedSolution;
    }

    /**
     * @param initialTension  初始位移
     * @param finalTension    最终位移
     * @param initialVelocity 期望初始速度
     * @param config          弹力配置参数，摩擦系数和弹力系数
     * @param finalVelocity   位移阈值
     * @param tolerance       误差允许值，动画容忍度
     */
    public void start(float initialTension, float finalTension, int initialVelocity, SpringConfig config, float finalVelocity, float tolerance) {
        // deltaTime, mass and config are set before solve, and setThresholds must run before solve
        // because each solution's constructor already uses threshold and tolerance. The fifth
        // argument becomes the threshold and the sixth the tolerance.
        AppMethodBeat.i(9063);
        updateDeltaTime();
        this.mass = 1.0f;
        applyConfig(config);
        this.solution = null;
        this.startPosition = initialTension;
        this.targetPosition = finalTension;
        this.startVelocity = initialVelocity;
        setThresholds(finalVelocity, tolerance);
        // Displacement is measured from the target; for example, a start of 300 and a target of
        // 100 give 200.
        this.solution = solve(this.startPosition - this.targetPosition, this.startVelocity);
        SystemClock.elapsedRealtime();
        AppMethodBeat.o(9063);
    }

    public final void applyConfig(SpringConfig config) {
        double db;
        double stiffnessValue;
        AppMethodBeat.i(9084);
        // Mode 0 uses damping and stiffness as given. Any other mode takes baseStiffness as the
        // stiffness and derives damping from dampingRatio through SpringMathUtils.
        if (config.mode == 0) {
            db = config.damping;
            //弹力系数
            stiffnessValue = config.stiffness;
        } else {
            stiffnessValue = config.baseStiffness;
            db = SpringMathUtils.scaleBySqrt(config.dampingRatio, stiffnessValue);
            SpringMathUtils.identity(stiffnessValue);
        }
        // Stiffness is clamped to [1, 999] and damping to [1, 99]; for example, stiffness 1500
        // becomes 999 and damping 0.5 becomes 1. With mass 1 the lower bound keeps 4mk positive.
        this.stiffness = Math.min(Math.max(1.0f, (float) stiffnessValue), 999.0f);
        //摩擦力系数
        this.damping = Math.min(Math.max(1.0f, (float) db), 99.0f);
        AppMethodBeat.o(9084);
    }

    /**
     * 根据屏幕刷新率设置delta时间
     */
    public final void updateDeltaTime() {
        Context context;
        AppMethodBeat.i(9207);
        SpringLog.verbose("SpringEstimateUtils", "setMaxDeltaTimeSec");
        // With no reference, or once the Context has been collected, deltaTime keeps its current
        // value, which is 16 by default.
        if (contextRef == null) {
            SpringLog.verbose("SpringEstimateUtils", "null == mContextWeakReference");
            AppMethodBeat.o(9207);
        } else {
            context = contextRef.get();
            if (context == null) {
                SpringLog.verbose("SpringEstimateUtils", "null == context");
                AppMethodBeat.o(9207);
                return;
            }
            // Maps the bucket to a frame step of about 1000 divided by the rate, for example 90 →
            // 11 and 120 → 8. Any other bucket leaves deltaTime unchanged.
            int refreshRateBucket = SystemUtils2.getRefreshRateBucket(context);
            switch (refreshRateBucket) {
                case 30:
                    deltaTime = 33.0f;
                    break;
                case 60:
                    deltaTime = 16.0f;
                    break;
                case 72:
                    deltaTime = 14.0f;
                    break;
                case 90:
                    deltaTime = 11.0f;
                    break;
                case 120:
                    deltaTime = 8.0f;
                    break;
                case 144:
                    deltaTime = 7.0f;
                    break;
            }
            SpringLog.verbose("SpringEstimateUtils", "DELTA_TIME_SEC=" + deltaTime);
            AppMethodBeat.o(9207);
        }
    }

}
