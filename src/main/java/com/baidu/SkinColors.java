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
    private static volatile boolean darkSkin;
    private static volatile boolean nightMode;
    private static final SkinColors INSTANCE = new SkinColors();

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

    /** The one instance, for callers that hold the colours as an object. */
    public static SkinColors getInstance() {
        return INSTANCE;
    }

    /** Called by the skin loader: the skin is dark, and night mode is on. */
    public static void setModes(boolean dark, boolean night) {
        darkSkin = dark;
        nightMode = night;
    }

    /** Night mode (the dimmed look) is on. */
    public static boolean isNightMode() {
        return nightMode;
    }

    /** The keyboard looks dark: a dark skin or night mode. */
    public static boolean isDarkMode() {
        return darkSkin || nightMode;
    }

    /** Text is drawn dark (on a light skin). */
    public static boolean useDarkText() {
        return !isDarkMode();
    }

    /** The colour with its alpha set to the fraction given (0 to 1). */
    public static int withAlpha(float alpha, int color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /** The colour resource's value. */
    public static int getColor(int resId) {
        return androidx.core.content.ContextCompat.getColor(AppConfig3.getApplication(), resId);
    }

    /** The colour as night mode shows it (dimmed when night mode is on). */
    public static int adjustColor(int color) {
        return nightMode ? com.baidu.util.ImeGraphics.glSetNightColor(color) : color;
    }

    /** Colour of the divider lines between panel rows: the text colour, faint. */
    public static int getDividerColor() {
        return withAlpha(0.1f, getTextColor());
    }

    /** A drawable of the divider colour, for views that take a background drawable. */
    public static android.graphics.drawable.Drawable getDividerDrawable() {
        return new android.graphics.drawable.ColorDrawable(getDividerColor());
    }
}
