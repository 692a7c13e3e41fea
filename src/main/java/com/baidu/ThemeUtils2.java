package com.baidu;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Theme look-ups of the UI kit. A "global theme" is the phone maker's system theme, whose
 * resources live in the system package "vivo"; where that package has none of them, no global
 * theme applies and the kit's own resources are used.
 */
public final class ThemeUtils2 {

    private ThemeUtils2() {
    }

    /** The id of the resource name of type in package pkg, 0 when there is none. */
    public static int getIdentifier(Context context, String name, String type, String pkg) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, pkg);
    }

    /** A global theme is there: the system package has the theme's primary text colour. */
    public static boolean isApplyGlobalTheme(Context context) {
        return getIdentifier(context, "vigour_text_color_primary_light", "color", "vivo") != 0;
    }

    /** The id of name in the global theme, 0 when no global theme applies or it lacks name. */
    public static int getGlobalIdentifier(Context context, String name, String type, String pkg) {
        if (!isApplyGlobalTheme(context)) {
            return 0;
        }
        return getIdentifier(context, name, type, pkg);
    }

    /**
     * The global theme's resource name of type in package pkg when useGlobal is set and the theme
     * has it; defaultId otherwise.
     */
    public static int getGlobalIdentifier(Context context, int defaultId, boolean useGlobal, String name,
            String type, String pkg) {
        if (useGlobal) {
            int id = getGlobalIdentifier(context, name, type, pkg);
            if (id != 0) {
                return id;
            }
        }
        return defaultId;
    }

    /** The global theme's colour name (in the "vivo" package), as above. */
    public static int getGlobalIdentifier(Context context, int defaultId, boolean useGlobal, String name) {
        return getGlobalIdentifier(context, defaultId, useGlobal, name, "color", "vivo");
    }

    /** The context's configuration is in night mode. */
    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Same as {@link #isNightMode(Context)}. */
    public static boolean isDarkMode(Context context) {
        return isNightMode(context);
    }
}
