/*
 * Static display helpers that read the context's DisplayMetrics to convert dp to pixels and to
 * report the screen height.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DisplayUtils4 {
    public static int dpToPx(Context context, float f) {
        AppMethodBeat.i(89498);
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        int i = (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(89498);
        return i;
    }

    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(89506);
        int i = context.getResources().getDisplayMetrics().heightPixels;
        AppMethodBeat.o(89506);
        return i;
    }
}
