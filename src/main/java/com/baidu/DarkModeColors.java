package com.baidu;

/**
 * The colours that views draw with while the system dark theme is on
 * ({@link DarkModeChecker#isDarkMode()}).
 */
public final class DarkModeColors {

    private DarkModeColors() {
    }

    /**
     * The colour of frame lines (the float edit box's border) in dark mode. The dark colour is not
     * given by the code: the theme blue of the light look stands in for it (placeholder).
     */
    public static int getLineColor() {
        return VivoNightModeHelper.getThemeBlueColor(AppConfig3.getContext());
    }
}
