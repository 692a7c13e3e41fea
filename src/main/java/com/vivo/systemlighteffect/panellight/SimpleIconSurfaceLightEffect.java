/*
 * Draws the base light effect with an icon bitmap on top, inside a layer composited with SRC_IN,
 * so the result only shows where the canvas already has content. onSizeChanged, which
 * setIconBitmap also re-runs, picks the part of the bitmap to draw and the target rectangle that
 * draw then uses.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class SimpleIconSurfaceLightEffect extends BaseSurfaceLightEffect {

    public final Paint maskPaint = new Paint();
    public Bitmap iconBitmap;
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();

    public SimpleIconSurfaceLightEffect(Context context) {
        super(context);
        AppMethodBeat.i(40823);
        maskPaint.setBlendMode(BlendMode.SRC_IN);
        AppMethodBeat.o(40823);
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        AppMethodBeat.i(40826);
        this.iconBitmap = iconBitmap;
        // An old size of −1 × −1 makes the rectangles be recomputed for the new bitmap at the
        // current size.
        onSizeChanged(width, height, -1,-1);
        AppMethodBeat.o(40826);
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        AppMethodBeat.i(40833);
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // A zero size or no bitmap leaves the rectangles as they were.
        if (newWidth <= 0 || newHeight <= 0 || iconBitmap == null) {
            AppMethodBeat.o(40833);
            return;
        }
        int bitmapWidth = iconBitmap.getWidth();
        int bitmapHeight = iconBitmap.getHeight();
        // Only when the surface is smaller than the bitmap in both directions is the centre cut
        // out at 1:1, e.g. 200 × 100 into 100 × 50 gives source (50, 25, 150, 75); otherwise the
        // whole bitmap is scaled into the surface.
        if (newWidth < bitmapWidth && newHeight < bitmapHeight){
            int xOffset = (bitmapWidth - newWidth) / 2;
            int yOffset = (bitmapHeight - newHeight) / 2;
            srcRect.set(xOffset, yOffset, xOffset + newWidth, yOffset + newHeight);
        } else {
            srcRect.set(0, 0, bitmapWidth, bitmapHeight);
        }
        // 设置目标绘制区域
        dstRect.set(0, 0, newWidth, newHeight);
        AppMethodBeat.o(40833);
    }
    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(40840);
        // The SRC_IN paint applies when restore composites the layer, keeping the effect and icon
        // only where the pixels beneath already have alpha.
        canvas.saveLayer(0, 0, width, height, maskPaint);

        // 绘制父类的效果
        super.draw(canvas);

        if (iconBitmap != null) {
            canvas.drawBitmap(iconBitmap, srcRect, dstRect, null);
        }
        canvas.restore();
        AppMethodBeat.o(40840);
    }
}
