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
        /** The ROM 14 day colours apply; by default nothing changes. */
        default void setSystemColorByDayModeRom14(int[] systemColor) {
        }

        /** The ROM 14 night colours apply; by default nothing changes. */
        default void setSystemColorNightModeRom14(int[] systemColor) {
        }

        /** The single ROM 13 (and older) system colour applies; by default nothing changes. */
        default void setSystemColorRom13AndLess(float version) {
        }

        void setViewDefaultColor();

        /** The theme's own dynamic colours (day); none here, so by default nothing changes. */
        default void setMyDynamicColor() {
        }

        /** The theme's own dynamic colours (night); none here, so by default nothing changes. */
        default void setMyDynamicColorNightMode() {
        }
    }

    /**
     * Whether the kit maps the system's theme colours onto its views; there are none here to map,
     * so the choice is only kept.
     */
    public static void a(boolean followSystemColor) {
        followSystemColorMapping = followSystemColor;
    }

    private static boolean followSystemColorMapping;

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

    /** Whether the context is in night (dark) mode. */
    public static boolean isNightMode(Context context) {
        return context != null
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    // Colour groups of the system palette (first argument of a(Context, int, int)).
    public static final int w = 1;
    public static final int x = 2;
    public static final int y = 3;

    // Shades of a group (second argument of a(Context, int, int)); small numbers, never resource ids.
    public static final int A = 1;
    public static final int B = 2;
    public static final int C = 3;
    public static final int D = 4;
    public static final int E = 5;
    public static final int F = 6;
    public static final int G = 7;
    public static final int H = 8;
    public static final int I = 9;
    public static final int J = 10;
    public static final int K = 11;

    /** Keys of the theme's dynamic colour (getDynamicColor). */
    public static final String DYNAMIC_COLOR_KEY = "dynamic_color";
    public static final int DYNAMIC_COLOR_DAY = 0;
    public static final int DYNAMIC_COLOR_NIGHT = 1;

    /** Where getSystemColor looks: the palette group and shade of the accent. */
    public static final int SYSTEM_COLOR_TYPE = w;
    public static final int SYSTEM_COLOR_INDEX = C;

    /**
     * A shade of a system palette group. No system palette here: a shade argument that is a colour
     * resource id gives that colour, any other the theme's accent ({@link #a(Context)}).
     */
    public static int a(Context context, int group, int shadeOrColorRes) {
        if (context != null && (shadeOrColorRes >>> 24) != 0) {
            try {
                return context.getResources().getColor(shadeOrColorRes, context.getTheme());
            } catch (RuntimeException ignored) {
                // not a colour resource
            }
        }
        return a(context);
    }

    /** Whether the context shows the night (dark) mode. */
    public static boolean c(Context context) {
        return isNightMode(context);
    }

    /** Whether views follow the system's corner radius; false, there is none here. */
    public static boolean e() {
        return false;
    }

    /** A system colour made fit for a view's background; the colour itself here. */
    public static int g(int color) {
        return color;
    }

    /** The system's corner radius for dialogs (px), or -1 when it sets none; none here. */
    public static int h() {
        return -1;
    }

    /** The system's corner (fillet) level; 0, the default corners, here. */
    public static int i() {
        return 0;
    }

    /** Whether views take the system colour (theme colour mode on); false, there is none here. */
    public static boolean n() {
        return isFollowColor();
    }

    /** Whether views follow the system colour; false, there is none here. */
    public static boolean isFollowColor() {
        return false;
    }

    /** Whether the system colour is on; never here. */
    public static boolean isSystemColorEnabled(Context context) {
        return false;
    }

    /** A system palette colour; {@link #NO_COLOR} here. */
    public static int getSystemColor(Context context, int group, int shade) {
        return NO_COLOR;
    }

    /** Whether a theme colour is on; never here. */
    public static boolean isThemeColorEnabled() {
        return false;
    }

    /** The theme colour; {@link #NO_COLOR} here. */
    public static int getThemeColor() {
        return NO_COLOR;
    }

    /** The main (accent) colour of the context's theme. */
    public static int getThemeMainColor(Context context) {
        return a(context);
    }

    /** The ROM 13 system colour; {@link #NO_COLOR} here. */
    public static int getRom13SystemColor() {
        return NO_COLOR;
    }

    /** The theme's dynamic colour for day or night; the accent here. */
    public static int getDynamicColor(Context context, String key, int dayOrNight) {
        return a(context);
    }

    /** Hands the view's callback the system colours; as there are none, it keeps its defaults. */
    public static void setSystemColor(Context context, android.view.View view, ISystemColorRom14 callback) {
        if (callback != null) {
            callback.setViewDefaultColor();
        }
    }

    public static final int z = 12;

    /** A themed colour named by key (e.g. "torviria.checkbox.frame_color"); the default here. */
    public static int b(Context context, String key, int defaultColor) {
        return defaultColor;
    }

    /** A corner radius that follows the system's fillet level when asked; the radius itself here. */
    public static int a(Context context, int radius, boolean followFillet) {
        return radius;
    }
}
