package com.baidu.input.ime.handwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

/**
 * Draws the handwriting pen trace of the "optimized" trace style: a smoothed stroke whose width is
 * one of the {@link TRACEWIDTH} steps, optionally textured with a brush bitmap, thinner on the half
 * screen than on the full screen ({@link SCREENTYPE}). {@link #drawTrace} takes the motion events
 * of one stroke after another and returns the area it drew, which the caller redraws.
 */
public class HandWritingTraceOpt {

    /** Stroke width steps, from the thinnest to the thickest. */
    public enum TRACEWIDTH {
        THIN(4.0F), NORMAL(6.0F), MEDIUM(8.0F), THICK(10.0F), EXTRA_THICK(13.0F);

        /** Width in dp on the full screen. */
        public final float widthDp;

        TRACEWIDTH(float widthDp) {
            this.widthDp = widthDp;
        }
    }

    /** Where the pen writes: the full screen, or the half-screen writing area. */
    public enum SCREENTYPE {
        FULL(1.0F), HALF(0.8F);

        /** Factor applied to the stroke width. */
        public final float widthFactor;

        SCREENTYPE(float widthFactor) {
            this.widthFactor = widthFactor;
        }
    }

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private float lastX;
    private float lastY;
    private float strokeWidth;
    private Bitmap brush;

    public HandWritingTraceOpt(Context context) {
        this.density = context == null ? 1.0F : context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Sets the pen for the next strokes: its width step, colour, brush texture (null draws a plain
     * colour) and screen type.
     */
    public void setup(TRACEWIDTH width, int color, Bitmap brushBitmap, SCREENTYPE screenType) {
        TRACEWIDTH w = width == null ? TRACEWIDTH.NORMAL : width;
        SCREENTYPE s = screenType == null ? SCREENTYPE.FULL : screenType;
        this.strokeWidth = Math.max(1.0F, w.widthDp * density * s.widthFactor);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        this.brush = brushBitmap;
        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            paint.setShader(new BitmapShader(brushBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            paint.setShader(null);
            paint.setColorFilter(null);
        }
        path.reset();
    }

    /**
     * Adds the event's points to the current stroke and draws the newest segment on the canvas.
     * Returns the area drawn, or null when nothing was drawn.
     */
    public Rect drawTrace(Canvas canvas, MotionEvent event) {
        if (canvas == null || event == null) {
            return null;
        }
        float x = event.getX();
        float y = event.getY();
        bounds.set(x, y, x, y);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // A dot for a tap without movement.
                path.lineTo(x + 0.1F, y + 0.1F);
                break;
            case MotionEvent.ACTION_MOVE:
                path.reset();
                path.moveTo(lastX, lastY);
                for (int i = 0; i < event.getHistorySize(); i++) {
                    float hx = event.getHistoricalX(i);
                    float hy = event.getHistoricalY(i);
                    path.quadTo(lastX, lastY, (lastX + hx) / 2.0F, (lastY + hy) / 2.0F);
                    bounds.union(hx, hy);
                    lastX = hx;
                    lastY = hy;
                }
                path.quadTo(lastX, lastY, (lastX + x) / 2.0F, (lastY + y) / 2.0F);
                path.lineTo(x, y);
                bounds.union(lastX, lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                path.moveTo(lastX, lastY);
                path.lineTo(x, y);
                bounds.union(lastX, lastY);
                break;
            default:
                return null;
        }
        lastX = x;
        lastY = y;
        canvas.drawPath(path, paint);
        int pad = (int) Math.ceil(strokeWidth) + 1;
        return new Rect((int) bounds.left - pad, (int) bounds.top - pad,
                (int) bounds.right + pad, (int) bounds.bottom + pad);
    }

    /** Drops the brush and the stroke; the object is not used afterwards. */
    public void release() {
        path.reset();
        paint.setShader(null);
        brush = null;
    }
}
