package com.baidu;

import android.content.Context;

/**
 * A damped spring with unit mass moving one value towards its end value: the acceleration is
 * -tension * (position - end) - friction * velocity, from a {@link SpringConfig}. With tension 0
 * it is a plain fling that slows down by friction. Time is stepped in seconds with fourth-order
 * Runge-Kutta in small fixed sub-steps, so the motion does not depend on the frame rate.
 */
public class FlingAnimator {

    /** Sub-step of the solver, in seconds. */
    public static final double SOLVER_TIMESTEP_SEC = 0.001;
    /** Longest step taken at once; a longer gap (a stalled frame) is cut to this. */
    public static final double MAX_DELTA_TIME_SEC = 0.064;

    public SpringConfig config = new SpringConfig(0.0, 2.0);
    public double startPosition;
    public double position;
    public double velocity;
    public double endPosition;
    public double restDisplacementThreshold = 0.5;
    public double restVelocityThreshold = 1.0;
    /** Whether the spring may come to rest; when false it keeps moving. */
    public boolean canStop = true;
    public boolean running;
    public boolean wasAtRest = true;
    /** Time already advanced by {@link #advance(float)}, in seconds. */
    public double elapsedSec;
    public SpringListener listener;
    public float density = 1.0f;
    /** When set, a spring never passes its end position: it stops there instead. */
    public boolean clamped;

    public FlingAnimator() {
    }

    /** Takes the screen density, so that default thresholds are in dp. */
    public void init(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    public void setConfig(SpringConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public void setListener(SpringListener listener) {
        this.listener = listener;
    }

    public void setStartPosition(double position) {
        this.startPosition = position;
        this.position = position;
    }

    public void setStartVelocity(double velocity) {
        this.velocity = velocity;
    }

    public void setFinalPosition(double end) {
        this.endPosition = end;
    }

    public void setClamped(boolean clamped) {
        this.clamped = clamped;
    }

    public void setCanStop(boolean canStop) {
        this.canStop = canStop;
    }

    public void setRestDisplacementThreshold(double threshold) {
        this.restDisplacementThreshold = threshold;
    }

    public void setRestVelocityThreshold(double threshold) {
        this.restVelocityThreshold = threshold;
    }

    /** Jumps to a value, at rest there until an end value or velocity is set. */
    public void setCurrentValue(double value) {
        startPosition = value;
        position = value;
        velocity = 0;
        running = false;
        wasAtRest = true;
        elapsedSec = 0;
    }

    public void setEndValue(double end) {
        endPosition = end;
        start();
    }

    public void setVelocity(double velocity) {
        this.velocity = velocity;
    }

    public double getPosition() {
        return position;
    }

    public double getCurrentValue() {
        return position;
    }

    public double getVelocity() {
        return velocity;
    }

    /** Distance still to go to the end position. */
    public double getDistance() {
        return endPosition - position;
    }

    public boolean isRunning() {
        return running;
    }

    /** At rest when slow enough and, for a real spring, close enough to the end. */
    public boolean isAtRest() {
        if (!canStop) {
            return false;
        }
        boolean slow = Math.abs(velocity) <= restVelocityThreshold;
        boolean near = config.tension == 0 || Math.abs(endPosition - position) <= restDisplacementThreshold;
        return slow && near;
    }

    public void start() {
        running = true;
        wasAtRest = false;
        elapsedSec = 0;
        if (listener != null) {
            listener.onStart(this);
        }
    }

    /** Stops where it is. */
    public void stop() {
        running = false;
        velocity = 0;
    }

    /** Stops and forgets the motion: back at the start position, at rest. */
    public void reset() {
        running = false;
        velocity = 0;
        position = startPosition;
        elapsedSec = 0;
        wasAtRest = true;
    }

    /** Moves on to the given time in seconds since the motion started. */
    public void advance(float elapsedSinceStartSec) {
        double delta = elapsedSinceStartSec - elapsedSec;
        elapsedSec = elapsedSinceStartSec;
        if (delta > 0) {
            step(delta);
        }
    }

    /** Moves on by deltaSec seconds; tells the listener, and settles it once at rest. */
    public void step(double deltaSec) {
        if (isAtRest()) {
            settle();
            return;
        }
        double remaining = Math.min(deltaSec, MAX_DELTA_TIME_SEC);
        double tension = config.tension;
        double friction = config.friction;
        double x = position;
        double v = velocity;
        while (remaining > 0) {
            double h = Math.min(SOLVER_TIMESTEP_SEC, remaining);
            remaining -= h;
            double aV = v;
            double aA = accel(tension, friction, x, v);
            double bX = x + aV * h * 0.5;
            double bV = v + aA * h * 0.5;
            double bA = accel(tension, friction, bX, bV);
            double cX = x + bV * h * 0.5;
            double cV = v + bA * h * 0.5;
            double cA = accel(tension, friction, cX, cV);
            double dX = x + cV * h;
            double dV = v + cA * h;
            double dA = accel(tension, friction, dX, dV);
            x += (aV + 2.0 * (bV + cV) + dV) / 6.0 * h;
            v += (aA + 2.0 * (bA + cA) + dA) / 6.0 * h;
        }
        boolean overshot = config.tension > 0
                && (startPosition < endPosition ? x > endPosition : x < endPosition);
        position = x;
        velocity = v;
        if (clamped && overshot) {
            position = endPosition;
            velocity = 0;
        }
        if (listener != null) {
            listener.onUpdate(this);
        }
        if (isAtRest()) {
            settle();
        }
    }

    private void settle() {
        if (config.tension > 0) {
            position = endPosition;
        }
        velocity = 0;
        running = false;
        if (!wasAtRest) {
            wasAtRest = true;
            if (listener != null) {
                listener.onAtRest(this);
            }
        }
    }

    private double accel(double tension, double friction, double x, double v) {
        return -tension * (x - endPosition) - friction * v;
    }
}
