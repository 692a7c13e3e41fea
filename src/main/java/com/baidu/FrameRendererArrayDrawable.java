package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One drawable slot hosting several FrameRenderer light effects: they draw in array order and all
 * take the drawable's bounds. Alpha and colour filter are ignored.
 */
public class FrameRendererArrayDrawable extends Drawable {
    public FrameRenderer[] renderers;

    public FrameRendererArrayDrawable(FrameRenderer[] renderers) {
        this.renderers = renderers == null ? new FrameRenderer[0] : renderers;
    }

    @Override
    public void draw(Canvas canvas) {
        for (FrameRenderer renderer : renderers) {
            if (renderer != null) {
                renderer.draw(canvas);
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        for (FrameRenderer renderer : renderers) {
            if (renderer != null) {
                renderer.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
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
