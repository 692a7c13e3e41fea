package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.input.ime.params.enumtype.FacadeState;

/**
 * Draws the logo button of the candidate bar while the scene popup shows: the button's background
 * facade, then the selected state's texture stretched over the same bounds. The text drawer makes
 * one when the popup opens and releases it when the popup closes.
 */
public class CandidateRenderer2 {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect source = new Rect();
    private boolean released;

    /**
     * Draws into bounds; a null background or texture is skipped, and nothing is drawn after
     * release().
     */
    public void render(Rect bounds, Canvas canvas, FacadeDrawer background, Paint paint, TintableDrawable texture) {
        if (released || bounds == null || canvas == null) {
            return;
        }
        if (background != null) {
            background.draw(canvas, paint, bounds, FacadeState.NORMAL, (byte) 0);
        }
        if (texture != null && texture.bitmap != null && !texture.bitmap.isRecycled()) {
            source.set(0, 0, texture.bitmap.getWidth(), texture.bitmap.getHeight());
            bitmapPaint.setAlpha(texture.isDefaultAlpha() ? 255 : Math.max(0, Math.min(255, texture.getAlpha())));
            canvas.drawBitmap(texture.bitmap, source, bounds, bitmapPaint);
        }
    }

    /** Stops drawing; the textures belong to the skin and are not recycled here. */
    public void release() {
        released = true;
    }
}
