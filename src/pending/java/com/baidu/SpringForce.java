package com.baidu;

/**
 * Damped harmonic spring that drives a {@link SpringAnimation}: a rest (final) position, a
 * stiffness and a damping ratio. {@link #updateState} advances a position and velocity by a time
 * step with the closed-form solution of the spring equation.
 */
public final class SpringForce {
    /** Stiffness of a medium spring. */
    public static final float STIFFNESS_MEDIUM = 1500f;
    /** Damping ratio of a slightly bouncy spring. */
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    /** Velocity threshold is this multiple of the value threshold, per second. */
    private static final double VELOCITY_THRESHOLD_MULTIPLIER = 1000.0 / 16.0;
    private static final double UNSET = Double.MAX_VALUE;

    private double naturalFreq = Math.sqrt(STIFFNESS_MEDIUM);
    private double dampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private boolean initialized = false;
    private double valueThreshold;
    private double velocityThreshold;
    private double gammaPlus;
    private double gammaMinus;
    private double dampedFreq;
    private double finalPosition = UNSET;

    public SpringForce() {
    }

    /** Creates a spring that comes to rest at {@code finalPosition}. */
    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** Sets the stiffness; it must be positive. */
    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        naturalFreq = Math.sqrt(stiffness);
        initialized = false;
        return this;
    }

    public float getStiffness() {
        return (float) (naturalFreq * naturalFreq);
    }

    /** Sets the damping ratio; it must not be negative (0 never stops, 1 is critical). */
    public SpringForce setDampingRatio(float ratio) {
        if (ratio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        dampingRatio = ratio;
        initialized = false;
        return this;
    }

    public float getDampingRatio() {
        return (float) dampingRatio;
    }

    /** Sets the rest position of the spring. */
    public SpringForce setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return (float) finalPosition;
    }

    /**
     * Sets the smallest change of the value that can be seen; the animation is at equilibrium when
     * both the distance to rest and the velocity fall below thresholds derived from it.
     */
    public void setValueThreshold(double threshold) {
        valueThreshold = Math.abs(threshold);
        velocityThreshold = valueThreshold * VELOCITY_THRESHOLD_MULTIPLIER;
    }

    /** Whether the spring has come to rest at the given position and velocity. */
    public boolean isAtEquilibrium(float value, float velocity) {
        return Math.abs(velocity) < velocityThreshold
                && Math.abs(value - getFinalPosition()) < valueThreshold;
    }

    private void init() {
        if (initialized) {
            return;
        }
        if (finalPosition == UNSET) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
        }
        if (dampingRatio > 1) {
            // Over damped.
            gammaPlus = -dampingRatio * naturalFreq + naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
            gammaMinus = -dampingRatio * naturalFreq - naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            // Under damped.
            dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
        }
        initialized = true;
    }

    /**
     * Advances the spring from {@code lastPosition} and {@code lastVelocity} (units per second) by
     * {@code timeElapsed} milliseconds and returns the new position and velocity.
     */
    public DynamicAnimation2.SpringState updateState(double lastPosition, double lastVelocity, long timeElapsed) {
        init();
        double deltaT = timeElapsed / 1000d;
        double lastDisplacement = lastPosition - finalPosition;
        double displacement;
        double currentVelocity;
        if (dampingRatio > 1) {
            double coeffA = lastDisplacement - (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffB = (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            displacement = coeffA * Math.pow(Math.E, gammaMinus * deltaT) + coeffB * Math.pow(Math.E, gammaPlus * deltaT);
            currentVelocity = coeffA * gammaMinus * Math.pow(Math.E, gammaMinus * deltaT)
                    + coeffB * gammaPlus * Math.pow(Math.E, gammaPlus * deltaT);
        } else if (dampingRatio == 1) {
            double coeffA = lastDisplacement;
            double coeffB = lastVelocity + naturalFreq * lastDisplacement;
            displacement = (coeffA + coeffB * deltaT) * Math.pow(Math.E, -naturalFreq * deltaT);
            currentVelocity = (coeffA + coeffB * deltaT) * Math.pow(Math.E, -naturalFreq * deltaT) * -naturalFreq
                    + coeffB * Math.pow(Math.E, -naturalFreq * deltaT);
        } else {
            double cosCoeff = lastDisplacement;
            double sinCoeff = (1 / dampedFreq) * (dampingRatio * naturalFreq * lastDisplacement + lastVelocity);
            displacement = Math.pow(Math.E, -dampingRatio * naturalFreq * deltaT)
                    * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT));
            currentVelocity = displacement * -naturalFreq * dampingRatio
                    + Math.pow(Math.E, -dampingRatio * naturalFreq * deltaT)
                    * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT)
                    + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT));
        }
        DynamicAnimation2.SpringState state = new DynamicAnimation2.SpringState();
        state.position = (float) (displacement + finalPosition);
        state.velocity = (float) currentVelocity;
        return state;
    }
}
