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
}
