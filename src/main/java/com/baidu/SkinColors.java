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
    // ---- the emotion and sticker panels' colours (callers of the old name ColorUtils2) ----

    /** The skin's theme colour: the colour that its text and titles are drawn in. */
    public static int getThemeColor() {
        return getTextColor();
    }

    /** The skin is a dark one (or night mode is on). */
    public static boolean isDarkTheme() {
        return isDarkMode();
    }

    /** The skin is a light one and night mode is off. */
    public static boolean isLightTheme() {
        return !isDarkMode();
    }

    /** Before a panel is built: without a loaded skin, night mode follows the system's UI mode. */
    public static void prepare() {
        if (defaultSkin && !darkSkin) {
            refresh();
        }
    }

    /** Reads night mode again from the system's UI mode. */
    public static void refresh() {
        android.content.Context context = AppConfig3.getApplication();
        if (context == null) {
            return;
        }
        int mode = context.getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        nightMode = mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** The colour made fully opaque. */
    public static int toOpaqueColor(int color) {
        return color | 0xFF000000;
    }

    /** A parsed colour as the panels use it: as night mode shows it. */
    public static int toColorInt(int color) {
        return adjustColor(color);
    }

    /** Text colour of a pressed item: the highlight colour. */
    public static int getPressedTextColor() {
        return getHighlightColor();
    }

    /** Background of a pressed item: the text colour, faint over the background. */
    public static int getPressedBackgroundColor() {
        return withAlpha(0.12f, getTextColor());
    }

    /** Background colour of a panel: the skin's background. */
    public static int getPanelBackgroundColor() {
        return getBackgroundColor();
    }

    /** Background colour of a sub-type tab: the text colour, very faint. */
    public static int getSubtypeBackgroundColor() {
        return withAlpha(0.06f, getTextColor());
    }

    /** Colour of an item at rest and when pressed, for state lists. */
    public static int getNormalColor() {
        return getTextColor();
    }

    public static int getPressedColor() {
        return getPressedTextColor();
    }

    /** Tint of the panels' icons and of sticker outlines: the text colour. */
    public static int getIconTintColor() {
        return getTextColor();
    }

    public static int getStickerTintColor() {
        return withAlpha(0.6f, getTextColor());
    }

    /** The primary (accent) colour: the highlight colour. */
    public static int getPrimaryColor() {
        return getHighlightColor();
    }

    /** Colour shown while an image loads: the text colour, very faint. */
    public static int getDefaultColor() {
        return withAlpha(0.08f, getTextColor());
    }

    public static android.graphics.drawable.Drawable getLoadingPlaceholder() {
        return new android.graphics.drawable.ColorDrawable(getDefaultColor());
    }

    public static android.graphics.drawable.Drawable getPanelBackground() {
        return new android.graphics.drawable.ColorDrawable(getPanelBackgroundColor());
    }

    public static android.graphics.drawable.Drawable getPressedBackground() {
        return new android.graphics.drawable.ColorDrawable(getPressedBackgroundColor());
    }

    /** Background of a panel button: plain at rest, the pressed colour when pressed. */
    public static android.graphics.drawable.Drawable getButtonBackground() {
        android.graphics.drawable.StateListDrawable d = new android.graphics.drawable.StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, getPressedBackground());
        d.addState(new int[0], new android.graphics.drawable.ColorDrawable(0));
        return d;
    }

    /** The drawable resource tinted in the icon colour. */
    public static android.graphics.drawable.Drawable getTintedDrawable(android.content.Context context, int resId) {
        android.graphics.drawable.Drawable d = androidx.core.content.ContextCompat.getDrawable(context, resId);
        if (d == null) {
            return null;
        }
        d = d.mutate();
        d.setColorFilter(new android.graphics.PorterDuffColorFilter(getIconTintColor(), android.graphics.PorterDuff.Mode.SRC_IN));
        return d;
    }

    /** A rounded rectangle filled with one colour and outlined in another (stroke and radius in dp). */
    public static class RoundRectDrawable extends android.graphics.drawable.GradientDrawable {
        public RoundRectDrawable(int fillColor, int strokeColor, int strokeWidthDp, int radiusDp) {
            float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
            setShape(RECTANGLE);
            setColor(fillColor);
            setStroke(Math.round(strokeWidthDp * density), strokeColor);
            setCornerRadius(radiusDp * density);
        }
    }
}
