package com.baidu;

/**
 * The main colours of the current skin, as the skin loader sets them: text, highlight and
 * background, and whether the skin is the default one. Until a skin is loaded the default skin's
 * colours hold.
 */
public final class SkinColors {
    private static volatile int textColor = 0xFF333333;
    private static volatile int highlightColor = 0xFF4B7BEC;
    private static volatile int backgroundColor = 0xFFF4F4F4;
    private static volatile boolean defaultSkin = true;

    private SkinColors() {
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getHighlightColor() {
        return highlightColor;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    /** The default skin is in use. */
    public static boolean isDefault() {
        return defaultSkin;
    }

    /** Called by the skin loader once a skin is applied. */
    public static void set(int text, int highlight, int background, boolean isDefault) {
        textColor = text;
        highlightColor = highlight;
        backgroundColor = background;
        defaultSkin = isDefault;
    }
}
