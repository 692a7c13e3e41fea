/*
 * Draws an image span whose drawable is centred vertically on the text's ascent-to-descent box
 * instead of resting on the baseline. Sizing is left to ImageSpan, and draw places the drawable by
 * translating a saved canvas. The drawable's own bounds, not the line's top or bottom, set how
 * tall it is.
 */
package com.baidu;

import android.annotation.NonNull;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        AppMethodBeat.i(2405);
        Drawable bgDrawable = getDrawable();
        // Saving here and restoring after the draw undoes the translation, so later drawing on
        // this canvas is not offset.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centre the drawable vertically on the text line
        canvas.translate(x, ((y + y + fm.descent + fm.ascent) / 2) - (bgDrawable.getBounds().height() / 2));
        bgDrawable.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(2405);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        AppMethodBeat.i(2386);
        int iWidth = super.getSize(paint, charSequence, start, end, fm);
        TorviRiaLog.logDebug("CenterAlignImageSpan", "width:" + iWidth);
        AppMethodBeat.o(2386);
        return iWidth;
    }

    @Override
    public MetricAffectingSpan getUnderlying() {
        AppMethodBeat.i(2410);
        MetricAffectingSpan underlying = super.getUnderlying();
        AppMethodBeat.o(2410);
        return underlying;
    }
}
