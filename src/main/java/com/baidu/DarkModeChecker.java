package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemProperties;
import android.view.Display;
import android.view.WindowManager;
import android.text.TextUtils;

import com.baidu.input.oem.common.Rom;


/** Device checks tied to the phone's ROM. */
public final class DarkModeChecker {

    private DarkModeChecker() {
    }

    /**
     * The ROM family that RomAdapter recognises (by the manufacturer, else by the ROM's own
     * system properties). Never returns null: what matches nothing is Rom.Other.
     */
    public static Rom detectRom() {
        RomAdapter.detect();
        return RomAdapter.getRom();
    }

    /** Whether the system night (dark) theme is on, read from the system configuration. */
    public static boolean isDarkMode() {
        return isNightConfiguration(Resources.getSystem().getConfiguration());
    }

    /** Whether the context's configuration is in night (dark) mode; false for a null context. */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        return isNightConfiguration(context.getResources().getConfiguration());
    }

    private static boolean isNightConfiguration(Configuration configuration) {
        return configuration != null
                && (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the system has a dark theme setting of its own (Android 10 and later). */
    public static boolean isDarkModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * The maker's product model code (vivo's ro.vivo.product.model, such as "PD2307"), or
     * Build.MODEL when the ROM does not give one.
     */
    public static String getModel() {
        String model = getSystemProperty("ro.vivo.product.model");
        return TextUtils.isEmpty(model) ? Build.MODEL : model;
    }

    /**
     * Compares a window size with the real size of the context's display: 1 when the window
     * covers the whole display (in either orientation), 0 when it is smaller, -1 when the display
     * cannot be read. When realSizeOut is given, it receives the real display size.
     */
    public static int checkScreen(Context context, int windowWidth, int windowHeight, Point realSizeOut) {
        if (context == null) {
            return -1;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return -1;
            }
            Display display = windowManager.getDefaultDisplay();
            Point real = new Point();
            display.getRealSize(real);
            if (realSizeOut != null) {
                realSizeOut.set(real.x, real.y);
            }
            boolean full = (windowWidth == real.x && windowHeight == real.y)
                    || (windowWidth == real.y && windowHeight == real.x);
            return full ? 1 : 0;
        } catch (Throwable e) {
            return -1;
        }
    }

    /** Reads a system property, giving null when it cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            return SystemProperties.get(key);
        } catch (Throwable e) {
            return null;
        }
    }
}
