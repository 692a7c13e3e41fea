/*
 * Works out the navigation bar height in pixels from the system setting navigation_gesture_on.
 * Mode 0 uses the platform navigation_bar_height dimension, and modes 1 and 2 use a scaled vivo
 * bottom bar size. Any other mode, including -1 for a null context or an unreadable setting,
 * returns 0. The Activity overloads only cast and delegate to the Context versions. The vivo size
 * is computed once and kept in a static field for later callers. Every return path closes its
 * AppMethodBeat.i with an AppMethodBeat.o that uses the same id.
 */
package com.baidu;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NavigationBarUtils {

    /**
     * Stays null until the first getVivoBottomBarSize call, then holds either 0 or the property
     * value, so the reflective feature check runs only once.
     */
    public static Integer cachedVivoBottomBarSize;

    public static int getNavigationBarHeight(final Activity activity) {
        AppMethodBeat.i(15194);

        final int result = getNavigationBarHeight((Context) activity);
        AppMethodBeat.o(15194);
        return result;
    }

    public static boolean isButtonNavigation(final Activity activity) {
        AppMethodBeat.i(15198);

        final boolean result = isButtonNavigation((Context) activity);
        AppMethodBeat.o(15198);
        return result;
    }

    public static boolean isButtonNavigation(final Context context) {
        AppMethodBeat.i(15228);

        // Only mode 0 counts as button navigation; a null context yields -1 and so false.
        boolean result = getGestureMode(context) == 0;
        AppMethodBeat.o(15228);
        return result;
    }

    public static int getVivoBottomBarSize() {
        AppMethodBeat.i(15658);

        // A cached value, 0 included, is returned without repeating the reflection or the property
        // read.
        if (cachedVivoBottomBarSize != null) {
            int result = cachedVivoBottomBarSize;
            AppMethodBeat.o(15658);
            return result;
        }

        // Asks android.util.FtFeature.isFeatureSupport by reflection whether the immersive v2
        // feature exists; the result goes through StringUtils8 with false as the default.
        final Object value = ReflectionUtils.invokeStaticMethod("android.util.FtFeature",
                "isFeatureSupport",         new Class[]{String.class}, new Object[]{"vivo.software.immersive.v2"});
        // With the feature, reads the portrait size property with a default of 18; without it,
        // stores 0. The unscaled value is cached, and callers scale it themselves.
        cachedVivoBottomBarSize = StringUtils8.toBooleanOrDefault(value, false)
                ? SystemPropertiesHelper.getInt("persist.vivo.bottom.bar.portrait.size", 18) : 0;

        int result = cachedVivoBottomBarSize;
        AppMethodBeat.o(15658);
        return result;
    }

    public static int getNavigationBarHeight(final Context context) {
        AppMethodBeat.i(15266);

        int result = 0;
        int gestureMode = getGestureMode(context);
        ResourceUtils.scaleFloat(context, 1.0F);

        // For example, mode 1 with no stored property scales 18 through ResourceUtils.scaleFloat,
        // mode 0 reads the system dimen, and mode -1 leaves result at 0.
        if (0 == gestureMode) {
            final int id = ResourceUtils.getResourceId(context, "navigation_bar_height", "dimen", "android");
            result = ResourceUtils.getDimensionPixelSize(context, id);
        } else if (1 == gestureMode) {
            result = ResourceUtils.scaleFloat(context, (float) getVivoBottomBarSize());
        } else if (2 == gestureMode) {
            result = ResourceUtils.scaleFloat(context, (float) getVivoBottomBarSize());
        }
        TorviRiaLog.logDebug("NavigationBarUtils", "getNavigationBarHeightV2: sb = " + new StringBuffer().append("gestureMode  = ").append(gestureMode).append(";"));
        AppMethodBeat.o(15266);
        return result;
    }

    public static int getGestureMode(Context context) {
        AppMethodBeat.i(15660);
        // A null context reports -1, which makes getNavigationBarHeight return 0 and
        // isButtonNavigation return false.
        if (context == null) {
            AppMethodBeat.o(15660);
            return -1;
        }

        int navBarIntMode;
        try {
            // This getInt overload takes no default and throws when the setting is absent, which
            // sends control to the reflective getIntForUser fallback with default -1 and user 0.
            navBarIntMode = Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on");
        } catch (Exception e) {
            // fall back to the per-user setting via reflection, -1 if unavailable
            final Object obj = ReflectionUtils.invokeStaticMethod(Settings.Secure.class.getName(), "getIntForUser",
                    new Class[]{ContentResolver.class, String.class, int.class, int.class},
                    new Object[]{context.getContentResolver(), "navigation_gesture_on", -1, 0});
            // A reflection result that cannot be converted falls back to -1, the same value as an
            // unknown mode.
            navBarIntMode = StringUtils8.toIntOrDefault(obj, -1);
        }
        final int result = navBarIntMode;

        AppMethodBeat.o(15660);
        return result;
    }
}
