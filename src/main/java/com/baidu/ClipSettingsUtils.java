package com.baidu;

import android.view.Window;

/**
 * Window helpers of the settings screens.
 */
public final class ClipSettingsUtils {
    private ClipSettingsUtils() {
    }

    /**
     * Paints the window's navigation bar in the given colour, so the bar matches the page.
     */
    public static void applyWindowColor(Window window, int color) {
        if (window != null) {
            window.setNavigationBarColor(color);
        }
    }
}
