package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DensityUtils {
    public static int dp2px(Context context, float f) {
        AppMethodBeat.i(83264);
        // Adding 0.5 rounds to nearest for non-negative input: 3dp at density 1.5 is 4.5, giving
        // 5px.
        int i = (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(83264);
        return i;
    }

    /** Same as {@link #dp2px(Context, float)}, with the density of the device's display. */
    public static int dp2px(float f) {
        return (int) ((f * android.content.res.Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }
}
