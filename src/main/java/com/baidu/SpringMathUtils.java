/*
 * Static math helpers: a square-root scaling and an identity.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SpringMathUtils {
    public static double scaleBySqrt(double quality, double dimension) {
        AppMethodBeat.i(11938);
        // For example, 0.5 and 4 give 0.5 × 2 × 2 = 2.0.
        quality *= Math.sqrt(dimension) * 2.0d;
        AppMethodBeat.o(11938);
        return quality;
    }

    public static double identity(double v) {
        return v;
    }
}
