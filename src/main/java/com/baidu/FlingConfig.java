package com.baidu;

/**
 * Estimates a fling that slows down by friction alone (dv/dt = -friction * v): how long it runs
 * until its speed falls to the stop velocity, and how far it goes meanwhile.
 */
public class FlingConfig {

    public float startPosition;
    public float startVelocity;
    public float stopVelocity;
    public float friction;
    /** Duration in ms. */
    public double duration;
    /** Signed distance in px. */
    public double distance;

    /** Computes the fling from its start, start velocity (px/s), stop velocity and friction. */
    public void start(float start, float velocity, float minVelocity, float friction) {
        this.startPosition = start;
        this.startVelocity = velocity;
        this.stopVelocity = Math.abs(minVelocity);
        this.friction = friction;
        double v0 = Math.abs(velocity);
        if (friction <= 0 || v0 <= stopVelocity || v0 == 0) {
            duration = 0;
            distance = 0;
            return;
        }
        // v(t) = v0 * e^(-f t) reaches the stop velocity at t = ln(v0 / vs) / f; the distance
        // covered by then is (v0 - vs) / f.
        double vs = Math.max(stopVelocity, 1e-3);
        double t = Math.log(v0 / vs) / friction;
        duration = t * 1000.0;
        distance = Math.signum(velocity) * (v0 - vs) / friction;
    }

    public double getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }
}
