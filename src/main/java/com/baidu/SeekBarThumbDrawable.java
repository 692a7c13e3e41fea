/*
 * Draws a seek bar thumb as a filled disc inside a ring, with sizes and colors read from resources
 * at construction. The outer radius sets the intrinsic size, and the ring's stroke width is the
 * gap between the outer and inner radius. The setters change the paints in place and invalidate
 * only when a value actually changes and the caller asks for it. setColorsAndRadii runs both
 * setters with invalidation off, then invalidates once, even if nothing changed.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class SeekBarThumbDrawable extends Drawable {
    public final Context context;
    public Paint strokePaint;
    public Paint fillPaint;
    public float outerRadius;
    public float innerRadius;
    public int strokeColor;
    public int fillColor;

    public SeekBarThumbDrawable(Context context) {
        this.context = context;
        initPaints();
    }

    public final void initPaints() {
        // The resource dimensions are diameters, so they are halved to get radii.
        outerRadius = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_thumb_size) / 2f;
        innerRadius = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_thumb_inner_start_size_rom15_0) / 2f;

        strokeColor = ResourceUtils.getColor(context, TorviRiaResIds.torviria_seekbar_track_gradient_endColor_rom13_5);
        fillColor = ResourceUtils.getColor(context, TorviRiaResIds.torviria_seekbar_color_seekbar_thumb_rom16_0);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is the ring's thickness; radii of 20 and 14 give a ring 6 px wide.
        strokePaint.setStrokeWidth(outerRadius - innerRadius);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is centered on its path, so the path lies midway between the radii: 20 - (20 -
        // 14) / 2 = 17, which paints the band from 14 to 20. Both circles are centered at
        // (outerRadius, outerRadius) measured from the canvas origin, not from getBounds.
        canvas.drawCircle(outerRadius, outerRadius, outerRadius - (outerRadius - innerRadius) / 2, strokePaint);
        canvas.drawCircle(outerRadius, outerRadius, innerRadius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        if (strokePaint != null) {
            strokePaint.setAlpha(alpha);
        }
        if (fillPaint != null) {
            fillPaint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (strokePaint != null) {
            strokePaint.setColorFilter(colorFilter);
        }
        if (fillPaint != null) {
            fillPaint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public final void setColors(int strokeColor, int fillColor, boolean invalidate) {
        // Unchanged colors leave the paints alone and skip invalidation.
        if (this.strokeColor != strokeColor || this.fillColor != fillColor) {
            this.strokeColor = strokeColor;
            this.fillColor = fillColor;
            this.strokePaint.setColor(this.strokeColor);
            this.fillPaint.setColor(this.fillColor);
            if (invalidate) {
                this.invalidateSelf();
            }
        }
    }

    public void setRadii(float outerRadius, float innerRadius) {
        this.setRadiiAndRedraw(outerRadius, innerRadius, true);
    }

    public final void setRadiiAndRedraw(float outerRadius, float innerRadius, boolean invalidate) {
        // Skips the update when both radii are unchanged or the stroke paint does not exist yet.
        // Only the stroke width is recomputed here, because draw reads the radii directly.
        if ((this.outerRadius != outerRadius || this.innerRadius != innerRadius) && this.strokePaint != null) {
            this.outerRadius = outerRadius;
            this.innerRadius = innerRadius;
            this.strokePaint.setStrokeWidth(this.outerRadius - this.innerRadius);
            if (invalidate) {
                this.invalidateSelf();
            }
        }
    }

    public void setColorsAndRadii(int strokeColor, int fillColor, float outerRadius, float innerRadius) {
        this.setColors(strokeColor, fillColor, false);
        this.setRadiiAndRedraw(outerRadius, innerRadius, false);
        // Always invalidates, because both setters above ran with invalidate set to false.
        this.invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        // The size is the outer diameter truncated to an int; a radius of 10.5 gives 21.
        return (int) (outerRadius * 2);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (outerRadius * 2);
    }
}
