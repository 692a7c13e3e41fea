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

import java.util.Locale;

/** Device checks tied to the phone's ROM. */
public final class DarkModeChecker {

    private DarkModeChecker() {
    }

    /**
     * Tells the ROM family from the manufacturer name; an unknown manufacturer is recognised by
     * the ROM's own system properties, the first one found winning. Never returns null: what
     * matches nothing is Rom.Other.
     */
    public static Rom detectRom() {
        Rom rom = fromName(Build.MANUFACTURER);
        if (rom != null) {
            return rom;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.magic"))) {
            return Rom.Honor;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            return Rom.Huawei;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return Rom.Xiaomi;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            return Rom.Vivo;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            return Rom.Oppo;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.gn.gnromvernumber"))) {
            return Rom.Jinli;
        }
        String display = Build.DISPLAY;
        if (display != null && display.toUpperCase(Locale.US).contains("FLYME")) {
            return Rom.Meizu;
        }
        return Rom.Other;
    }

    /** Maps a manufacturer name to its ROM family, or null when the name is unknown. */
    private static Rom fromName(String name) {
        if (name == null) {
            return null;
        }
        switch (name.toLowerCase(Locale.US)) {
            case "vivo":
                return Rom.Vivo;
            case "gionee":
                return Rom.Jinli;
            case "honor":
                return Rom.Honor;
            case "huawei":
                return Rom.Huawei;
            case "meizu":
                return Rom.Meizu;
            case "oneplus":
            case "yijia":
                return Rom.Yijia;
            case "oppo":
                return Rom.Oppo;
            case "samsung":
                return Rom.Samsung;
            case "xiaomi":
                return Rom.Xiaomi;
            default:
                return null;
        }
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
        return Build.VERSION.SDK_INT >= 29;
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
