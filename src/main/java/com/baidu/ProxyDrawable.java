/*
 * A Drawable that forwards drawing and size changes to a replaceable painter. Alpha and color
 * filters are ignored. A null painter leaves the drawable blank and its remembered size unchanged.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProxyDrawable extends Drawable {
    public int lastHeight;
    public int lastWidth;
    public AnimationScheduler painter;

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setPainter(AnimationScheduler animationScheduler) {
        this.painter = animationScheduler;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        AppMethodBeat.i(88988);
        AnimationScheduler animationScheduler = this.painter;
        // Painters that need hardware acceleration only draw on accelerated canvases
        if (animationScheduler != null && ((animationScheduler.requiresHardwareAcceleration() && canvas.isHardwareAccelerated()) || !this.painter.requiresHardwareAcceleration())) {
            this.painter.draw(canvas);
        }
        AppMethodBeat.o(88988);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so the drawable is treated as possibly partly
        // transparent.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        AppMethodBeat.i(88989);
        RenderTree renderTree = this.painter;
        if (renderTree != null) {
            // Frame renderers also get the new bounds copied into their own rect.
            if (renderTree instanceof FrameRenderer) {
                ((FrameRenderer) renderTree).bounds.set(rect);
            }
            // Passes the new and previous sizes. The previous size starts at 0x0, so first bounds
            // of 200x100 report (200, 100, 0, 0) and then store 200x100.
            renderTree.onSizeChanged2(rect.width(), rect.height(), this.lastWidth, this.lastHeight);
            this.lastWidth = rect.width();
            this.lastHeight = rect.height();
        }
        AppMethodBeat.o(88989);
    }
}
