package com.baidu;

import android.content.Context;
import android.content.res.Configuration;

/** Theme lookups of the widgets: system (vivo) theme resources and whether a theme applies. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The id of a named resource in a package, or 0 when it has none. */
    public static int getIdentifier(Context context, String name, String type, String pkg) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, pkg);
    }

    /** Whether the system theme's resources can be used: the vivo framework package is present. */
    public static boolean isThemeSupported(Context context) {
        return getIdentifier(context, "vigour_preference_unround_light", "drawable", "vivo") != 0;
    }

    /**
     * The system theme's resource {@code name} when themes are supported (and {@code useTheme}
     * holds) and it exists, else {@code defaultId}.
     */
    public static int getThemeResId(Context context, int defaultId, boolean useTheme, String name, String type, String pkg) {
        if (useTheme && isThemeSupported(context)) {
            int id = getIdentifier(context, name, type, pkg);
            if (id != 0) {
                return id;
            }
        }
        return defaultId;
    }

    /** Whether the context runs in night mode. */
    public static boolean isNightMode(Context context) {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
