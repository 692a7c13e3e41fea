package com.baidu;

import android.view.animation.Interpolator;

/**
 * Spring-shaped easing curve for the light effects: a damped spring of the given mass moves from
 * startValue to endValue; {@code response} is the period in seconds of the undamped spring and
 * {@code dampingRatio} its damping (1 settles without overshoot, below 1 overshoots and rings).
 * The input fraction 0..1 is mapped onto the time the spring needs to settle, so the curve ends at
 * endValue; an initial velocity (value units per second) can be given for a running motion.
 */
public class BezierInterpolator implements Interpolator {
    public final float startValue;
    public final float endValue;
    public float response;
    public float dampingRatio;
    public final int mass;
    /** Distance to the end below which the spring counts as settled, as a part of the travel. */
    public float threshold = 0.001f;
    public float initialVelocity;
    /** Velocity at the last evaluated point, in value units per second. */
    public float velocity;
    /** Settle time in seconds. */
    public float duration;

    public BezierInterpolator(float startValue, float endValue, float response, float dampingRatio, int mass) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.response = response <= 0f ? 0.001f : response;
        this.dampingRatio = Math.max(0f, dampingRatio);
        this.mass = Math.max(1, mass);
        updateDuration();
    }

    /** Sets the start velocity; with {@code updateDuration} the settle time is computed anew. */
    public void setInitialVelocity(float velocity, boolean updateDuration) {
        this.initialVelocity = velocity;
        if (updateDuration) {
            updateDuration();
        }
    }

    public float getVelocity() {
        return velocity;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
        updateDuration();
    }

    /** Settle time in milliseconds. */
    public long getDuration() {
        return (long) (duration * 1000f);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            velocity = 0f;
            return endValue;
        }
        float[] state = evaluate(Math.max(0f, input) * duration);
        velocity = state[1];
        return state[0];
    }

    private double omega() {
        // stiffness = (2 pi / response)^2 * mass, so omega0 = sqrt(stiffness / mass) = 2 pi / response
        return 2.0 * Math.PI / response;
    }

    /** Position and velocity of the spring at time t seconds. */
    private float[] evaluate(double t) {
        double w0 = omega();
        double z = dampingRatio;
        double a = startValue - endValue;
        double v0 = initialVelocity;
        double x;
        double v;
        if (z < 1.0) {
            double wd = w0 * Math.sqrt(1.0 - z * z);
            double b = (v0 + z * w0 * a) / wd;
            double e = Math.exp(-z * w0 * t);
            double c = Math.cos(wd * t);
            double s = Math.sin(wd * t);
            x = e * (a * c + b * s);
            v = e * ((b * wd - z * w0 * a) * c - (a * wd + z * w0 * b) * s);
        } else if (z == 1.0) {
            double b = v0 + w0 * a;
            double e = Math.exp(-w0 * t);
            x = e * (a + b * t);
            v = e * (b - w0 * (a + b * t));
        } else {
            double root = Math.sqrt(z * z - 1.0);
            double r1 = -w0 * (z - root);
            double r2 = -w0 * (z + root);
            double c2 = (v0 - r1 * a) / (r2 - r1);
            double c1 = a - c2;
            x = c1 * Math.exp(r1 * t) + c2 * Math.exp(r2 * t);
            v = c1 * r1 * Math.exp(r1 * t) + c2 * r2 * Math.exp(r2 * t);
        }
        return new float[]{(float) (endValue + x), (float) v};
    }

    private void updateDuration() {
        double w0 = omega();
        double travel = Math.abs(endValue - startValue);
        double amplitude = Math.max(travel, Math.abs(initialVelocity) / w0);
        double limit = Math.max(1e-6, threshold * (travel > 0 ? travel : 1.0));
        if (amplitude <= limit) {
            duration = 0.001f;
            return;
        }
        double z = dampingRatio;
        // Decay rate of the slowest part of the motion.
        double decay = z <= 1.0 ? Math.max(z, 0.01) * w0 : w0 * (z - Math.sqrt(z * z - 1.0));
        duration = (float) (Math.log(amplitude / limit) / decay);
    }

    /**
     * Sets the spring anew (the debug panels tune it live): its response (period in seconds) and
     * damping ratio; the settle time is computed anew.
     */
    public void setControlPoints(float response, float dampingRatio) {
        this.response = response <= 0f ? 0.001f : response;
        this.dampingRatio = Math.max(0f, dampingRatio);
        updateDuration();
    }

    /** Same as {@link #setControlPoints(float, float)}. */
    public void setControlPoint(float response, float dampingRatio) {
        setControlPoints(response, dampingRatio);
    }
}
