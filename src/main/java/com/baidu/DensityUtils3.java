package com.baidu;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen density of the system resources, for code that holds no
 * Context.
 */
public final class DensityUtils3 {

    private DensityUtils3() {
    }

    /**
     * Pixels for the given dp on the current screen, rounded to the nearest whole pixel.
     */
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The dp for the given pixels on the current screen, rounded to the nearest whole dp.
     */
    public static int pxToDp(float px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Same as dpToPx.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * Pixels for the given dp with the density of the given context's resources, rounded to the
     * nearest whole pixel.
     */
    public static int dpToPx(android.content.Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
