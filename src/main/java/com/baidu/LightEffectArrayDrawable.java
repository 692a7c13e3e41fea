package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One drawable slot that hosts several light-effect painters: they draw in array order and all
 * hear of size changes. As with ProxyDrawable, alpha and colour filter are ignored, and a painter
 * that needs hardware acceleration draws only on an accelerated canvas.
 */
public class LightEffectArrayDrawable extends Drawable {
    public AnimationScheduler[] painters = new AnimationScheduler[0];
    public int lastWidth;
    public int lastHeight;

    public void setPainters(AnimationScheduler[] painters) {
        this.painters = painters == null ? new AnimationScheduler[0] : painters;
    }

    @Override
    public void draw(Canvas canvas) {
        for (AnimationScheduler painter : painters) {
            if (painter != null && (!painter.requiresHardwareAcceleration() || canvas.isHardwareAccelerated())) {
                painter.draw(canvas);
            }
        }
    }

    @Override
    public void onBoundsChange(Rect rect) {
        for (AnimationScheduler painter : painters) {
            if (painter != null) {
                if (painter instanceof FrameRenderer) {
                    ((FrameRenderer) painter).bounds.set(rect);
                }
                painter.onSizeChanged2(rect.width(), rect.height(), lastWidth, lastHeight);
            }
        }
        lastWidth = rect.width();
        lastHeight = rect.height();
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
