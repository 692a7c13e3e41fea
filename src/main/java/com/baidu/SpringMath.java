/*
 * Converts between spring parameters with closed-form float formulas. None of the methods keeps
 * state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SpringMath {
    public static final float SPRING_FACTOR;

    static {
        AppMethodBeat.i(87297);
        // This is 2π divided by ln 2, about 9.065.
        SPRING_FACTOR = (float) (6.283185307179586d / Math.log(2.0d));
        AppMethodBeat.o(87297);
    }

    /**
     * A damping ratio of 1 gives SPRING_FACTOR / duration, so duration 0.5 gives about 18.13.
     * Ratio 0.5 with duration 0.5 gives ln(0.5 / (0.866 × 0.001)) / 0.25, about 25.43. Ratios
     * above 1 throw.
     */
    public static float durationToStiffness(float duration, float dampingRatio) {
        AppMethodBeat.i(87287);
        if (dampingRatio > 1.0f) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("duration convert to spring, param dampingRatio must not be greater than 1!");
            AppMethodBeat.o(87287);
            throw illegalArgumentException;
        } else if (dampingRatio == 1.0f) {
            float result = SPRING_FACTOR / duration;
            AppMethodBeat.o(87287);
            return result;
        } else {
            float log = (float) (Math.log(dampingRatio / (((float) Math.sqrt((double) (1.0f - (dampingRatio * dampingRatio)))) * 0.001d)) / ((double) (dampingRatio * duration)));
            AppMethodBeat.o(87287);
            return log;
        }
    }

    public static float getSqrt(float f) {
        AppMethodBeat.i(87292);
        float sqrt = (float) Math.sqrt((double) f);
        AppMethodBeat.o(87292);
        return sqrt;
    }

    /**
     * Computes friction / (2·√stiffness); stiffness 100 with friction 10 gives 0.5.
     */
    public static float computeDamping(float stiffness, float friction) {
        AppMethodBeat.i(87295);
        float result = friction / (((float) Math.sqrt((double) stiffness)) * 2.0f);
        AppMethodBeat.o(87295);
        return result;
    }

    public static float inverseOnePlus(float f) {
        return 1.0f / (1.0f + f);
    }
}
