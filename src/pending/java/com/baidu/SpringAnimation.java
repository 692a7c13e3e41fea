package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Spring-based physical animation driven by a {@link SpringForce}.
 */
public final class SpringAnimation extends DynamicAnimation2<SpringAnimation> {

    /**
     * Spring that will be used to apply the the spring force to this animation. Null will trigger
     * the animation to fail to start.
     */
    public SpringForce spring = null;

    /**
     * Final position to apply to the spring on the next frame; Float.MAX_VALUE when none.
     */
    public float pendingFinalPosition = Float.MAX_VALUE;

    /**
     * Whether a start is pending; cleared on the next animation frame.
     */
    public boolean hasPendingStart = false;

    /**
     * Constructs a SpringAnimation object instance that animates the property specified in
     * {@code floatProperty}.
     *
     * @param floatProperty Property to be animated.
     */
    public SpringAnimation(FloatValue2 floatProperty) {
        super(floatProperty);
    }

    /**
     * Sets the spring onto the animation.
     *
     * @param spring to be set
     * @return The {@code SpringAnimation} object this {@code spring} is set on
     */
    public SpringAnimation setSpring(SpringForce spring) {
        this.spring = spring;
        return this;
    }

    /**
     * Updates the animation state (i.e. position and velocity) with time elapsed. A pending final
     * position is applied halfway through the time step.
     *
     * @param deltaT time elapsed since last frame
     * @return {@code true} if the animation has reached equilibrium after the time step;
     * {@code false} otherwise.
     */
    @Override
    public boolean doAnimationFrame(long deltaT) {
        // Each exit path calls AppMethodBeat.o with the same id as this entry call. Any new return
        // or throw must do the same.
        AppMethodBeat.i(2649);
        // A pending start skips the physics step. It jumps straight to the final position and ends
        // the animation in this frame.
        if (hasPendingStart) {
            // Float.MAX_VALUE means no pending final position. It is reset after use, so a pending
            // value is applied only once.
            if (pendingFinalPosition != Float.MAX_VALUE) {
                spring.setFinalPosition(pendingFinalPosition);
                pendingFinalPosition = Float.MAX_VALUE;
            }
            // Set the position of the animation to the final position.
            position = spring.getFinalPosition();
            velocity = 0f;
            hasPendingStart = false;
            AppMethodBeat.o(2649);
            return true;
        }

        if (pendingFinalPosition != Float.MAX_VALUE) {
            spring.getFinalPosition();
            // Integer division, so an odd step loses a millisecond. For example, deltaT 17 gives
            // two steps of 8 ms.
            final long scaledDeltaT = deltaT / 2;
            // First advance with the current end position, then update the
            // end position and advance for the rest of the time step.
            final DynamicAnimation2.SpringState state = spring.updateState(position, velocity, scaledDeltaT);
            spring.setFinalPosition(pendingFinalPosition);
            pendingFinalPosition = Float.MAX_VALUE;
            final DynamicAnimation2.SpringState state2 = spring.updateState(
                    state.position, state.velocity, scaledDeltaT);
            position = state2.position;
            velocity = state2.velocity;
        } else {
            final DynamicAnimation2.SpringState state = spring.updateState(position, velocity, deltaT);
            position = state.position;
            velocity = state.velocity;
        }
        // Clamp into [minValue, maxValue] after stepping, so overshoot past a bound is cut off.
        position = Math.max(position, minValue);
        position = Math.min(position, maxValue);

        // On equilibrium, snap exactly onto the target and zero the velocity, so the animation
        // ends on the final position.
        if (isAtEquilibrium(position, velocity)) {
            // Looks like we're at equilibrium and the animation should end.
            position = spring.getFinalPosition();
            velocity = 0f;
            AppMethodBeat.o(2649);
            return true;
        }
        AppMethodBeat.o(2649);
        return false;
    }

    /**
     * Validates the spring, sets its value threshold and starts the animation.
     */
    @Override
    public void startAnimation() {
        AppMethodBeat.i(2607);
        // Validate before super.startAnimation, so a missing or out-of-range spring throws before
        // anything starts.
        checkSpringValid();
        // The threshold follows the property's smallest visible change, so the equilibrium test
        // uses that precision.
        spring.setValueThreshold(getMinimumVisibleChange());
        super.startAnimation();
        AppMethodBeat.o(2607);
    }

    /**
     * Checks whether the spring force is set up properly.
     */
    public final void checkSpringValid() {
        AppMethodBeat.i(2635);
        // The final position must lie within [minValue, maxValue]. Values equal to either bound
        // are accepted.
        if (spring == null) {
            UnsupportedOperationException e = new UnsupportedOperationException("Incomplete SpringAnimation: Either final"
                    + " position or a spring force needs to be set.");
            // Close the trace before throwing, to keep entry and exit paired.
            AppMethodBeat.o(2635);
            throw e;
        }
        final double finalPosition = spring.getFinalPosition();
        if (finalPosition > maxValue) {
            UnsupportedOperationException e = new UnsupportedOperationException("Final position of the spring cannot be "
                    + "greater than the max value.");
            AppMethodBeat.o(2635);
            throw e;
        } else if (finalPosition < minValue) {
            UnsupportedOperationException e = new UnsupportedOperationException("Final position of the spring cannot be "
                    + "less than the min value.");
            AppMethodBeat.o(2635);
            throw e;
        }
        AppMethodBeat.o(2635);
    }

    /**
     * Determines whether the animation has reached equilibrium, as decided by the spring.
     *
     * @param position current position
     * @param velocity current animate velocity
     * @return {@code true} if the animation has reached equilibrium; {@code false} otherwise
     */
    public boolean isAtEquilibrium(float position, float velocity) {
        AppMethodBeat.i(2659);
        boolean isAtEquilibrium = spring.isAtEquilibrium(position, velocity);
        AppMethodBeat.o(2659);
        return isAtEquilibrium;
    }
}
