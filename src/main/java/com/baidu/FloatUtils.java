/*
 * Compares floats within a fixed tolerance and parses trimmed text to a float.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FloatUtils {
    public static boolean approxEquals(float x, float y) {
        AppMethodBeat.i(107163);
        boolean z = Float.isNaN(x) && Float.isNaN(y);
        boolean z2 = Math.abs(y - x) < 1e-05f;
        // If either value is NaN the result is z, true only when both are NaN. Otherwise values
        // closer than 1e-5 match, e.g. 1.0f and 1.000005f.
        if (Float.isNaN(x) || Float.isNaN(y)) {
            AppMethodBeat.o(107163);
            return z;
        }
        AppMethodBeat.o(107163);
        return z2;
    }

    public static float parseFloat(String str) {
        AppMethodBeat.i(107167);
        // A null str throws NullPointerException at trim; unparsable text throws
        // NumberFormatException.
        float parseFloat = Float.parseFloat(str.trim());
        AppMethodBeat.o(107167);
        return parseFloat;
    }
}
