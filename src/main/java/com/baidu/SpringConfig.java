package com.baidu;

/**
 * Parameters of a spring with unit mass: tension (stiffness) and friction (damping), as the
 * rebound-style scrollers and the duration estimators read them.
 * <p>
 * {@link #mode} and {@link #type} 0 mean that {@link #stiffness} and {@link #damping} hold the
 * values; the estimators convert otherwise. A config made from tension and friction fills both
 * forms, so every reader sees the same spring.
 */
public class SpringConfig {

    /** Spring constant, as in F = -tension * x. */
    public double tension;
    /** Friction, as in F = -friction * v. */
    public double friction;
    /** Stiffness in kg/s^2 (unit mass). */
    public double stiffness;
    /** Damping in kg/s (unit mass). */
    public double damping;
    /** Stiffness that {@link #dampingRatio} scales from. */
    public double baseStiffness;
    /** Damping ratio: damping / (2 * sqrt(stiffness)). */
    public double dampingRatio;
    /** 0: stiffness and damping given; else baseStiffness and dampingRatio. */
    public int mode;
    /** 0: stiffness and damping given; else tension and friction. */
    public int type;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
        this.stiffness = tension;
        this.damping = friction;
        this.baseStiffness = tension;
        this.dampingRatio = tension > 0 ? friction / (2.0 * Math.sqrt(tension)) : 0.0;
        this.mode = 0;
        this.type = 0;
    }
}
