package com.baidu;

/**
 * The colour that the user picked for a custom theme, which the float popups draw their icons and
 * strokes in while a custom theme is on.
 */
public final class CustomThemeColor {

    private static final CustomThemeColor INSTANCE = new CustomThemeColor();

    /** The picked colour (ARGB). */
    public volatile int color = 0xFF456FFF;
    private volatile boolean enabled;

    private CustomThemeColor() {
    }

    public static CustomThemeColor getInstance() {
        return INSTANCE;
    }

    /** A custom theme colour is in use. */
    public static boolean isEnabled() {
        return INSTANCE.enabled;
    }

    /** Called when the user applies (or drops) a custom theme colour. */
    public void set(boolean enabled, int color) {
        this.enabled = enabled;
        this.color = color;
    }
}
