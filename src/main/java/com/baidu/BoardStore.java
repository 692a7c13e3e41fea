package com.baidu;

import android.graphics.Bitmap;

/**
 * What the keyboard board draws with now: the current custom theme, its background bitmap and
 * mode, the key layer style, the panel colour and the slide position of a sliding board.
 */
public final class BoardStore {
    private CustomTheme customTheme;
    private Bitmap backgroundBitmap;
    private byte backgroundMode;
    private FacadeDrawer keyLayer;
    private int panelColor;
    private int slideOffset;
    private int slideLimit;
    private int slideMax;

    public CustomTheme getCustomTheme() {
        return customTheme;
    }

    public void setCustomTheme(CustomTheme customTheme) {
        this.customTheme = customTheme;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public byte getBackgroundMode() {
        return backgroundMode;
    }

    public void setBackgroundMode(byte backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public FacadeDrawer getKeyLayer() {
        return keyLayer;
    }

    public void setKeyLayer(FacadeDrawer keyLayer) {
        this.keyLayer = keyLayer;
    }

    public int getPanelColor() {
        return panelColor;
    }

    public void setPanelColor(int panelColor) {
        this.panelColor = panelColor;
    }

    public int getSlideOffset() {
        return slideOffset;
    }

    public void setSlideOffset(int slideOffset) {
        this.slideOffset = slideOffset;
    }

    public int getSlideLimit() {
        return slideLimit;
    }

    public void setSlideLimit(int slideLimit) {
        this.slideLimit = slideLimit;
    }

    public int getSlideMax() {
        return slideMax;
    }

    public void setSlideMax(int slideMax) {
        this.slideMax = slideMax;
    }

    /** Forgets the key layer, the panel colour and the slide position; the theme stays. */
    public void reset() {
        keyLayer = null;
        panelColor = 0;
        slideOffset = 0;
        slideLimit = 0;
        slideMax = 0;
    }
}
