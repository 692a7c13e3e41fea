/*
 * Holds a static stroke width of 1.6 and shadow radius of 4.0, set once at class initialisation,
 * where the block also passes five fixed int values with both settings to
 * ColorUtils6.adjustBrightnessSaturation. The fields are public and non-final, so any later write
 * affects every reader.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StrokeConfig {
    public static float shadowRadius;
    public static float strokeWidth;

    static {
        AppMethodBeat.i(44679);
        strokeWidth = 1.6f;
        shadowRadius = 4.0f;
        ColorUtils6.adjustBrightnessSaturation(-14430465, strokeWidth, shadowRadius);
        ColorUtils6.adjustBrightnessSaturation(-14448129, strokeWidth, shadowRadius);
        ColorUtils6.adjustBrightnessSaturation(-5867009, strokeWidth, shadowRadius);
        ColorUtils6.adjustBrightnessSaturation(-235903, strokeWidth, shadowRadius);
        ColorUtils6.adjustBrightnessSaturation(-98731, strokeWidth, shadowRadius);
        AppMethodBeat.o(44679);
    }
}
