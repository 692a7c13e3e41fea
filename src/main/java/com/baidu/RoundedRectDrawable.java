/*
 * Fills its bounds with a rounded-rectangle path of a single radius, drawn with a public Paint
 * that callers configure.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 目前只支持四周圆角半径一样的圆角矩形
 */
public final class RoundedRectDrawable extends Drawable {

    public Paint paint;
    public int radius;

    public RoundedRectDrawable(int left, int top, int right, int radius) {
        AppMethodBeat.i(52481);
        this.paint = new Paint();
        this.radius = radius;
        AppMethodBeat.o(52481);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(52488);
        Preconditions4.checkNotNullParameter(canvas, "canvas");
        VersionUtil.setCanvasNightMode(canvas, 0);
        Rect bounds = getBounds();

        Preconditions4.checkNotNullExpressionValue(bounds, "this.bounds");

        // The path is rebuilt from the current bounds on every draw, so a bounds change takes
        // effect without any stored shape state.
        Path path = G2RoundRectHelper.createG2RoundRectPath(bounds.left, bounds.top, bounds.right, bounds.bottom, radius);

        Paint paint = this.paint;
        Preconditions4.checkNotNull(paint);
        canvas.drawPath(path, paint);
        AppMethodBeat.o(52488);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * 0 is PixelFormat.UNKNOWN. Because setAlpha and setColorFilter do nothing, alpha and colour
     * come only from paint.
     */
    @Override
    public int getOpacity() {
        return 0;
    }

}
