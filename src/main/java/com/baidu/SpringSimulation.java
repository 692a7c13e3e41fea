/*
 * Computes damped spring motion toward finalPosition in closed form, one animation step at a time.
 * Stiffness and damping are set by one of three setters (raw values, duration and bounce, or
 * tension and friction). Each setter records springMode and clears finished, so the next
 * initializeState recomputes the roots or damped frequency. initializeState copies these values
 * into the snapshot fields that getUpdatedState's formulas read. While running is true,
 * advanceTime swaps in the second parameter set held in the cache fields once elapsed time passes
 * settleTime. getUpdatedState writes the result into one reused MassState.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SpringSimulation implements MarkerInterface14 {
    /**
     * Double.MAX_VALUE marks the position as unset; initializeState throws until a real value is
     * given.
     */
    public double finalPosition;
    public double snapshotDampedFrequency;
    public double dampedFrequency;
    public double overdampedRoot2;
    /**
     * Set only by setPositionThreshold; with both thresholds at their default of zero,
     * isAtEquilibrium can never return true.
     */
    public double positionThreshold;
    public double overdampedRootB;
    public double velocityThreshold;
    /**
     * Long.MAX_VALUE means not yet computed; the setters reset it, and computeRoots or
     * getSettleTime fill it lazily.
     */
    public long settleTime;
    /**
     * Milliseconds accumulated by advanceTime since computeRoots last reset it.
     */
    public long elapsedTime;
    /**
     * This field and the other cache fields hold the second parameter set used after settleTime;
     * the cached frequency and ratio start at sqrt(1500) and 0.5 and are not changed by any
     * setter.
     */
    public double dampedFrequencyCache;
    public double naturalFrequencyCache;
    /**
     * Snapshot fields hold the parameters the step formulas read; initializeState fills them from
     * the primary set, and advanceTime may replace them with the cached set.
     */
    public double snapshotRoot2;
    public double cachedDampingRatioVal;
    public double overdampedRoot1;
    public double naturalFrequency;
    public double overdampedRootA;
    public double snapshotRoot1;
    public double dampingRatio;
    public double snapshotDampingRatio;
    public double snapshotNaturalFrequency;
    /**
     * Reused on every step, so a caller keeping a result must copy it before the next
     * getUpdatedState call.
     */
    public final DynamicAnimator.MassState outputState;
    public boolean settled;
    public boolean displacementScaled;
    public int springMode;
    /**
     * True once initializeState has run for the current configuration; every setter and
     * resetFinished clear it to force recomputation.
     */
    public boolean finished;
    public boolean running;
    public SpringSimulation() {
        AppMethodBeat.i(89997);
        // Default stiffness of 1500 gives a natural frequency of about 38.73 rad/s, with damping
        // ratio 0.5.
        this.naturalFrequency = Math.sqrt(1500.0f);
        this.dampingRatio = 0.5d;
        this.running = false;
        this.naturalFrequencyCache = Math.sqrt(1500.0f);
        this.cachedDampingRatioVal = 0.5d;
        this.finished = false;
        this.finalPosition = Double.MAX_VALUE;
        this.outputState = new DynamicAnimator.MassState();
        this.springMode = 0;
        this.displacementScaled = true;
        this.settled = false;
        this.elapsedTime = 0;
        this.settleTime = Long.MAX_VALUE;
        this.settleTime = Long.MAX_VALUE;
        AppMethodBeat.o(89997);
    }
    public SpringSimulation(float finalPosition) {
        AppMethodBeat.i(90014);
        this.naturalFrequency = Math.sqrt(1500.0f);
        this.dampingRatio = 0.5d;
        this.running = false;
        this.naturalFrequencyCache = Math.sqrt(1500.0f);
        this.cachedDampingRatioVal = 0.5d;
        this.finished = false;
        this.finalPosition = Double.MAX_VALUE;
        this.outputState = new DynamicAnimator.MassState();
        this.springMode = 0;
        this.displacementScaled = true;
        this.settled = false;
        this.elapsedTime = 0;
        this.settleTime = Long.MAX_VALUE;
        this.finalPosition = finalPosition;
        this.settleTime = Long.MAX_VALUE;
        AppMethodBeat.o(90014);
    }
    public SpringSimulation setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }
    /**
     * Rejects non-positive durations and negative bounce, derives the damping ratio from bounce
     * and the frequency from duration through SpringMath, and clears the lazily computed state.
     */
    public SpringSimulation setDurationBounce(float durationMillis, float bounce) {
        AppMethodBeat.i(90114);
        if (durationMillis <= 0.0f) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Spring duration constant must be positive.");
            AppMethodBeat.o(90114);
            throw illegalArgumentException;
        } else if (bounce < 0.0f) {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Spring bounce must be non-negative");
            AppMethodBeat.o(90114);
            throw illegalArgumentException2;
        } else {
            this.springMode = 1;
            this.dampingRatio = SpringMath.inverseOnePlus(bounce);
            this.naturalFrequency = SpringMath.durationToStiffness(durationMillis, (float) this.dampingRatio);
            this.running = false;
            this.finished = false;
            this.settleTime = Long.MAX_VALUE;
            AppMethodBeat.o(90114);
            return this;
        }
    }
    public final void updateRunningState() {
        // A damping ratio of 1 or more turns running off, so for such springs the second parameter
        // set never takes over.
        if (this.running && this.dampingRatio >= 1.0d) {
            this.running = false;
        }
    }
    /**
     * Natural frequency is the square root of stiffness, e.g. 1500 gives about 38.73; the damping
     * value is stored as the ratio directly.
     */
    public SpringSimulation setStiffnessAndDamping(float springStiffnessConstant, float springDamping) {
        AppMethodBeat.i(90076);
        if (springStiffnessConstant <= 0.0f) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Spring stiffness constant must be positive.");
            AppMethodBeat.o(90076);
            throw illegalArgumentException;
        } else if (springDamping < 0.0f) {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Damping ratio must be non-negative");
            AppMethodBeat.o(90076);
            throw illegalArgumentException2;
        } else {
            this.springMode = 0;
            this.naturalFrequency = Math.sqrt(springStiffnessConstant);
            this.dampingRatio = springDamping;
            this.running = false;
            this.finished = false;
            this.settleTime = Long.MAX_VALUE;
            AppMethodBeat.o(90076);
            return this;
        }
    }
    public int getSpringMode() {
        return this.springMode;
    }
    public float getDampingRatio() {
        return (float) this.dampingRatio;
    }
    public float getFinalPosition() {
        return (float) this.finalPosition;
    }
    public float getNaturalFrequency() {
        return (float) this.naturalFrequency;
    }
    public float getCachedDampingRatio() {
        return (float) this.cachedDampingRatioVal;
    }
    public float getCachedNaturalFrequency() {
        return (float) this.naturalFrequencyCache;
    }
    public boolean isRunning() {
        return this.running;
    }
    public void resetFinished() {
        this.finished = false;
    }
    public boolean isAtEquilibrium(float value, float velocity) {
        AppMethodBeat.i(90205);
        // Both tests are strict, so a value exactly at a threshold does not count as settled.
        if (Math.abs(velocity) < this.velocityThreshold && Math.abs(value - getFinalPosition()) < this.positionThreshold) {
            AppMethodBeat.o(90205);
            return true;
        }
        AppMethodBeat.o(90205);
        return false;
    }
    public SpringSimulation setReboundStiffnessAndDamping(float springTension, float springFriction) {
        AppMethodBeat.i(90155);
        if (springTension <= 0.0f) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Rebound tension constant must be positive.");
            AppMethodBeat.o(90155);
            throw illegalArgumentException;
        } else if (springFriction < 0.0f) {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Rebound friction must be non-negative");
            AppMethodBeat.o(90155);
            throw illegalArgumentException2;
        } else {
            this.springMode = 2;
            this.naturalFrequency = SpringMath.getSqrt(springTension);
            this.dampingRatio = SpringMath.computeDamping(springTension, springFriction);
            this.running = false;
            this.finished = false;
            this.settleTime = Long.MAX_VALUE;
            AppMethodBeat.o(90155);
            return this;
        }
    }
    public final long computeSettleTime() {
        AppMethodBeat.i(90217);
        double stiffness = (float) (this.naturalFrequency * this.naturalFrequency);
        // Returns pi over the damped frequency, in milliseconds. Example: stiffness 1500 and ratio
        // 0.5 gives sqrt(1500 - 375), about 33.54, so pi/33.54 is about 0.0937 s, or 93 ms. At
        // ratio exactly 1 the division gives infinity, which the long cast turns into
        // Long.MAX_VALUE. Stiffness is rounded through float first.
        long result = (long) (3.141592653589793d / Math.sqrt(stiffness - stiffness * this.dampingRatio * this.dampingRatio) * 1000.0d);
        AppMethodBeat.o(90217);
        return result;
    }
    public double initializeState(double initPos, double initVelocity) {
        AppMethodBeat.i(90271);
        // After the first call for a configuration the velocity passes through unchanged, so
        // displacement scaling happens only once.
        if (this.finished) {
            AppMethodBeat.o(90271);
            return initVelocity;
        }
        if (this.finalPosition == Double.MAX_VALUE) {
            IllegalStateException illegalStateException = new IllegalStateException("Error: Final position of the spring must be set before the vspringanimation starts");
            AppMethodBeat.o(90271);
            throw illegalStateException;
        }
        // Overdamped springs get two real roots, and underdamped ones the damped frequency; at
        // exactly 1 nothing is computed, since the critically damped formula needs neither.
        if (this.dampingRatio > 1.0d) {
            this.overdampedRoot1 = ((-this.dampingRatio) * this.naturalFrequency) + (this.naturalFrequency * Math.sqrt((this.dampingRatio * this.dampingRatio) - 1.0d));
            this.overdampedRoot2 = ((-this.dampingRatio) * this.naturalFrequency) - (this.naturalFrequency * Math.sqrt((this.dampingRatio * this.dampingRatio) - 1.0d));
        } else if (this.dampingRatio >= 0.0d && this.dampingRatio < 1.0d) {
            this.dampedFrequency = this.naturalFrequency * Math.sqrt(1.0d - (this.dampingRatio * this.dampingRatio));
        }
        this.snapshotNaturalFrequency = this.naturalFrequency;
        this.snapshotDampingRatio = this.dampingRatio;
        this.snapshotRoot1 = this.overdampedRoot1;
        this.snapshotRoot2 = this.overdampedRoot2;
        this.snapshotDampedFrequency = this.dampedFrequency;
        // updateRunningState must precede computeRoots: a ratio of 1 or more clears running, and
        // computeRoots then returns without touching the caches or settleTime.
        updateRunningState();
        computeRoots();
        if (initVelocity != 0.0d) {
            // A zero displacement only logs a warning and leaves the velocity as given.
            double displacement = this.finalPosition - initPos;
            if (displacement == 0.0d) {
                VAnimationLog.logWarn("SpringForce", "The displacement is 0, Please check the parameters!");
            } else if (!this.displacementScaled) {
                // velocity is given relative to the displacement
                initVelocity = displacement * initVelocity;
            }
        }
        // Marks the snapshot as current so that later steps skip the recomputation above.
        this.finished = true;
        AppMethodBeat.o(90271);
        return initVelocity;
    }
    public final void computeRoots() {
        AppMethodBeat.i(90211);
        if (!this.running) {
            AppMethodBeat.o(90211);
            return;
        }
        this.elapsedTime = 0;
        // Computed only once per configuration; the setters reset it to Long.MAX_VALUE.
        if (this.settleTime == Long.MAX_VALUE) {
            this.settleTime = computeSettleTime();
        }
        if (this.cachedDampingRatioVal > 1.0d) {
            this.overdampedRootA = ((-this.cachedDampingRatioVal) * this.naturalFrequencyCache) + (this.naturalFrequencyCache * Math.sqrt((this.cachedDampingRatioVal * this.cachedDampingRatioVal) - 1.0d));
            this.overdampedRootB = ((-this.cachedDampingRatioVal) * this.naturalFrequencyCache) - (this.naturalFrequencyCache * Math.sqrt((this.cachedDampingRatioVal * this.cachedDampingRatioVal) - 1.0d));
        } else if (this.cachedDampingRatioVal >= 0.0d && this.cachedDampingRatioVal < 1.0d) {
            this.dampedFrequencyCache = this.naturalFrequencyCache * Math.sqrt(1.0d - (this.cachedDampingRatioVal * this.cachedDampingRatioVal));
        }
        this.settled = false;
        AppMethodBeat.o(90211);
    }
    public long getSettleTime() {
        AppMethodBeat.i(90225);
        // Fills settleTime lazily on first use; after that the stored value is returned.
        if (this.settleTime == Long.MAX_VALUE) {
            this.settleTime = computeSettleTime();
            long result = this.settleTime;
            AppMethodBeat.o(90225);
            return result;
        }
        long time = this.settleTime == Long.MAX_VALUE ? 0L : this.settleTime;
        AppMethodBeat.o(90225);
        return time;
    }
    public final void advanceTime(long deltaT) {
        if (this.running && !this.settled) {
            // Time only accumulates while running and not yet switched, and the switch happens
            // only once elapsed time is strictly past settleTime.
            this.elapsedTime += deltaT;
            // once the settle time has passed, switch to the second set of spring parameters
            if (this.elapsedTime > this.settleTime) {
                this.snapshotNaturalFrequency = this.naturalFrequencyCache;
                this.snapshotDampingRatio = this.cachedDampingRatioVal;
                this.snapshotRoot1 = this.overdampedRootA;
                this.snapshotRoot2 = this.overdampedRootB;
                this.snapshotDampedFrequency = this.dampedFrequencyCache;
                this.settled = true;
            }
        }
    }
    /**
     * deltaT is in milliseconds and is converted to seconds; the position is taken relative to
     * finalPosition, stepped by the closed-form formula for the snapshot damping ratio, and
     * shifted back.
     */
    public DynamicAnimator.MassState getUpdatedState(double lastDisplacementFromEquilibrium, double lastVelocity, long deltaT) {
        AppMethodBeat.i(90315);
        double initialVelocity = initializeState(lastDisplacementFromEquilibrium, lastVelocity);
        advanceTime(deltaT);
        double finalDeltaT = deltaT / 1000.0d;
        double currentPosition = lastDisplacementFromEquilibrium - this.finalPosition;
        double ratio = this.snapshotDampingRatio;
        double displacement;
        double currentVelocity;
        if (ratio > 1.0d) {
            // overdamped
            double root2 = this.snapshotRoot2;
            double root1 = this.snapshotRoot1;
            // Overdamped solution x(t) = A*e^(r2*t) + B*e^(r1*t); the coefficients are chosen so
            // that A + B equals the starting offset, and the starting slope comes from the initial
            // velocity.
            double coeffA = currentPosition - (root2 * currentPosition - initialVelocity) / (root2 - root1);
            double coeffB = (currentPosition * root2 - initialVelocity) / (root2 - root1);
            displacement = Math.pow(2.718281828459045d, root2 * finalDeltaT) * coeffA + Math.pow(2.718281828459045d, this.snapshotRoot1 * finalDeltaT) * coeffB;
            currentVelocity = coeffA * this.snapshotRoot2 * Math.pow(2.718281828459045d, this.snapshotRoot2 * finalDeltaT) + coeffB * this.snapshotRoot1 * Math.pow(2.718281828459045d, this.snapshotRoot1 * finalDeltaT);
        } else if (ratio == 1.0d) {
            // critically damped
            double frequency = this.snapshotNaturalFrequency;
            // Critically damped solution x(t) = (x0 + (v0 + w*x0)*t) * e^(-w*t), with w the
            // snapshot natural frequency.
            double coeffA = initialVelocity + frequency * currentPosition;
            double coeffB = currentPosition + coeffA * finalDeltaT;
            displacement = Math.pow(2.718281828459045d, -frequency * finalDeltaT) * coeffB;
            currentVelocity = coeffB * Math.pow(2.718281828459045d, -this.snapshotNaturalFrequency * finalDeltaT) * -this.snapshotNaturalFrequency + coeffA * Math.pow(2.718281828459045d, -this.snapshotNaturalFrequency * finalDeltaT);
        } else {
            // underdamped
            double frequency = this.snapshotNaturalFrequency;
            // Underdamped solution x(t) = e^(-z*w*t) * (x0*cos(wd*t) + (z*w*x0 +
            // v0)/wd*sin(wd*t)), where z is the ratio and wd the damped frequency.
            double coeffB = 1.0d / this.snapshotDampedFrequency * (ratio * frequency * currentPosition + initialVelocity);
            double decay = Math.pow(2.718281828459045d, -ratio * frequency * finalDeltaT);
            displacement = (Math.cos(this.snapshotDampedFrequency * finalDeltaT) * currentPosition + Math.sin(this.snapshotDampedFrequency * finalDeltaT) * coeffB) * decay;
            double decay2 = Math.pow(2.718281828459045d, -this.snapshotDampingRatio * this.snapshotNaturalFrequency * finalDeltaT);
            double sinTerm = -this.snapshotDampedFrequency * currentPosition * Math.sin(this.snapshotDampedFrequency * finalDeltaT);
            currentVelocity = -this.snapshotNaturalFrequency * displacement * this.snapshotDampingRatio + decay2 * (sinTerm + coeffB * this.snapshotDampedFrequency * Math.cos(this.snapshotDampedFrequency * finalDeltaT));
        }
        DynamicAnimator.MassState state = this.outputState;
        // finalPosition is added back to turn the offset into an absolute value, and both results
        // are narrowed to float.
        state.value = (float) (displacement + this.finalPosition);
        state.velocity = (float) currentVelocity;
        AppMethodBeat.o(90315);
        return state;
    }
    public void setPositionThreshold(double threshold) {
        AppMethodBeat.i(90320);
        this.positionThreshold = Math.abs(threshold);
        // Velocity threshold is fixed at 62.5 times the position threshold: 0.01 gives 0.625.
        this.velocityThreshold = this.positionThreshold * 62.5d;
        AppMethodBeat.o(90320);
    }
    /**
     * Takes effect only at the next initializeState that actually recomputes, after a setter or
     * resetFinished has cleared finished.
     */
    public void setDisplacementScaled(boolean displacementScaled) {
        this.displacementScaled = displacementScaled;
    }
}
