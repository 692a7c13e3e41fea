/*
 * Sets alpha to 1.6 and radius to 4.0 once, at class load, then runs five fixed packed ARGB colors
 * through ColorUtils6.adjustBrightnessSaturation with those two values.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ShadowPalette {
    public static float alpha;
    public static float radius;

    static {
        AppMethodBeat.i(40785);
        alpha = 1.6F;
        radius = 4.0F;
        // The colors are signed int forms of ARGB values, passed in the order shown.
        ColorUtils6.adjustBrightnessSaturation(-14430465, alpha, radius);
        ColorUtils6.adjustBrightnessSaturation(-14448129, alpha, radius);
        ColorUtils6.adjustBrightnessSaturation(-5867009, alpha, radius);
        ColorUtils6.adjustBrightnessSaturation(-235903, alpha, radius);
        ColorUtils6.adjustBrightnessSaturation(-98731, alpha, radius);
        AppMethodBeat.o(40785);
    }
}
