package com.baidu;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes of the hard-keyboard bars, tips and popups, in pixels. The sizes are laid out for a screen
 * 1080 px wide and scaled by {@link #getScaleFactor()} (the short side of the screen over 1080), so
 * that a factor of 2 doubles every size.
 */
public final class ScreenDimens {
    private static final float DESIGN_WIDTH = 1080f;

    private ScreenDimens() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static int scaled(int designPx) {
        return Math.round(designPx * getScaleFactor());
    }

    /** The short side of the screen over the 1080 px of the layout. */
    public static float getScaleFactor() {
        DisplayMetrics dm = metrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 ? shortSide / DESIGN_WIDTH : 1f;
    }

    /** Height of the screen. */
    public static int getHeight() {
        return metrics().heightPixels;
    }

    /** Height of the hard-keyboard status view. */
    public static int getViewHeight() {
        return scaled(120);
    }

    /** Width of the hard-keyboard status bar. */
    public static int getKeyboardWidth() {
        return scaled(600);
    }

    /** Width of the status container beside the bar. */
    public static int getKeyboardWidthAlt() {
        return scaled(540);
    }

    /** Width of the tip popups. */
    public static int getPopupWidth() {
        return scaled(600);
    }

    /** Height of the tip popups. */
    public static int getPopupHeight() {
        return scaled(150);
    }

    /** Height of the popup preview, also the margin kept from the top of the screen. */
    public static int getPreviewWidth() {
        return scaled(210);
    }

    /** Width of the voice tip panel. */
    public static int getPanelHeight() {
        return scaled(640);
    }

    /** Height of the voice tip panel. */
    public static int getButtonWidth() {
        return scaled(150);
    }

    /** Largest width of the clipboard tip. */
    public static int getMaxWidth() {
        return scaled(720);
    }

    /** Height of the clipboard tip. */
    public static int getMidHeight() {
        return scaled(150);
    }

    /** Height of a popup's header. */
    public static int getHeaderHeight() {
        return scaled(96);
    }

    /** Text size of the count shown in a popup's header. */
    public static int getRemindTextSize() {
        return scaled(30);
    }

    public static int getRemindPaddingHorizontal() {
        return scaled(12);
    }

    public static int getRemindPaddingTop() {
        return scaled(3);
    }

    public static int getRemindPaddingBottom() {
        return scaled(3);
    }

    /** Width and height of the icons of the input-type menu. */
    public static int getHintSize() {
        return scaled(54);
    }

    public static int getSymbolSize() {
        return scaled(54);
    }

    /** Width and height of the icons of the float bar, and the gap beside them. */
    public static int getLabelSize() {
        return scaled(48);
    }

    public static int getTextSize() {
        return scaled(48);
    }

    public static int getDividerWidth() {
        return scaled(12);
    }

    /** Height of a bubble toast. */
    public static int getKeyHeight() {
        return scaled(96);
    }
}
