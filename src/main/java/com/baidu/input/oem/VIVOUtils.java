package com.baidu.input.oem;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.baidu.DeviceRomInfo;

import java.lang.reflect.Method;

/**
 * Adaptations for vivo phones, pads and foldables: which kind of vivo device this is, the
 * system settings that vivo's ROM shares with the keyboard, and small view tweaks (alpha, the
 * ROM's paint vibrancy effect). {@link #init} must run once with the application before the
 * calls that need a context.
 */
public final class VIVOUtils {
    private static final String TAG = "VIVOUtils";

    /** Smallest screen width (dp) from which a screen counts as large (pad or unfolded). */
    private static final int LARGE_SCREEN_MIN_DP = 600;

    /** True when the ROM shows the text being typed inline in the editor. */
    public static boolean isInlineInputEnabled;
    /** Error code of the last skin css load that failed (0 when none). */
    public static int cssErrorCode;
    /** True while the device is in a restricted mode that locks some settings. */
    public static boolean isRestrictedMode;
    /** True while the app runs in multi-window mode. */
    public static boolean isMultiWindow;

    private static Context appContext;

    private VIVOUtils() {
    }

    /** Keeps the application context for the calls that read or write system state. */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    // ---- which device ----

    /** True on a vivo ROM (from the ROM detection, else from the build's maker and brand). */
    public static boolean isVivo() {
        if (DeviceRomInfo.isVivo()) {
            return true;
        }
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isVivoRom() {
        return isVivo();
    }

    public static boolean isVivoDevice() {
        return isVivo();
    }

    public static boolean isVivoOem() {
        return isVivo();
    }

    /**
     * True on a foldable: the device declares a hinge angle sensor (Android 11 and later), which
     * only folding devices have.
     */
    public static boolean isFoldable() {
        if (appContext == null || Build.VERSION.SDK_INT < 30) {
            return false;
        }
        PackageManager pm = appContext.getPackageManager();
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    public static boolean isFoldDevice() {
        return isFoldable();
    }

    public static boolean isFoldScreen() {
        return isFoldable();
    }

    public static boolean isFoldableDevice() {
        return isFoldable();
    }

    public static boolean isVivoFold() {
        return isVivo() && isFoldable();
    }

    /** True while a foldable is open, so that its screen is large. */
    public static boolean isFoldExpanded() {
        return isFoldable() && isLargeScreen();
    }

    private static Configuration configuration() {
        Resources resources = appContext != null ? appContext.getResources() : Resources.getSystem();
        return resources.getConfiguration();
    }

    /** True when the current screen is at least 600dp in its smallest width. */
    public static boolean isLargeScreen() {
        return configuration().smallestScreenWidthDp >= LARGE_SCREEN_MIN_DP;
    }

    public static boolean isLargeScreenDevice() {
        return isLargeScreen();
    }

    /** A pad: a large screen that does not fold. */
    public static boolean isPad() {
        return isLargeScreen() && !isFoldable();
    }

    public static boolean isPadDevice() {
        return isPad();
    }

    public static boolean isVivoPad() {
        return isVivo() && isPad();
    }

    /** True when the system runs in night (dark) mode. */
    public static boolean isNightMode() {
        return (configuration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The user's system font scale (1.0 is normal size). */
    public static float getFontScale() {
        return configuration().fontScale;
    }

    // ---- system settings ----

    /**
     * Writes an int to the system settings shared with vivo's ROM (single-hand mode, key sound and
     * the like). Needs the system's write-settings permission; a refusal is logged, not thrown.
     */
    public static void putSystemInt(String name, int value) {
        if (appContext == null || name == null) {
            return;
        }
        try {
            Settings.System.putInt(appContext.getContentResolver(), name, value);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "putSystemInt " + name + " refused: " + e.getMessage());
        }
    }

    // ---- views and paints ----

    /** Makes the view fully opaque again. */
    public static void resetAlpha(View view) {
        if (view != null) {
            view.setAlpha(1.0f);
        }
    }

    /**
     * Calls a public method by name on the target (for ROM-only methods such as a paint's
     * setVibrancyEffect). The method is found by name and argument count. A missing or failing
     * method is thrown as an unchecked exception.
     */
    public static Object callMethod(Object target, String methodName, Object[] args) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        int count = args == null ? 0 : args.length;
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("call " + methodName + " failed", e);
                }
            }
        }
        throw new UnsupportedOperationException(target.getClass().getName() + " has no " + methodName + "/" + count);
    }

    /** Turns the ROM's vibrancy effect off on the paint, where the ROM has it. */
    public static void clearVibrancy(Paint paint) {
        if (paint == null) {
            return;
        }
        try {
            callMethod(paint, "setVibrancyEffect", new Object[]{false});
        } catch (RuntimeException e) {
            // Not a vivo ROM: plain paints have no vibrancy to clear.
        }
    }
}
