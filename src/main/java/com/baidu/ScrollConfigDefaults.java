package com.baidu;

/**
 * Default values of the spring scrolling ({@link ReboundOverScroller} and the fling snapping):
 * the velocity cap, the "flywheel" that adds up quick successive flings, and the tension and
 * friction of the rebound spring at the ends. Debug settings may override the spring values.
 */
public final class ScrollConfigDefaults {

    /** Largest fling velocity, in pixels per second. */
    public static final int MAX_VELOCITY = 20000;
    /** A fling adds to the one before only when the speed left over exceeds this (px/s). */
    public static final float FLYWHEEL_MIN_VELOCITY = 1500f;
    /** ... and the new fling is faster than this (px/s). */
    public static final int FLYWHEEL_MIN_DISTANCE = 1500;
    /** Scale of the summed velocity on the 8th successive fling. */
    public static final float FLYWHEEL_SCALE_A = 0.8f;
    /** Scale of the summed velocity on the 9th to 13th successive fling. */
    public static final float FLYWHEEL_SCALE_B = 0.6f;
    /** Flings further apart than this (ms) do not add up. */
    public static final long MAX_INTERVAL = 250L;

    /** Tension of the spring that brings an overscrolled list back. */
    public static final float reboundScrollTension = 160f;
    /** Friction of the spring that brings an overscrolled list back. */
    public static final float reboundScrollFriction = 26f;

    /** Tension of the snapping rebound spring. */
    public static final float reboundTension = 160f;
    /** Friction of the snapping rebound spring. */
    public static final float reboundFriction = 26f;
    /** Lowest friction of the snapping rebound spring (fast flings). */
    public static final float reboundMinFriction = 20f;
    /** Highest friction of the snapping rebound spring (slow flings). */
    public static final float reboundMaxFriction = 40f;

    private ScrollConfigDefaults() {
    }
}
