package com.baidu.mint.render.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * The layout element of a card template: a frame that draws its template background and border.
 * Border widths and colours are set per edge (0 left, 1 top, 2 right, 3 bottom, 8 all edges); the
 * border is drawn with the all-edges values, in the style "solid", "dashed" or "dotted", with
 * rounded corners of the border radius.
 */
public class MintLayout extends FrameLayout {
    /** Edge index meaning all four edges. */
    public static final int ALL = 8;

    private final float[] borderWidths = new float[9];
    private final int[] borderColors = new int[9];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String borderStyle = "solid";
    private float borderRadius;
    private int backgroundColor;

    public MintLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int edge, float width) {
        if (edge >= 0 && edge < borderWidths.length) {
            borderWidths[edge] = width;
            invalidate();
        }
    }

    /** Sets an edge's colour from its RGB part and its alpha (0..255). */
    public void setBorderColor(int edge, int rgb, int alpha) {
        if (edge >= 0 && edge < borderColors.length) {
            borderColors[edge] = (alpha & 0xFF) << 24 | (rgb & 0xFFFFFF);
            invalidate();
        }
    }

    public void setBorderStyle(String style) {
        borderStyle = style == null ? "solid" : style;
        invalidate();
    }

    public void setBorderRadius(float radius) {
        borderRadius = radius;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = borderWidths[ALL];
        float inset = width / 2.0F;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (backgroundColor != 0) {
            backgroundPaint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, borderRadius, borderRadius, backgroundPaint);
        }
        super.onDraw(canvas);
        if (width > 0 && borderColors[ALL] != 0) {
            borderPaint.setStrokeWidth(width);
            borderPaint.setColor(borderColors[ALL]);
            if ("dashed".equals(borderStyle)) {
                borderPaint.setPathEffect(new DashPathEffect(new float[]{width * 3, width * 3}, 0));
            } else if ("dotted".equals(borderStyle)) {
                borderPaint.setPathEffect(new DashPathEffect(new float[]{width, width}, 0));
            } else {
                borderPaint.setPathEffect(null);
            }
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
        }
    }
}
