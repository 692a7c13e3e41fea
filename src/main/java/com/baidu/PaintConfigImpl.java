package com.baidu;

import android.graphics.Paint;

/** The look of the skin in use, as the panels over the keys paint themselves. */
public class PaintConfigImpl implements PluginUiContract.PaintConfig {
    private float textSize;
    private float alpha = 1f;

    @Override
    public boolean isDefaultStyle() {
        return SkinColors.isDefault();
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public Paint apply(Paint paint) {
        paint.setColor(getTextColor());
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public void setTextSize(float size) {
        textSize = size;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public int getTextColor() {
        return SkinColors.getTextColor();
    }

    @Override
    public int getBackgroundColor() {
        return SkinColors.getBackgroundColor();
    }

    @Override
    public int getHighlightColor() {
        return SkinColors.getHighlightColor();
    }

    @Override
    public boolean hasShadow() {
        return false;
    }

    @Override
    public boolean isAntiAlias() {
        return true;
    }

    @Override
    public boolean isCustomFont() {
        return DialogHelper.isSystemFontActive();
    }

    @Override
    public boolean isTranslucent() {
        return ImeGlobal.isTransparentMode();
    }

    /** A skin of its own is in use (not the default look). */
    @Override
    public boolean isActive() {
        return !SkinColors.isDefault();
    }

    @Override
    public boolean isAlwaysHighlighted() {
        return false;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getColor() {
        return SkinColors.getHighlightColor();
    }

    @Override
    public int getThemeColor() {
        return SkinColors.getThemeColor();
    }

    @Override
    public boolean isNightMode() {
        return SkinColors.isNightMode();
    }

    /** A skin of its own tints the icons with its colours; the default look does not. */
    @Override
    public boolean isTintEnabled() {
        return !SkinColors.isDefault();
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public boolean isColourStyle() {
        return false;
    }

    @Override
    public boolean isDarkMode() {
        return SkinColors.isDarkMode();
    }

    @Override
    public boolean isDarkTheme() {
        return SkinColors.isDarkTheme();
    }

    @Override
    public boolean isVibrancyEnabled() {
        return false;
    }

    @Override
    public boolean isDefaultPaint() {
        return SkinColors.isDefault();
    }

    @Override
    public int getCustomColor() {
        return SkinColors.getThemeColor();
    }

    @Override
    public int getCustomHighlightColor() {
        return SkinColors.getHighlightColor();
    }

    @Override
    public boolean isEnabled() {
        return alpha > 0f;
    }

    @Override
    public boolean isForceHighlight() {
        return false;
    }
}
