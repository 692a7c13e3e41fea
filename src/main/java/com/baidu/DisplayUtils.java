/*
 * Caches one DisplayMetrics for the app, built on the first initMetrics call and handed out by
 * getMetrics. initMetrics copies the context's resource metrics, which keep density and the other
 * fields, and then replaces width and height with the full display or window size, read in a way
 * that depends on the API level. Later calls return at once because the cache is set. dp2px uses
 * the cached density, or the system density before the cache exists.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class DisplayUtils {

    private static DisplayMetrics cachedMetrics;

    public static void initMetrics(Context context) {
        AppMethodBeat.i(106664);
        // Once set, the cache is never rebuilt here. Only setMetrics can replace it.
        if (getMetrics() != null) {
            AppMethodBeat.o(106664);
            return;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        onMetricsReady(metrics);

        // This local variable shadows the field. getMetrics keeps returning null until the copy is
        // stored at the end.
        DisplayMetrics cachedMetrics = new DisplayMetrics();
        cachedMetrics.setTo(metrics);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // From API 30 the current window bounds give the size. If the metrics or the bounds are
        // null, the copied resource values stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics wm = manager.getCurrentWindowMetrics();
            if (wm != null) {
                Rect r = wm.getBounds();
                if (r != null) {
                    cachedMetrics.widthPixels = (short) r.width();
                    cachedMetrics.heightPixels = (short) r.height();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // API 17 to 29 overwrite the copy with the real display metrics, which include areas
            // such as system bars.
            display.getRealMetrics(cachedMetrics);
        } else {
            // Older releases read the raw size by reflection. Any failure is ignored and leaves
            // the size copied from the resources.
            try {
                Method getRawHeightMethod = Display.class.getMethod("getRawHeight");
                Method getRawWidthMethod = Display.class.getMethod("getRawWidth");
                cachedMetrics.widthPixels = (int) getRawWidthMethod.invoke(display);
                cachedMetrics.heightPixels = (int) getRawHeightMethod.invoke(display);
            } catch (Exception ignored) {
            }
        }

        // This store is what makes later calls take the early return at the top.
        setMetrics(cachedMetrics);
        AppMethodBeat.o(106664);
    }

    private static void onMetricsReady(DisplayMetrics metrics) {
    }

    public static DisplayMetrics getMetrics() {
        return DisplayUtils.cachedMetrics;
    }

    public static void setMetrics(final DisplayMetrics cachedMetrics) {
        DisplayUtils.cachedMetrics = cachedMetrics;
    }

    /** dp to whole pixels with the density of the cached metrics, or the system's before they are read. */
    public static int dp2px(float dp) {
        DisplayMetrics metrics = cachedMetrics != null ? cachedMetrics
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics.density + 0.5f);
    }
}
