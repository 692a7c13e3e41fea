package com.baidu;

import android.util.Property;

/**
 * A spring animation: moves the value towards the spring's final position with a
 * {@link SpringSimulation}, frame by frame, until it is at rest there. {@link DynamicAnimation}
 * runs one per property.
 */
public class PropertyAnimation extends AnimationBase {
    /** The spring that drives the value; its final position is set with {@link #setValue}. */
    public SpringSimulation spring;

    /** A spring animation of the given property of the target. */
    public PropertyAnimation(Object target, Property property) {
        super(target, property);
    }

    /** A spring animation of the holder's value. */
    public PropertyAnimation(FloatHolder holder) {
        super(holder);
    }

    public PropertyAnimation setSpring(SpringSimulation spring) {
        this.spring = spring;
        return this;
    }

    public SpringSimulation getSpring() {
        return spring;
    }

    /** Sets the value the spring moves to (its final position). */
    public PropertyAnimation setValue(float finalValue) {
        if (spring == null) {
            spring = new SpringSimulation();
        }
        spring.setFinalPosition(finalValue);
        return this;
    }

    /**
     * Sets the start value; with force false a running animation keeps its current value.
     */
    public PropertyAnimation setStartValue(float startValue, boolean force) {
        if (force || !isRunning()) {
            setStartValue(startValue);
        }
        return this;
    }

    @Override
    public void onStart() {
        if (spring == null) {
            throw new IllegalStateException("PropertyAnimation needs a spring before it starts");
        }
        spring.setPositionThreshold(minimumVisibleChange * 0.75f);
        spring.resetFinished();
    }

    @Override
    public boolean updateValueAndVelocity(long deltaMillis) {
        DynamicAnimator.MassState state = spring.getUpdatedState(value, velocity, deltaMillis);
        value = state.value;
        velocity = state.velocity;
        if (spring.isAtEquilibrium(value, velocity)) {
            value = spring.getFinalPosition();
            velocity = 0f;
            return true;
        }
        return false;
    }
}
