/*
 * Draws a circular arc indicator that is sized from the host config and grows in with an animation
 * fraction. drawContent must run first: it moves the canvas origin to the circle's center and
 * turns angle 0 upward. It also computes the direction, stroke width, cap size and radius that
 * drawAt and drawWithPaint then read. drawWithPaint paints the full track ring, and drawAt paints
 * either a capped partial arc or a full ring shaded by a cached sweep gradient.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SweepArcDrawable extends BaseRenderer {
    /**
     * The color the cached gradient was built for; starting at 0 with no gradient makes the first
     * getGradient call build one.
     */
    public int cachedColor;
    public float capSize;
    public int direction;
    public SweepGradient gradient;
    public float radius;
    public float strokeWidth;

    public SweepArcDrawable(ArcConfig arcConfig) {
        super(arcConfig);
        this.direction = 1;
        this.cachedColor = 0;
    }

    @Override // com.baidu.BaseRenderer
    public int getWidth() {
        AppMethodBeat.i(113887);
        int diameter = getDiameter();
        AppMethodBeat.o(113887);
        return diameter;
    }

    @Override // com.baidu.BaseRenderer
    public int getHeight() {
        AppMethodBeat.i(113885);
        int diameter = getDiameter();
        AppMethodBeat.o(113885);
        return diameter;
    }

    /**
     * Size plus the inset on both sides, so size 40 and inset 4 give 48; returns 0 without a host.
     */
    public final int getDiameter() {
        if (this.host == null) {
            return 0;
        }
        return this.host.size + (this.host.inset * 2);
    }

    @Override // com.baidu.BaseRenderer
    public void drawContent(Canvas canvas, float fraction) {
        AppMethodBeat.i(113900);
        float center = (this.host.size / 2.0f) + this.host.inset;
        canvas.translate(center, center);
        // Canvas angle 0 points right and angles grow clockwise, so rotating by -90 makes angle 0
        // point up.
        canvas.rotate(-90.0f);
        canvas.clipRect(-center, -center, center, center);
        // A non-zero host direction reverses the sweep and an RTL layout reverses it again; for
        // example, direction 1 under RTL ends up as +1.
        this.direction = this.host.direction != 0 ? -1 : 1;
        if (DisplayUtils2.isRtlLayout()) {
            this.direction *= -1;
        }
        this.strokeWidth = this.host.trackThickness * fraction;
        this.capSize = this.host.cornerRadius * fraction;
        // The radius centers the full-thickness stroke inside size: size 40 and thickness 4 give
        // 18, so the stroke spans 16 to 20.
        this.radius = (this.host.size - this.host.trackThickness) / 2.0f;
        // These branches keep one edge fixed while the stroke thins. At fraction 0.5 this branch
        // draws a 2 px stroke at radius 19, spanning 18 to 20 and keeping the outer edge. The else
        // branch uses radius 17, spanning 16 to 18 and keeping the inner edge.
        if ((owner.isShowing() && this.host.showBehavior == 2) || (owner.isHiding() && this.host.hideBehavior == 1)) {
            this.radius += (1.0f - fraction) * this.host.trackThickness / 2.0f;
        } else if ((owner.isShowing() && this.host.showBehavior == 1) || (owner.isHiding() && this.host.hideBehavior == 2)) {
            this.radius -= (this.host.trackThickness * (1.0f - fraction)) / 2.0f;
        }
        AppMethodBeat.o(113900);
    }

    @Override // com.baidu.BaseRenderer
    public void drawAt(Canvas canvas, Paint paint, float start, float end, int color) {
        AppMethodBeat.i(113926);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        // Positions of 2 or more select the full gradient ring, turned by the amount above 2; for
        // example, start 2.25 rotates 90 degrees times direction, and this rotation is not undone
        // here.
        if (start >= 2.0f && end >= 2.0f) {
            canvas.rotate((start - 2.0f) * 360.0f * this.direction);
            // The angle test always passes, so a solid cap is drawn at the ring's start whenever
            // capSize is positive.
            if (this.capSize > 0.0f && Math.abs((float) 360.0f) <= 360.0f) {
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(null);
                drawCapDot(canvas, paint, this.strokeWidth, this.capSize, 360.0f);
            }
            RectF rectF = new RectF(-this.radius, -this.radius, this.radius, this.radius);
            paint.setStyle(Paint.Style.STROKE);
            paint.setShader(getGradient(color, rectF));
            canvas.drawArc(rectF, 0.0f, (float) 360.0f, false, paint);
        } else {
            float startAngle = start * 360.0f * this.direction;
            // Positions are fractions of a turn, and an end below start wraps once: start 0.9 and
            // end 0.1 give a 0.2 turn, which is 72 degrees starting at 324.
            float sweepAngle = (end >= start ? end - start : (end + 1.0f) - start) * 360.0f * this.direction;
            canvas.drawArc(new RectF(-this.radius, -this.radius, this.radius, this.radius), startAngle, sweepAngle, false, paint);
            if (this.capSize > 0.0f && Math.abs(sweepAngle) < 360.0f) {
                paint.setStyle(Paint.Style.FILL);
                drawCapDot(canvas, paint, this.strokeWidth, this.capSize, startAngle);
                drawCapDot(canvas, paint, this.strokeWidth, this.capSize, startAngle + sweepAngle);
            }
        }
        AppMethodBeat.o(113926);
    }

    public SweepGradient getGradient(int color, RectF bounds) {
        AppMethodBeat.i(113957);
        // Only the color keys the cache; the bounds here are always centered on the origin, so a
        // new radius needs no new gradient.
        if (color != this.cachedColor || this.gradient == null) {
            int[] colors = {ColorUtils5.withAlpha(color, 0), ColorUtils5.withAlpha(color, 10), ColorUtils5.withAlpha(color, 50), ColorUtils5.withAlpha(color, 150), ColorUtils5.withAlpha(color, 200), ColorUtils5.withAlpha(color, 255), color};
            this.cachedColor = color;
            this.gradient = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, new float[]{0.125f, 0.2f, 0.25f, 0.375f, 0.5f, 0.875f, 1.0f});
        }
        SweepGradient sweepGradient = this.gradient;
        AppMethodBeat.o(113957);
        return sweepGradient;
    }

    /**
     * Clears the shader so a gradient left on the paint by drawAt does not tint the track.
     */
    @Override // com.baidu.BaseRenderer
    public void drawWithPaint(Canvas canvas, Paint paint) {
        AppMethodBeat.i(113960);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(this.host.trackColor);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setShader(null);
        canvas.drawArc(new RectF(-this.radius, -this.radius, this.radius, this.radius), 0.0f, (float) 360.0f, false, paint);
        AppMethodBeat.o(113960);
    }

    /**
     * Draws inside a saved and restored frame, so its rotation does not add up across calls; the
     * rect spans the stroke width around the radius and cornerRadius on either side of the angle
     * line.
     */
    public final void drawCapDot(Canvas canvas, Paint paint, float width, float cornerRadius, float angle) {
        AppMethodBeat.i(113971);
        canvas.save();
        canvas.rotate(angle);
        canvas.drawRoundRect(new RectF(this.radius - (width / 2.0f), cornerRadius, this.radius + (width / 2.0f), -cornerRadius), cornerRadius, cornerRadius, paint);
        canvas.restore();
        AppMethodBeat.o(113971);
    }
}
