package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawable slot that hosts one FrameRenderer light effect: it draws the effect and gives it the
 * drawable's bounds as its size. Alpha and colour filter are ignored, as in ProxyDrawable.
 */
public class FrameRendererDrawable extends Drawable {
    public FrameRenderer renderer;

    public FrameRendererDrawable(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void draw(Canvas canvas) {
        FrameRenderer r = renderer;
        if (r != null) {
            r.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        FrameRenderer r = renderer;
        if (r != null) {
            r.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
