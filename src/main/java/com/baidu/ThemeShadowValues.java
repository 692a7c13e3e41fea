/*
 * Computes four shadow colours once, in the static initializer, by passing four fixed int colours
 * through ColorUtils6.adjustBrightnessSaturation with 1.6 and 4.0 as the two factors.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ThemeShadowValues {
    public static float shadowOffset;
    public static float shadowRadius;
    public static int shadowColorPrimary;
    public static int shadowColorSecondary;
    public static int shadowColorTertiary;
    public static int shadowColorQuaternary;

    static {
        AppMethodBeat.i(57809);
        // Both floats are set before the four calls that read them; the fields stay public and
        // mutable, and a later write does not recompute the colours.
        shadowOffset = 1.6f;
        shadowRadius = 4.0f;
        shadowColorPrimary = ColorUtils6.adjustBrightnessSaturation(-14430465, shadowOffset, shadowRadius);
        shadowColorSecondary = ColorUtils6.adjustBrightnessSaturation(-14448129, shadowOffset, shadowRadius);
        shadowColorTertiary = ColorUtils6.adjustBrightnessSaturation(-5867009, shadowOffset, shadowRadius);
        shadowColorQuaternary = ColorUtils6.adjustBrightnessSaturation(-234876, shadowOffset, shadowRadius);
        AppMethodBeat.o(57809);
    }
}
