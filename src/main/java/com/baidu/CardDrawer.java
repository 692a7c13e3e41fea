package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.baidu.input.pub.CoreString;

/**
 * Draws a card candidate (type 16): a rounded card in a faint tint of the text colour, with the
 * candidate's text centred in it.
 */
public final class CardDrawer {
    /** Alpha of the card's fill, over the text colour. */
    static final int CARD_ALPHA = 0x26;

    private static final Paint CARD_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final RectF CARD = new RectF();

    private CardDrawer() {
    }

    public static void draw(CoreString cs, Rect bounds, Paint textPaint, Canvas canvas) {
        if (cs == null || bounds == null || textPaint == null || canvas == null || bounds.isEmpty()) {
            return;
        }
        float inset = bounds.height() / 8f;
        CARD.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        int color = textPaint.getColor();
        CARD_PAINT.setColor((color & 0x00FFFFFF) | (CARD_ALPHA << 24));
        float radius = CARD.height() / 2f;
        canvas.drawRoundRect(CARD, radius, radius, CARD_PAINT);
        if (!TextUtils.isEmpty(cs.value)) {
            Paint.Align align = textPaint.getTextAlign();
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = CARD.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.save();
            canvas.clipRect(CARD);
            canvas.drawText(cs.value, CARD.centerX(), baseline, textPaint);
            canvas.restore();
            textPaint.setTextAlign(align);
        }
    }
}
