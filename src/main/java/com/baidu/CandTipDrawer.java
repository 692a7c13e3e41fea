package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A short tip drawn as a bubble at the top centre of the candidate area (for example a hint
 * about a newly shown icon). It is drawn by the candidate panel while visible.
 */
public class CandTipDrawer {
    public final View host;
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bubble = new RectF();
    public CharSequence text;
    public boolean visible;

    public CandTipDrawer(View host) {
        this.host = host;
        float density = host != null ? host.getResources().getDisplayMetrics().density : 1f;
        bubblePaint.setColor(0xE6333333);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the tip with the given text. */
    public void show(CharSequence text) {
        this.text = text;
        this.visible = text != null && text.length() > 0;
        if (host != null) {
            host.invalidate();
        }
    }

    public void hide() {
        visible = false;
        if (host != null) {
            host.invalidate();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    /** Draws the bubble centred on the canvas width, moved by offsetX/offsetY. */
    public void draw(Canvas canvas, int offsetX, int offsetY) {
        if (!visible || text == null) {
            return;
        }
        String label = text.toString();
        float padding = textPaint.getTextSize() / 2;
        float width = textPaint.measureText(label) + padding * 4;
        float height = textPaint.getTextSize() + padding * 2;
        float left = (canvas.getWidth() - width) / 2 + offsetX;
        float top = padding + offsetY;
        bubble.set(left, top, left + width, top + height);
        canvas.drawRoundRect(bubble, height / 2, height / 2, bubblePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = bubble.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(label, bubble.centerX(), baseline, textPaint);
    }
}
