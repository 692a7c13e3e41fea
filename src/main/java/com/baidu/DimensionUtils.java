/*
 * Converts dp to pixels with the system display density, rounding to the nearest int: 10 dp at
 * density 2.75 gives 28.
 */
package com.baidu;

import kotlin.math.MathKt;

import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DimensionUtils {
    public static final int dpToPx(int dp) {
        AppMethodBeat.i(52521);
        int a = MathKt.roundToInt(((float) dp) * Resources.getSystem().getDisplayMetrics().density);
        AppMethodBeat.o(52521);
        return a;
    }
}
