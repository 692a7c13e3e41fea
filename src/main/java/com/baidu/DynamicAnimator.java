package com.baidu;

/**
 * Types shared by the physics-based (spring) animations.
 */
public final class DynamicAnimator {

    private DynamicAnimator() {
    }

    /**
     * Where an animated value is and how fast it moves after one step of a simulation.
     */
    public static final class MassState {
        /** The animated value, such as a position. */
        public float value;
        /** Its velocity, in units per second. */
        public float velocity;
    }
}
