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
    /**
     * A tall screen (the long side at least twice the short one): the keyboard's panels are raised
     * the most, so the thumb reaches them.
     */
    public static boolean isLargeHeightMode() {
        android.util.DisplayMetrics metrics = AppConfig3.getApplication().getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && Math.max(metrics.widthPixels, metrics.heightPixels) >= 2 * shortSide;
    }

    /** The gesture bar lies below the keyboard: the panel keeps room above it. */
    public static boolean isMediumHeightMode() {
        return com.baidu.input.oem.VIVOUtils.needsBottomPadding();
    }

    /** The panel height can change in this window: not in multi-window. */
    public static boolean isAdjustSupported() {
        return !com.baidu.input.oem.VIVOUtils.isMultiWindow;
    }

    /** The keyboard is docked: the mini keyboard keeps the place it was moved to. */
    public static boolean isAdjustEnabled() {
        return !ImeGlobal.isMiniMapMode();
    }
}
