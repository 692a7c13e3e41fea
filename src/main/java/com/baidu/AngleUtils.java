/*
 * Converts between degrees and radians and measures signed angles in radians, wrapped into the
 * range -PI to PI.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Angle utilities
 */
public class AngleUtils {

    public static float DEG_TO_RAD = (float) (Math.PI / 180);
    public static float RAD_TO_DEG = (float) (180 / Math.PI);
    public static float PI = (float) (Math.PI);

    /**
     * Subtracts base, then adds or removes whole turns: angle 3.0 with base -3.0 gives 6.0, which
     * wraps to about -0.28.
     */
    public static double normalizeAngle(double angle, double base) {
        double result = angle - base;
        while (result < -Math.PI) {
            result += 2 * Math.PI;
        }
        while (result > Math.PI) {
            result -= 2 * Math.PI;
        }
        return result;
    }

    /**
     * Reads only elements 0 and 1 of each vector; a positive result means vector1 lies
     * counterclockwise of vector2.
     */
    public static double angleBetween(float[] vector1, float[] vector2) {
        AppMethodBeat.i(100585);
        double angle1 = Math.atan2(vector1[1], vector1[0]);
        double angle2 = Math.atan2(vector2[1], vector2[0]);
        double result = normalizeAngle(angle1, angle2);
        AppMethodBeat.o(100585);
        return result;
    }
}
