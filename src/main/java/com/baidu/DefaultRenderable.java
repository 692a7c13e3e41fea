package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * The font renderer of a skin whose css asks for font adaptation: it keeps the skin's font (set
 * by {@link com.baidu.input.ime.params.fontadapt.FontAdaptLoader}) and the style indexes of the
 * css sections that use it, and draws those styles' labels with that font.
 */
public class DefaultRenderable implements Renderable<Typeface> {
    /** Style index of each css section that uses the font, by section. */
    private final SparseArray<StyleIndex> items = new SparseArray<>();
    private Typeface typeface;
    /** Share (0..1) of the label's alpha to draw, e.g. while a change of skin fades in. */
    private float progress = 1f;

    /**
     * Draws the label of the style's font facade centred in {@code rect} with the skin's font;
     * {@code scale} scales the text size. The paint's typeface and size are put back afterwards.
     */
    @Override
    public void draw(Canvas canvas, Paint paint, StyleIndex styleIndex, Rect rect, boolean pressed, boolean keepColor, float scale) {
        if (canvas == null || paint == null || styleIndex == null || rect == null || typeface == null) {
            return;
        }
        FacadeDrawer font = styleIndex.getFont();
        if (font == null || font.label == null || font.label.isEmpty()) {
            return;
        }
        Typeface oldTypeface = paint.getTypeface();
        float oldSize = paint.getTextSize();
        int oldAlpha = paint.getAlpha();
        Paint.Align oldAlign = paint.getTextAlign();
        paint.setTypeface(typeface);
        if (font.textSize > 0) {
            paint.setTextSize(font.textSize * (scale > 0f ? scale : 1f));
        }
        if (!keepColor) {
            paint.setColor(pressed && font.altColor != 0 ? font.altColor : font.color);
        }
        paint.setAlpha((int) (paint.getAlpha() * Math.max(0f, Math.min(1f, progress))));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = rect.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(font.label, rect.exactCenterX(), baseline, paint);
        paint.setTypeface(oldTypeface);
        paint.setTextSize(oldSize);
        paint.setAlpha(oldAlpha);
        paint.setTextAlign(oldAlign);
    }

    /** Whether a css section uses this style index. */
    @Override
    public boolean contains(StyleIndex styleIndex) {
        if (styleIndex == null) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            StyleIndex item = items.valueAt(i);
            if (item != null && item.fetcher == styleIndex.fetcher && item.index == styleIndex.index) {
                return true;
            }
        }
        return false;
    }

    /** True until the skin's font is set. */
    @Override
    public boolean isEmpty() {
        return typeface == null;
    }

    @Override
    public void release() {
        items.clear();
        typeface = null;
        progress = 1f;
    }

    @Override
    public void setData(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void setItem(int section, StyleIndex styleIndex) {
        if (styleIndex == null) {
            items.remove(section);
        } else {
            items.put(section, styleIndex);
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
