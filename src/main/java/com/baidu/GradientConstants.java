/*
 * Computes five colors once, when the class initializes, by passing fixed color literals through
 * ColorUtils6.adjustBrightnessSaturation with the shared factors 1.6f and 4.0f. The results are
 * exposed as public static fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GradientConstants {
    public static float alphaRatio;
    public static float strokeWidth;

    public static int gradientStartColor;
    public static int gradientEndColor;
    public static int gradientMidColor;
    public static int gradientAccentColor;
    public static int gradientShadowColor;

    static {
        AppMethodBeat.i(61375);
        // Both factors are assigned before the color calls below, which read them; if they were
        // assigned later, those calls would see 0.0f. The colors are computed only once, so
        // reassigning these non-final fields afterward leaves all five colors unchanged.
        alphaRatio = 1.6f;
        strokeWidth = 4.0f;
        gradientStartColor = ColorUtils6.adjustBrightnessSaturation(0xFFFF7474, alphaRatio, strokeWidth);
        gradientEndColor = ColorUtils6.adjustBrightnessSaturation(0xFFFFBD87, alphaRatio, strokeWidth);
        gradientMidColor = ColorUtils6.adjustBrightnessSaturation(0xFF7FD4FC, alphaRatio, strokeWidth);
        gradientAccentColor = ColorUtils6.adjustBrightnessSaturation(0xFF5B82FF, alphaRatio, strokeWidth);
        gradientShadowColor = ColorUtils6.adjustBrightnessSaturation(0xFFBC99FF, alphaRatio, strokeWidth);
        AppMethodBeat.o(61375);
    }
}
