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
    /** The display density (px per dp) of the device's display. */
    private static float density() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to px, rounded to the nearest pixel (also for negative values). */
    public static int dpToPx(float dp) {
        return Math.round(dp * density());
    }

    /** Same as {@link #dpToPx(float)}. */
    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /** px to dp, rounded to a whole dp. */
    public static int pxToDp(float px) {
        return Math.round(px / density());
    }

    /** px to dp, unrounded. */
    public static float px2dp(float px) {
        return px / density();
    }

    /**
     * A length in px as it is stored in the preferences: in dp, so that stored positions and sizes
     * keep their place when the display density changes. {@link #decode(int)} reads it back.
     */
    public static int encode(int px) {
        return pxToDp(px);
    }

    /** A length stored by {@link #encode(int)}, back in px. */
    public static int decode(int stored) {
        return dpToPx(stored);
    }

    /** Same as {@link #encode(int)}, for a length that is not a whole number of px. */
    public static int toStoredValue(float px) {
        return pxToDp(px);
    }

    /** Same as {@link #decode(int)}, for a stored value that has been scaled. */
    public static int fromStoredValue(float stored) {
        return dpToPx(stored);
    }

    /** The width of the display in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
