/*
 * Decides, mostly through reflection on hidden platform members, whether the current window is in
 * a split or embedded layout. Reflected members are looked up lazily and cached in static fields
 * shared by all calls. The static initializer tries to obtain the window-extensions
 * SplitController singleton and its isActivityEmbedded method, and leaves them null on any
 * failure. isSplitLayout chooses a check by SDK level and ORs its result with isActivityEmbedded;
 * isLargeScreen and isFoldedState are separate screen-size tests.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class LayoutGridUtils {
    /**
     * Configuration.windowConfiguration, looked up on first use on API 33 and above.
     */
    public static Field sWindowConfigField = null;
    // Caches Activity.canBeBreak below API 33 and WindowConfiguration.isEmbedding from API 33 on
    public static Method sIsEmbeddingMethod = null;
    public static Method sWindowingModeMethod = null;
    public static Method sInSplitScreenMethod = null;
    public static Method sIsActivityEmbeddedMethod = null;
    public static Class sSplitControllerClass = null;
    public static Method sGetInstanceMethod = null;
    public static Object sSplitControllerInstance = null;
    /**
     * Switch read by isSplitLayout; no code in this class sets it to false.
     */
    public static boolean sEnabled = true;

    static {
        AppMethodBeat.i(12257);
        try {
            sSplitControllerClass = Class.forName("androidx.window.extensions.embedding.SplitController");
            sGetInstanceMethod = sSplitControllerClass.getDeclaredMethod("getInstance");
            // getInstance is static, so it is invoked with a null receiver.
            sSplitControllerInstance = sGetInstanceMethod.invoke(null);
            if (sSplitControllerInstance != null) {
                sIsActivityEmbeddedMethod = sSplitControllerInstance.getClass().getDeclaredMethod("isActivityEmbedded", Activity.class);
                // If getInstance returns null, this method stays unresolved and isActivityEmbedded
                // reports false on API 33 and above.
                sIsActivityEmbeddedMethod.setAccessible(true);
            }
        }
        catch (Throwable throwable) {
            TorviRiaLog.logDebugWithThrowable("VGridDelegateUtils", "get mActivityEmbedding error", throwable);
        }
        AppMethodBeat.o(12257);
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /**
     * Calls Activity.canBeBreak reflectively on the given context. It throws if the method is
     * absent, if the context is not an Activity, or if the call itself fails, so both callers wrap
     * it in a try.
     */
    public static boolean canActivityBreak(Context context) throws Exception {
        AppMethodBeat.i(12218);
        if (sIsEmbeddingMethod == null) {
            sIsEmbeddingMethod = Class.forName("android.app.Activity").getDeclaredMethod("canBeBreak", new Class[0]);
            sIsEmbeddingMethod.setAccessible(true);
        }
        boolean canBreak = (Boolean)sIsEmbeddingMethod.invoke(context, new Object[0]);
        AppMethodBeat.o(12218);
        return canBreak;
    }

    /**
     * Only applies on ROM version 16 and above. The scale is the display density divided by
     * densityDpi/160, with both divisions rounded half-up to two decimals. For example, density
     * 3.0 with densityDpi 400 gives 400/160 = 2.50 and 3.0/2.50 = 1.20.
     */
    public static boolean isLargeScreen(Context context) {
        AppMethodBeat.i(12235);
        if (VRomVersion.isAboveVersion16(context)) {
            int fontLevel = FontSizeLimitUtils.getFontLevel(context);
            double density = DeviceDensity.getDensityDpi();
            BigDecimal scale = BigDecimal.valueOf(context.getResources().getDisplayMetrics().density).divide(BigDecimal.valueOf(density).divide(BigDecimal.valueOf(160L), 2, RoundingMode.HALF_UP), 2, RoundingMode.HALF_UP);
            // Because && binds tighter than ||, there are three independent cases: a phone with
            // scale of at least 1.2 and font level 4 or more, any device at font level 5 or more,
            // or a foldable with scale of at least 1.1 and font level 4 or more.
            if (DeviceUtils.isPhone() && scale.compareTo(new BigDecimal("1.2")) >= 0 && fontLevel >= 4 || fontLevel >= 5 || DeviceUtils.isFoldable() && scale.compareTo(new BigDecimal("1.1")) >= 0 && fontLevel >= 4) {
                AppMethodBeat.o(12235);
                return true;
            }
            AppMethodBeat.o(12235);
            return false;
        }
        AppMethodBeat.o(12235);
        return false;
    }

    public static boolean isSplitLayout(Context context) {
        AppMethodBeat.i(12194);
        if (!LayoutGridUtils.isEnabled()) {
            TorviRiaLog.logDebug("VGridDelegateUtils", "getLayoutGridDelegate is false");
            AppMethodBeat.o(12194);
            return false;
        }
        // Returns false early when both device checks report a phone.
        if (DeviceUtils.isVivo() && DeviceUtils.isPhone()) {
            TorviRiaLog.logDebug("VGridDelegateUtils", "currentDeviceType is phone");
            AppMethodBeat.o(12194);
            return false;
        }
        boolean split;
        boolean fallback = false;
        try {
            // Below API 33 the answer comes from Activity.canBeBreak; from API 33 on it is read
            // from the resources' WindowConfiguration.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                split = LayoutGridUtils.canActivityBreak(context);
            } else {
                Class<?> configurationClass = Class.forName("android.content.res.Configuration");
                if (sWindowConfigField == null) {
                    sWindowConfigField = configurationClass.getField("windowConfiguration");
                }
                Object windowConfiguration = sWindowConfigField.get(context.getResources().getConfiguration());
                Class<?> windowConfigurationClass = windowConfiguration.getClass();
                if (sIsEmbeddingMethod == null) {
                    sIsEmbeddingMethod = windowConfigurationClass.getDeclaredMethod("isEmbedding", new Class[0]);
                    sIsEmbeddingMethod.setAccessible(true);
                }
                if (sWindowingModeMethod == null) {
                    sWindowingModeMethod = windowConfigurationClass.getDeclaredMethod("getWindowingMode", new Class[0]);
                    sWindowingModeMethod.setAccessible(true);
                }
                // On API 33, the window counts as split when it is embedding and its windowing
                // mode is neither 1 nor 6.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    split = (Boolean)sIsEmbeddingMethod.invoke(windowConfiguration, new Object[0])
                            && (Integer)sWindowingModeMethod.invoke(windowConfiguration, new Object[0]) != 1
                            && (Integer)sWindowingModeMethod.invoke(windowConfiguration, new Object[0]) != 6;
                } else {
                    // On API 34 and above, mode 6 is accepted only when inSplitScreenMode is
                    // false. If that method cannot be found, fallback takes the API 33 result.
                    // When the expression below then reaches the still-null cached method, the
                    // invoke throws and the outer catch returns fallback.
                    try {
                        if (sInSplitScreenMethod == null) {
                            sInSplitScreenMethod = windowConfigurationClass.getDeclaredMethod("inSplitScreenMode", new Class[0]);
                            sInSplitScreenMethod.setAccessible(true);
                        }
                    }
                    catch (Exception exception) {
                        TorviRiaLog.logDebug("VGridDelegateUtils", "inSplitScreenMode error: " + exception);
                        fallback = (Boolean)sIsEmbeddingMethod.invoke(windowConfiguration, new Object[0])
                                && (Integer)sWindowingModeMethod.invoke(windowConfiguration, new Object[0]) != 1
                                && (Integer)sWindowingModeMethod.invoke(windowConfiguration, new Object[0]) != 6;
                    }
                    split = (Boolean)sIsEmbeddingMethod.invoke(windowConfiguration, new Object[0])
                            && (Integer)sWindowingModeMethod.invoke(windowConfiguration, new Object[0]) != 1
                            && (!(Boolean)sInSplitScreenMethod.invoke(windowConfiguration, new Object[0])
                            || (Integer)sWindowingModeMethod.invoke(windowConfiguration, new Object[0]) != 6);
                }
            }
        }
        catch (Exception exception) {
            TorviRiaLog.logDebug("VGridDelegateUtils", "isSplitLayout error: " + exception);
            // Any reflective failure reports fallback, which stays false except on the API 34 path
            // above.
            split = fallback;
        }
        // Embedding through the split controller is checked even when the reflective check failed.
        boolean result = split || LayoutGridUtils.isActivityEmbedded(context);
        AppMethodBeat.o(12194);
        return result;
    }

    /**
     * On API 33 and above, asks the SplitController cached at class load, and returns false if it
     * was not obtained. Below API 33 it reuses canActivityBreak. Errors are logged and treated as
     * false.
     */
    public static boolean isActivityEmbedded(Context context) {
        AppMethodBeat.i(12207);
        boolean embedded = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (sSplitControllerInstance != null) {
                    embedded = (Boolean)sIsActivityEmbeddedMethod.invoke(sSplitControllerInstance, context);
                }
            } else {
                embedded = LayoutGridUtils.canActivityBreak(context);
            }
        }
        catch (Exception exception) {
            TorviRiaLog.logDebug("VGridDelegateUtils", "activityEmbeddingControllerError: " + exception);
        }
        TorviRiaLog.logDebug("VGridDelegateUtils", "activityEmbeddingController isSplit=" + embedded);
        AppMethodBeat.o(12207);
        return embedded;
    }

    /** Whether a foldable phone is folded: it shows its narrow outer screen (under 600dp wide). */
    public static boolean isFoldedState(Context context) {
        return DeviceUtils.isFoldable()
                && context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
