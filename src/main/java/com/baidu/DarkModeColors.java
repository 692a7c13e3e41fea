package com.baidu;

/**
 * The colours that views draw with while the system dark theme is on
 * ({@link DarkModeChecker#isDarkMode()}).
 */
public final class DarkModeColors {

    private DarkModeColors() {
    }

    /**
     * The colour of frame lines (the float edit box's border) in dark mode. It is the theme blue of
     * the light look.
     */
    public static int getLineColor() {
        return VivoNightModeHelper.getThemeBlueColor(AppConfig3.getContext());
    }
}
