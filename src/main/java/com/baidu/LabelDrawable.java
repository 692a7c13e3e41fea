/*
 * A GradientDrawable that draws a rectangle outline around its bounds and a text label near its
 * top-left corner, both coloured from a tag. setLabel fills the shared text, colour and paint
 * fields, and draw reads them.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LabelDrawable extends GradientDrawable {

    public String text;
    public Paint textPaint;
    public int textColor;

    public LabelDrawable(String tag) {
        AppMethodBeat.i(9506);
        setLabel(tag);
        AppMethodBeat.o(9506);
    }

    public final void setLabel(String tag) {
        AppMethodBeat.i(9515);
        // An empty or null tag leaves text and textPaint unset, so drawLabel skips the text and
        // only the superclass content is drawn.
        if (!TextUtils.isEmpty(tag)) {
            text = TorviRiaDebug.tagLabel(tag);
            textColor = TorviRiaDebug.colorForTag(tag);
            textPaint = new Paint();
            textPaint.setColor(textColor);
            textPaint.setTextSize(16f);
            setShape(RECTANGLE);
            setStroke(5, textColor);
        }
        AppMethodBeat.o(9515);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(9523);
        // The label is drawn before super.draw, so the stroke is painted on top of the text where
        // they overlap.
        drawLabel(canvas);
        super.draw(canvas);
        AppMethodBeat.o(9523);
    }

    /**
     * 绘制tag标签
     */
    public void drawLabel(Canvas canvas) {
        AppMethodBeat.i(9528);
        if (!TextUtils.isEmpty(text) && textPaint != null) {
            canvas.drawText(text, 20f, 20f, textPaint);
        }
        AppMethodBeat.o(9528);
    }
}
