/*
 * Keeps one process-wide, mutable set of theme colours in a static field, created at class load.
 * It also decides whether a custom background applies.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public class ThemeHolder {
    public static ThemeColors theme;

    public static class ThemeColors {
        public int accentColor;
        public int backgroundColor;
        public int dividerColor;
        public int iconColor;
        public int statusColor;
        public int textColor;
        /** Colour of selected or highlighted text over a custom background. */
        public int highlightColor;
        /** The theme's primary colour, used to tint bitmaps and lines. */
        public int primaryColor;
    }

    static {
        AppMethodBeat.i(109868);
        theme = new ThemeColors();
        AppMethodBeat.o(109868);
    }

    public static ThemeColors getTheme() {
        return theme;
    }

    /**
     * True only when VIVOUtils.isVivo() holds and backgroundColor is not -16777216 (0xFF000000,
     * opaque black). Fields start at 0, so an unset colour also counts as custom.
     */
    public static boolean hasCustomBackground() {
        AppMethodBeat.i(109867);
        if (!VIVOUtils.isVivo() || theme.backgroundColor == -16777216) {
            AppMethodBeat.o(109867);
            return false;
        }
        AppMethodBeat.o(109867);
        return true;
    }
}
