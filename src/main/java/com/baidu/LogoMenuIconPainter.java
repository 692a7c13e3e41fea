/*
 * Holds the colours, colour filters and paints used to draw logo-menu icons, and sets a given
 * Paint's colour, filter and alpha for each icon from the colour type of the icon's MenuFunction.
 * The constructor seeds the highlight and normal colours from ColorResolver2 defaults. The setters
 * then replace colours and filters, and applyColor and applyColorFilter read them at draw time. A
 * filter that was never set is still null, so applyColorFilter then clears the paint's filter.
 * setCurrentPaint also refreshes one static Paint that every instance shares.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuIconColorType;

public class LogoMenuIconPainter {
    /**
     * Created once in the static block and shared by every instance; setCurrentPaint overwrites it
     * with a copy of the current paint, but with no filter and full alpha.
     */
    public static Paint sharedPaint;
    public Paint currentPaint;
    public Paint secondaryPaint;
    public ColorFilter toolColorFilter;

    public ColorFilter normalColorFilter;
    public ColorFilter highlightColorFilter;
    public int highlightColor;
    public int normalColor;

    public Drawable drawable;
    public boolean enabled;

    public NinePatch ninePatch;

    static {
        sharedPaint = new Paint();
    }

    /**
     * Does nothing in this class; setColor calls it after storing the field, so an override sees
     * the new colour.
     */
    public void onColorChanged(int v) {
    }

    /**
     * Does nothing in this class; setWidth calls it after storing the field, so an override sees
     * the new width.
     */
    public void onWidthChanged(int w) {
    }

    public void onPaintChanged(Paint paint) {
    }

    public void onNinePatchChanged(NinePatch patch) {
    }

    public LogoMenuIconPainter() {
        ColorResolver.isColorLoaded();
        this.highlightColor = ColorResolver2.getDefaultCandidateColor();
        this.normalColor =  ColorResolver2.getDefaultKeyColor();
        this.currentPaint = new Paint();
        this.secondaryPaint = new Paint();
        AppPrefs.legacyLog.getInt(223, 0);
    }

    public void applyColor(Paint paint, CandidateIcon candidateIcon) {
        MenuIconColorType colorType = this.getIconColorType(candidateIcon);
        // HIGHLIGHT picks the highlight colour; NORMAL, NULL or an icon with no function all fall
        // to the normal colour.
        if (colorType == MenuIconColorType.HIGHLIGHT) {
            paint.setColor(this.highlightColor);
        } else {
            paint.setColor(this.normalColor);
        }


        // An icon that reports enabled is drawn at half the normal colour's alpha, so alpha 255
        // gives 127; this runs after setColor because setColor also replaces the paint's alpha.
        if (candidateIcon.isEnabled()) {
            paint.setAlpha(Color.alpha(this.normalColor) >> 1);
        }

    }

    public void applyColorFilter(Paint paint, CandidateIcon candidateIcon) {
        // The checks run in order: unless the function is the tool manager, a load state of 1
        // means no tint at all (NULL); otherwise the emoji close entry is always highlighted, and
        // every other icon takes its function's own colour type.
        MenuIconColorType colorType = candidateIcon.getFunction() != MenuFunction.CLICK_INDEX_TOOL_MANAGER && CandIconManager.getLoadState() == 1 ? MenuIconColorType.NULL : (candidateIcon.getFunction() == MenuFunction.CLICK_INDEX_EMOJI_INVER_CLOSE ? MenuIconColorType.HIGHLIGHT : this.getIconColorType(candidateIcon));


        switch (colorType) {
            case NORMAL:
                // Icons in the primary list get the tool filter while the secondary panel is
                // enabled; all other normal icons get the normal filter.
                if (InputStatusChecker.isSecondaryPanelEnabled() && MenuFunction.isInPrimaryList(candidateIcon.getFunction())) {
                    paint.setColorFilter(this.toolColorFilter);
                } else {
                    paint.setColorFilter(this.normalColorFilter);
                }

                paint.setAlpha(this.normalColor >> 24);
                break;
            case NULL:
                // Clears any filter the paint already carries and draws the icon fully opaque.
                paint.setColorFilter((ColorFilter) null);
                paint.setAlpha(255);
                break;
            case HIGHLIGHT:
                paint.setColorFilter(this.highlightColorFilter);
                paint.setAlpha(this.highlightColor >> 24);
                break;
            default:
                break;
        }

    }

    public Paint getSharedPaint() {
        return sharedPaint;
    }

    public NinePatch getNinePatch() {
        return this.ninePatch;
    }

    public int getHighlightColor() {
        return this.highlightColor;
    }

    public int getNormalColor() {
        return this.normalColor;
    }

    public Paint getCurrentPaint() {
        return this.currentPaint;
    }

    public Paint getSecondaryPaint() {
        return this.secondaryPaint;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setToolColorFilter(ColorFilter toolColorFilter) {
        this.toolColorFilter = toolColorFilter;
    }

    public void setNormalColorFilter(ColorFilter normalColorFilter) {
        this.normalColorFilter = normalColorFilter;
    }

    public void setHighlightColorFilter(ColorFilter highlightColorFilter) {
        this.highlightColorFilter = highlightColorFilter;
    }

    public void setNinePatch(NinePatch ninePatch) {
        this.ninePatch = ninePatch;
    }

    public void setCurrentPaint(Paint currentPaint) {
        this.currentPaint = currentPaint;
        sharedPaint.set(currentPaint);
        // The filter is cleared and alpha set to 255 after copying, so the shared paint keeps
        // every other setting of the current paint but no tint or transparency.
        sharedPaint.setColorFilter((ColorFilter) null);
        sharedPaint.setAlpha(255);
    }

    public void setSecondaryPaint(Paint secondaryPaint) {
        this.secondaryPaint = secondaryPaint;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final MenuIconColorType getIconColorType(CandidateIcon candidateIcon) {
        MenuFunction menuFunction = candidateIcon.getFunction();
        // An icon with no function counts as NORMAL.
        return menuFunction == null ? MenuIconColorType.NORMAL : menuFunction.getColorType();
    }

    /** The menu's background colour, as the popup last set it. */
    public int color;
    /** The width the menu is laid out in, in px. */
    public int width;

    /** Sets the menu's background colour and tells {@link #onColorChanged(int)}. */
    public void setColor(int color) {
        this.color = color;
        onColorChanged(color);
    }

    /** Sets the width the menu is laid out in and tells {@link #onWidthChanged(int)}. */
    public void setWidth(int width) {
        this.width = width;
        onWidthChanged(width);
    }
}
