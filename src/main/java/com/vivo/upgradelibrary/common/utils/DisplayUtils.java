package com.vivo.upgradelibrary.common.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Draws the upgrade dialog at the screen's own density, whatever display size the user chose, for
 * hosts that do not support display sizes.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static void applyDisplayAdjust(Activity activity) {
        Resources resources = activity.getResources();
        int stable = DisplayMetrics.DENSITY_DEVICE_STABLE;
        Configuration configuration = resources.getConfiguration();
        if (stable <= 0 || configuration.densityDpi == stable) {
            return;
        }
        configuration.densityDpi = stable;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.densityDpi = stable;
        metrics.density = stable / (float) DisplayMetrics.DENSITY_DEFAULT;
        metrics.scaledDensity = metrics.density * configuration.fontScale;
        resources.updateConfiguration(configuration, metrics);
    }
}
