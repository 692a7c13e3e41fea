/*
 * A View delegates to this helper to get smooth rounded corners and an optional border. init reads
 * the corner flags, radius and stroke from XML attributes and must run first, since it creates the
 * path, rect and paint the other methods use. onSizeChanged then stores the view size and rebuilds
 * the corner path, which drawStroke draws. The setters only change fields, so radius and corner
 * changes reach the path only at the next updatePath.
 */
package com.baidu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SmoothCornerHelper {
    public boolean fillEnabled;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;
    public boolean roundTopLeft;
    public boolean roundTopRight;
    /**
     * When true, the path is inset by the view's padding; the constructor turns it on.
     */
    public boolean usePadding;
    public Paint strokePaint;
    public float cornerRadius;
    public float strokeWidth = 0.0f;
    public int strokeColor = 0;
    public Path cornerPath;
    public RectF cornerRect;

    public SmoothCornerHelper() {
        this.fillEnabled = true;
        this.usePadding = true;
    }

    /**
     * When an attribute is absent, every corner defaults to rounded, the radius and stroke width
     * to 0 pixels, and the stroke color to 0.
     */
    public void init(View view, Context context, AttributeSet attributeSet) {
        AppMethodBeat.i(48302);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, SmoothCornerStyleable.SmoothRoundCornerAttrs);
        this.roundTopLeft = obtainStyledAttributes.getBoolean(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_corner_top_left, true);
        this.roundTopRight = obtainStyledAttributes.getBoolean(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_corner_top_right, true);
        this.roundBottomLeft = obtainStyledAttributes.getBoolean(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_corner_bottom_left, true);
        this.roundBottomRight = obtainStyledAttributes.getBoolean(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_corner_bottom_right, true);
        // getDimensionPixelSize converts dp and other units to whole pixels, so the radius is an
        // integer pixel count stored as a float.
        this.cornerRadius = obtainStyledAttributes.getDimensionPixelSize(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_corner, 0);
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_stroke_width, 0);
        this.strokeColor = obtainStyledAttributes.getColor(SmoothCornerStyleable.SmoothRoundCornerAttrs_round_stroke_color, 0);
        obtainStyledAttributes.recycle();
        // A ViewGroup skips onDraw by default; clearing willNotDraw lets its onDraw run so the
        // stroke can be drawn.
        if (view instanceof ViewGroup) {
            view.setWillNotDraw(false);
        }
        this.cornerPath = new Path();
        this.cornerRect = new RectF();
        this.strokePaint = new Paint();
        // This white starting color is always replaced by strokeColor in drawStroke before
        // anything is drawn.
        this.strokePaint.setColor(-1);
        this.strokePaint.setAntiAlias(true);
        AppMethodBeat.o(48302);
    }

    /**
     * cornerRect holds the view size that updatePath reads back, so updatePath sees real
     * dimensions only after this has run.
     */
    public void onSizeChanged(View view, int i, int i2) {
        AppMethodBeat.i(48308);
        this.cornerRect.set(0.0f, 0.0f, i, i2);
        updatePath(view);
        AppMethodBeat.o(48308);
    }

    public void updatePath(View view) {
        AppMethodBeat.i(48358);
        int width = (int) this.cornerRect.width();
        int height = (int) this.cornerRect.height();
        RectF rectF = new RectF();
        // For example, a 200x100 view with padding 10 on every side gets its path in the rect (10,
        // 10, 190, 90).
        if (this.usePadding) {
            rectF.left = view.getPaddingLeft();
            rectF.top = view.getPaddingTop();
            rectF.right = width - view.getPaddingRight();
            rectF.bottom = height - view.getPaddingBottom();
        } else {
            rectF.left = 0.0f;
            rectF.top = 0.0f;
            rectF.right = width;
            rectF.bottom = height;
        }
        // Clearing the path first keeps the new outline from being added on top of the old one.
        this.cornerPath.reset();
        Path path = this.cornerPath;
        float f = this.cornerRadius;
        // cornerRadius is passed as both radius arguments, followed by the corner flags in
        // top-left, top-right, bottom-left, bottom-right order.
        SmoothPathBuilder.addRoundRect(path, rectF, f, f, this.roundTopLeft, this.roundTopRight, this.roundBottomLeft, this.roundBottomRight);
        AppMethodBeat.o(48358);
    }

    public void drawStroke(Canvas canvas) {
        AppMethodBeat.i(48369);
        float f = this.strokeWidth;
        // A width of 0 or less draws nothing. The paint width is doubled because a stroke is
        // centred on the path: for a width of 4 the paint gets 8, which leaves 4 pixels on the
        // inner side of the path.
        if (f > 0.0f) {
            this.strokePaint.setStrokeWidth(f * 2.0f);
            this.strokePaint.setColor(this.strokeColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.cornerPath, this.strokePaint);
        }
        AppMethodBeat.o(48369);
    }

    /**
     * Stroke width and color are read in drawStroke, so they apply at the next draw; radius and
     * corner flags need updatePath or a later onSizeChanged.
     */
    public void setRadius(float f) {
        this.cornerRadius = f;
    }

    public void setStrokeWidth(float f) {
        this.strokeWidth = f;
    }

    public void setStrokeColor(int i) {
        this.strokeColor = i;
    }

    /**
     * Sets the radius and all four corners at once, in top-left, top-right, bottom-left,
     * bottom-right order.
     */
    public void setCorners(float f, boolean z, boolean z2, boolean z3, boolean z4) {
        this.cornerRadius = f;
        this.roundTopLeft = z;
        this.roundTopRight = z2;
        this.roundBottomLeft = z3;
        this.roundBottomRight = z4;
    }

    public void setRoundTopLeft(boolean z) {
        this.roundTopLeft = z;
    }

    public void setRoundTopRight(boolean z) {
        this.roundTopRight = z;
    }

    public void setRoundBottomLeft(boolean z) {
        this.roundBottomLeft = z;
    }

    public void setRoundBottomRight(boolean z) {
        this.roundBottomRight = z;
    }

    public void setFillEnabled(boolean z) {
        this.fillEnabled = z;
    }

    public void setUsePadding(boolean z) {
        this.usePadding = z;
    }
}
