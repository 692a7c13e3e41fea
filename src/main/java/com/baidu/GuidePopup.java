package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A guide over the candidate bar, and the way the other hint popups show.
 * It draws the guide's hint text on the popup colour; a touch released inside it closes it.
 */
public class GuidePopup extends GuidePopupHandler {
    /** Paint of the hint text; made in {@link #initPaints()}, dropped in {@link #release()}. */
    public Paint textPaint;

    public GuidePopup(Announcement panelPopupView) {
        super(panelPopupView);
    }

    @Override
    public void initPaints() {
        textPaint = new TypefacePaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void initViews() {
        if (textPaint == null) {
            initPaints();
        }
        textPaint.setColor(FloatPopupBase.textColor);
        textPaint.setTextSize(6.0f * FloatPopupBase.unitSize);
    }

    @Override
    public boolean isSupported() {
        return hintText != null && hintText.length() > 0;
    }

    @Override
    public void release() {
        textPaint = null;
    }

    /** Takes the whole gap above the candidates that init offers. */
    @Override
    public int getContentHeight(int available) {
        return available;
    }

    @Override
    public void updateLayout() {
        if (drawRect != null) {
            candRect.set(drawRect);
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawFlatPopup(canvas, FloatPopupBase.bgColor);
        if (textPaint != null && hintText != null && contentRect != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = contentRect.exactCenterY() - (fm.ascent + fm.descent) / 2.0f;
            canvas.drawText(hintText, contentRect.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public void onUp(int x, int y) {
        if (contentRect == null || contentRect.contains(x, y)) {
            dismiss();
        }
    }
}
