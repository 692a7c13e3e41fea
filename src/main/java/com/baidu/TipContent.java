package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The view of an emoji tip: a rounded bubble over the pressed item showing the item's image
 * enlarged with its text beneath. The item's rectangle is given in the window's coordinates; the
 * bubble stays within the given width and above the bottom bars.
 */
public class TipContent extends View {
    private final Rect itemRect;
    private final String text;
    private final Drawable drawable;
    private final int availableWidth;
    private final int bottomHeight;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();

    public TipContent(Context context, Rect itemRect, String text, Drawable drawable, int width, int bottomHeight) {
        super(context);
        this.itemRect = itemRect == null ? new Rect() : new Rect(itemRect);
        this.text = text == null ? "" : text;
        this.drawable = drawable;
        this.availableWidth = width;
        this.bottomHeight = bottomHeight;
        float density = context.getResources().getDisplayMetrics().density;
        bubblePaint.setColor(SkinColors.isDarkMode() ? 0xFF3D3D3D : 0xFFFFFFFF);
        bubblePaint.setShadowLayer(4 * density, 0, density, 0x33000000);
        textPaint.setColor(SkinColors.isDarkMode() ? 0xFFEBEBEB : 0xFF333333);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The bubble's bounds: twice the item's size, centred over it, kept within the width. */
    public RectF getBubbleBounds() {
        float w = itemRect.width() * 2f;
        float h = itemRect.height() * 2f + textPaint.getTextSize() * 1.5f;
        float left = Math.max(0, Math.min(itemRect.centerX() - w / 2, availableWidth - w));
        float bottom = itemRect.top;
        float top = Math.max(0, bottom - h);
        bubble.set(left, top, left + w, bottom);
        return bubble;
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF b = getBubbleBounds();
        float radius = Math.min(b.width(), b.height()) / 8;
        canvas.drawRoundRect(b, radius, radius, bubblePaint);
        float textHeight = textPaint.getTextSize() * 1.5f;
        if (drawable != null) {
            int size = (int) Math.min(b.width(), b.height() - textHeight) - 8;
            int left = (int) (b.centerX() - size / 2f);
            int top = (int) (b.top + 4);
            drawable.setBounds(left, top, left + size, top + size);
            drawable.draw(canvas);
        }
        canvas.drawText(text, b.centerX(), b.bottom - textHeight / 3, textPaint);
    }
}
