package com.baidu;

import android.content.Context;

/** Theme resources of the system (vivo's framework package) that the widgets take in dark mode. */
public final class ThemeResUtils {

    private ThemeResUtils() {
    }

    /** The id of the resource named {@code name} of {@code type} in {@code pkg}; 0 if there is none. */
    public static int getIdentifier(Context context, String name, String type, String pkg) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, pkg);
    }

    /** Whether the context shows the dark mode. */
    public static boolean isDarkMode(Context context) {
        return NightModeUtils2.isNightMode(context);
    }

    /**
     * The resource to use: in dark mode the system's resource named {@code name} (which follows the
     * dark theme) when it exists; else the widget's own {@code resId}.
     */
    public static int getSystemResId(Context context, int resId, boolean darkMode, String name, String type, String pkg) {
        if (!darkMode) {
            return resId;
        }
        int id = getIdentifier(context, name, type, pkg);
        return id != 0 ? id : resId;
    }
}
