package com.baidu;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * The responsive state of a screen or window, as {@link ResponsiveCalculator} derives it: the
 * display, its rotation and orientation, how much of the display the window takes, the window's
 * size, the responsive state of the window and the device mode (phone, foldable, pad). Toolbars
 * and popups pick their sizes from it.
 */
public class ScreenConfig {
    /** Device modes. */
    public static final int DEVICE_PHONE = 1;
    public static final int DEVICE_PAD = 2;

    public Display display;
    /** Share of the display that the window takes, in percent. */
    public int windowPercent;
    /** Rotation of the window (Surface.ROTATION_*). */
    public int rotation;
    public int ratio;
    /** Orientation derived from the rotation (Configuration.ORIENTATION_*). */
    public int orientation;
    /** Window width and height in px. */
    public int windowWidth;
    public int windowHeight;
    /** Responsive state of the window (normal, split, freeform, ...). */
    public int window;
    /** Device mode ({@link #DEVICE_PHONE}, {@link #DEVICE_PAD}, ...). */
    public int device;
    /** The device mode as a type name, e.g. "phone". */
    public String deviceType = "phone";
    public float density = 1f;

    public void setDisplay(Display display) {
        this.display = display;
    }

    public void setPlaceholder(int windowPercent) {
        this.windowPercent = windowPercent;
    }

    public void setRatio(int rotation) {
        this.ratio = rotation;
        this.rotation = rotation;
    }

    public void setFlags(int orientation) {
        this.orientation = orientation;
    }

    public void setScale(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public void setDevice(int device) {
        this.device = device;
        this.deviceType = device == DEVICE_PAD ? "tablet" : "phone";
    }

    public int getDevice() {
        return device;
    }

    public int getWindow() {
        return window;
    }

    /** Takes the window width and the density of the context. */
    public void configure(Context context, int windowWidth) {
        this.windowWidth = windowWidth;
        if (context != null) {
            this.density = context.getResources().getDisplayMetrics().density;
        }
    }

    /** px for a dp value on the context's display. */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * metrics.density;
    }

    /** Height of the app's display in px. */
    public static int getScreenHeight() {
        Context context = AppConfig3.getApplication();
        return context == null ? AppConfig3.screenHeight : context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public String toString() {
        return "ScreenConfig{device=" + device + ", window=" + window + ", rotation=" + rotation
                + ", orientation=" + orientation + ", size=" + windowWidth + "x" + windowHeight
                + ", percent=" + windowPercent + "}";
    }

    // ---- metrics of the emoji and emoticon panels, in px at the app's density ----

    /** Text size of the panels' list headers: 13 dp. */
    private static int textSize;
    /** Height of the panel's bottom tab bar: 40 dp. */
    private static int tabBarHeight;
    /** Height of one tab in the tab bar: 32 dp. */
    private static int tabHeight;
    /** Width of the shop button at the end of the tab bar: 48 dp. */
    private static int storeButtonWidth;
    /** Size of the shop icon inside the shop button: 24 dp. */
    private static int storeIconSize;
    /** Padding at the left and right of the panels' lists: 12 dp. */
    private static int listSidePadding;
    /** Height of a divider line: 0.5 dp, at least 1 px. */
    private static int dividerHeight;
    /** Padding at the left and right of the doutu grid: 8 dp. */
    private static int doutuHorizontalPadding;

    /** Works out the panels' metrics again, e.g. after the density or the window changed. */
    public static void refreshMetrics() {
        textSize = AppConfig3.dpToPx(13.0f);
        tabBarHeight = AppConfig3.dpToPx(40.0f);
        tabHeight = AppConfig3.dpToPx(32.0f);
        storeButtonWidth = AppConfig3.dpToPx(48.0f);
        storeIconSize = AppConfig3.dpToPx(24.0f);
        listSidePadding = AppConfig3.dpToPx(12.0f);
        dividerHeight = Math.max(1, AppConfig3.dpToPx(0.5f));
        doutuHorizontalPadding = AppConfig3.dpToPx(8.0f);
    }

    private static void ensureMetrics() {
        if (tabBarHeight == 0) {
            refreshMetrics();
        }
    }

    public static int getTextSize() {
        ensureMetrics();
        return textSize;
    }

    public static int getTabBarHeight() {
        ensureMetrics();
        return tabBarHeight;
    }

    public static int getTabHeight() {
        ensureMetrics();
        return tabHeight;
    }

    public static int getStoreButtonWidth() {
        ensureMetrics();
        return storeButtonWidth;
    }

    public static int getStoreIconSize() {
        ensureMetrics();
        return storeIconSize;
    }

    public static int getListSidePadding() {
        ensureMetrics();
        return listSidePadding;
    }

    public static int getDividerHeight() {
        ensureMetrics();
        return dividerHeight;
    }

    public static int getDoutuHorizontalPadding() {
        ensureMetrics();
        return doutuHorizontalPadding;
    }

    /** Columns of the doutu grid: 4 on a wide window (pad or landscape), else 3. */
    public static int getDoutuSpanCount() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return 3;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels > metrics.heightPixels || metrics.widthPixels / metrics.density >= 600 ? 4 : 3;
    }

    /** Columns of the emotion search grid: those of the doutu grid. */
    public static int getColumnCount() {
        return getDoutuSpanCount();
    }

    /** Padding at each side of the emotion search grid: that of the doutu grid. */
    public static int getPanelPadding() {
        return getDoutuHorizontalPadding();
    }

    /** Corner radius of an emotion search cell, in px: 4 dp. */
    public static float getCornerRadius() {
        return AppConfig3.dpToPx(4.0f);
    }

    /** Height of an emotion search cell to its width: square cells. */
    public static float getItemHeightRatio() {
        return 1.0f;
    }

    /** Height of the input panel in px ({@link ImeGlobal#keyboardHeight}), the emoji panels' height. */
    public static int getPanelHeight() {
        return ImeGlobal.keyboardHeight;
    }
}
