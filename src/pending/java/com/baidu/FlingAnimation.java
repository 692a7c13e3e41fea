/*
 * Moves a value with exponentially decaying velocity until it slows below a threshold or reaches
 * the min/max bounds. FlingFriction holds the decay factor and velocity threshold and computes
 * position and velocity after each elapsed step into one reused state object. advance copies that
 * state into the animation's value and velocity, clamps to the bounds and reports when the motion
 * should end. setFriction scales the decay, and setMinVisibleChange rescales the threshold.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FlingAnimation extends DynamicAnimation2<FlingAnimation> {
    public final FlingFriction friction;

    public static final class FlingFriction implements EmptyMarker15 {
        private static final float DEFAULT_FRICTION = -4.2f;
        private static final float VELOCITY_THRESHOLD_MULTIPLIER = 62.5f;
        public float frictionFactor;
        /**
         * One state object is reused for every update, so each result is overwritten by the next
         * call.
         */
        public final DynamicAnimation2.MotionState output;
        public float velocityThreshold;

        public FlingFriction() {
            AppMethodBeat.i(2326);
            this.frictionFactor = DEFAULT_FRICTION;
            this.output = new DynamicAnimation2.MotionState();
            AppMethodBeat.o(2326);
        }

        public void setFrictionFactor(float multiplier) {
            // A multiplier of 2 gives -8.4; setFriction rejects non-positive multipliers, so the
            // factor stays negative and motion decays.
            this.frictionFactor = DEFAULT_FRICTION * multiplier;
        }

        public void setVelocityThresholdValue(float threshold) {
            // A value threshold of 0.1 gives a velocity threshold of 6.25 units per second.
            this.velocityThreshold = VELOCITY_THRESHOLD_MULTIPLIER * threshold;
        }

        public DynamicAnimation2.MotionState update(float currentValue, float currentVelocity, long deltaT) {
            AppMethodBeat.i(2341);
            DynamicAnimation2.MotionState state = this.output;
            float time = deltaT;
            // Closed-form decay with time in seconds: v0 1000 over 1000 ms at factor -4.2 gives
            // 1000·e^-4.2 ≈ 15.
            state.velocity = (float) (currentVelocity * Math.exp(time / 1000.0F * this.frictionFactor));
            float factor = this.frictionFactor;
            // Position is the integral of that velocity: with the same numbers it ends at x0 +
            // (1000/4.2)(1 − e^-4.2) ≈ x0 + 234.5.
            this.output.value = (float) (currentValue - currentVelocity / factor + currentVelocity / factor * Math.exp(factor * time / 1000.0F));
            // Once slow enough, velocity is snapped to 0 so the animation can stop.
            if (isAtRest(this.output.value, this.output.velocity)) {
                this.output.velocity = 0.0f;
            }
            DynamicAnimation2.MotionState result = this.output;
            AppMethodBeat.o(2341);
            return result;
        }

        public boolean isAtRest(float value, float velocity) {
            AppMethodBeat.i(2349);
            // Rest depends only on speed against the threshold, not on position.
            boolean atRest = Math.abs(velocity) < this.velocityThreshold;
            AppMethodBeat.o(2349);
            return atRest;
        }
    }

    public FlingAnimation(ValueHolder holder) {
        super(holder);
        AppMethodBeat.i(2382);
        this.friction = new FlingFriction();
        // The threshold is taken here from getValueThreshold(), and again in setMinVisibleChange.
        this.friction.setVelocityThresholdValue(getValueThreshold());
        AppMethodBeat.o(2382);
    }

    public boolean isSettled(float value, float velocity) {
        AppMethodBeat.i(2446);
        // Reaching either bound counts as settled, as does resting speed.
        boolean settled = value >= this.maxValue || value <= this.minValue || this.friction.isAtRest(value, velocity);
        AppMethodBeat.o(2446);
        return settled;
    }

    @Override
    public boolean advance(long timeElapsed) {
        AppMethodBeat.i(2436);
        DynamicAnimation2.MotionState frictionOutput = this.friction.update(this.value, velocity, timeElapsed);
        this.value = frictionOutput.value;
        velocity = frictionOutput.velocity;
        // Overshoot is clamped to the bound and ends the animation; velocity keeps the value
        // friction produced.
        if (this.value < this.minValue) {
            this.value = this.minValue;
            AppMethodBeat.o(2436);
            return true;
        } else if (this.value > this.maxValue) {
            this.value = this.maxValue;
            AppMethodBeat.o(2436);
            return true;
        } else if (isSettled(this.value, velocity)) {
            AppMethodBeat.o(2436);
            return true;
        } else {
            AppMethodBeat.o(2436);
            return false;
        }
    }

    public FlingAnimation setMinVisibleChange(float minVisibleChange) {
        AppMethodBeat.i(2424);
        super.setMinimumVisibleChange(minVisibleChange);
        this.friction.setVelocityThresholdValue(getValueThreshold());
        AppMethodBeat.o(2424);
        return this;
    }

    public FlingAnimation setFriction(float friction) {
        AppMethodBeat.i(2406);
        if (friction <= 0.0f) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Friction must be positive");
            AppMethodBeat.o(2406);
            throw illegalArgumentException;
        }
        this.friction.setFrictionFactor(friction);
        AppMethodBeat.o(2406);
        return this;
    }
}
