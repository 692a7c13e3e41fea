/*
 * Stand-in for the phone maker's UI kit theme-colour helper com.torviria.core.utils.VThemeIconUtils
 * (the maker's widget library and the system colour service it reads cannot be had). Only the
 * members that the project calls are declared. No system colour is ever available here, so views
 * keep their own default colours.
 */
package com.torviria.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

/**
 * Hands a view the system's theme colours through {@link ISystemColorRom14}, or tells it to keep
 * its default colour when there are none.
 */
public class VThemeIconUtils {

    /** Colour used when the theme names no accent colour: a plain blue. */
    public static final int DEFAULT_THEME_COLOR = 0xFF456FFF;

    /** Returned by {@link #j()} when the system gives no colour. */
    public static final int NO_COLOR = -1;

    /**
     * Receives the colour set that fits the system: ROM 14 day or night colours, the single ROM 13
     * colour, or the order to keep the view's own default colour.
     */
    public interface ISystemColorRom14 {
        void setSystemColorByDayModeRom14(int[] systemColor);

        void setSystemColorNightModeRom14(int[] systemColor);

        void setSystemColorRom13AndLess(float version);

        void setViewDefaultColor();
    }

    /**
     * The kit's default theme colour: the context theme's accent colour, or
     * {@link #DEFAULT_THEME_COLOR} when the theme has none.
     */
    public static int a(Context context) {
        if (context != null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return DEFAULT_THEME_COLOR;
    }

    /**
     * Whether views follow the system colour by default; false, as there is no system colour here.
     */
    public static boolean d() {
        return false;
    }

    /**
     * Gives the callback the system colours for the current day/night mode when follow is set and
     * the system has colours; otherwise tells it to keep its default colour.
     */
    public static void a(Context context, boolean follow, ISystemColorRom14 callback) {
        if (callback == null) {
            return;
        }
        int[] systemColors = getSystemColors(context);
        if (!follow || systemColors == null) {
            callback.setViewDefaultColor();
            return;
        }
        if (isNightMode(context)) {
            callback.setSystemColorNightModeRom14(systemColors);
        } else {
            callback.setSystemColorByDayModeRom14(systemColors);
        }
    }

    /**
     * Whether a system colour set carries its own night colour at index 3.
     */
    public static boolean b(int[] systemColors) {
        return systemColors != null && systemColors.length > 3 && systemColors[3] != 0;
    }

    /**
     * The single system colour of ROM 13 and older, or {@link #NO_COLOR}: none here.
     */
    public static int j() {
        return NO_COLOR;
    }

    /**
     * The system's ROM 14 colour set; null, as the system colour service is not available.
     */
    private static int[] getSystemColors(Context context) {
        return null;
    }

    private static boolean isNightMode(Context context) {
        return context != null
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The theme colour that the system names by key (such as "torviria.button.text_color"), or
     * the given default; always the default here, as there is no system colour.
     */
    public static int b(Context context, String key, int defaultColor) {
        return defaultColor;
    }
}
