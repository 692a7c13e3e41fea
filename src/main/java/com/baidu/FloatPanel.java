package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The candidate bar's panel of function icons that floats over the keyboard: the icon rects and
 * bitmaps it draws, the text colour of its labels, whether the skin is night or transparent, and
 * whether it is showing.
 */
public class FloatPanel {
    private Rect[] iconRects;
    private Bitmap[] icons;
    private int textColor;
    private boolean nightMode;
    private boolean transparentSkin;
    private boolean showing;

    /** Rects of the icons, one per slot; null before the panel is laid out. */
    public Rect[] getIconRects() {
        return iconRects;
    }

    public void setIcons(Rect[] iconRects, Bitmap[] icons) {
        this.iconRects = iconRects;
        this.icons = icons;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isTransparentSkin() {
        return transparentSkin;
    }

    public void setSkinFlags(boolean nightMode, boolean transparentSkin) {
        this.nightMode = nightMode;
        this.transparentSkin = transparentSkin;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Draws each icon scaled into its rect with paint; a slot without a bitmap gets its rect
     * filled with bgPaint.
     */
    public void draw(Canvas canvas, Paint paint, Paint bgPaint) {
        if (iconRects == null) {
            return;
        }
        for (int i = 0; i < iconRects.length; i++) {
            Rect rect = iconRects[i];
            if (rect == null || rect.isEmpty()) {
                continue;
            }
            Bitmap icon = icons != null && i < icons.length ? icons[i] : null;
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, null, rect, paint);
            } else if (bgPaint != null) {
                canvas.drawRect(rect, bgPaint);
            }
        }
    }

    /**
     * Closes the panel. The panel has no closing animation of its own, so it closes at once
     * either way.
     *
     * @param animated whether the caller asks for an animated close
     */
    public void dismiss(boolean animated) {
        showing = false;
    }

    /** The skin styles that the floating panel draws its candidates with. */
    private final Style style = new Style();

    /** The skin styles of the panel; its candidate styles are unset (null) until a skin sets them. */
    public Style getStyle() {
        return style;
    }

    /** The skin styles of the floating panel. */
    public static class Style {
        /** The styles of the panel's candidate cells. */
        public final CandStyle candStyle = new CandStyle();
    }

    /**
     * The styles a candidate cell of the floating panel draws with: the font facade (text
     * anti-aliasing), the background facade drawn under a cell, and the colour facade whose pressed
     * colour a pressed cell's text takes. A null style draws nothing.
     */
    public static class CandStyle {
        public StyleIndex fontFacade;
        public StyleIndex bgFacade;
        public StyleIndex colorFacade;
    }
}
