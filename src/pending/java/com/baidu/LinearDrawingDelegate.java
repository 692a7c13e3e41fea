/*
 * Draws a horizontal track and indicator spans with rounded ends, with the canvas origin moved to
 * the centre of the clip bounds. drawContent must run before the other drawing methods. It caches
 * trackWidth from the clip width, and trackThickness and cornerRadius as config values times its
 * fraction f; drawAt and drawWithPaint then read these fields. Both drawing methods fill a
 * rectangle between two end positions and finish each end with drawRoundedSegment.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearDrawingDelegate extends DrawingDelegate<LinearProgressIndicatorSpec> {
    public float trackThickness;
    public float cornerRadius;
    public float trackWidth;

    public LinearDrawingDelegate(LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(linearProgressIndicatorSpec);
        // 300 holds only until drawContent sets the width from the clip bounds.
        this.trackWidth = 300.0f;
    }

    @Override // com.baidu.DrawingDelegate
    public int getHeight() {
        return ((LinearProgressIndicatorSpec) this.config).a;
    }

    @Override // com.baidu.DrawingDelegate
    public void drawContent(Canvas canvas, float f) {
        Rect clipBounds = canvas.getClipBounds();
        this.trackWidth = clipBounds.width();
        float f2 = ((LinearProgressIndicatorSpec) this.config).a;
        // The origin moves to the clip centre, pushed down by half of any clip height beyond
        // config value a. For example, height 40 and a = 10 shift it 15 below centre.
        canvas.translate((clipBounds.width() / 2.0f) + clipBounds.left,
                (clipBounds.height() / 2.0f) + clipBounds.top + Math
                        .max(0.0f, (clipBounds.height() - ((LinearProgressIndicatorSpec) this.config).a) / 2.0f));
        if (((LinearProgressIndicatorSpec) this.config).i) {
            canvas.scale(-1.0f, 1.0f);
        }
        // RTL layout with e equal to 1, or vertical layout with f equal to 2, mirrors the canvas
        // vertically.
        if ((this.drawable.isLayoutRtl() && ((LinearProgressIndicatorSpec) this.config).e == 1)
                || (this.drawable.isLayoutVertical() && ((LinearProgressIndicatorSpec) this.config).f == 2)) {
            canvas.scale(1.0f, -1.0f);
        }
        if (this.drawable.isLayoutRtl() || this.drawable.isLayoutVertical()) {
            // The shift is a × (f - 1) / 2; for example, a = 10 and fraction 0.5 give -2.5.
            canvas.translate(0.0f, (((LinearProgressIndicatorSpec) this.config).a * (f - 1.0f)) / 2.0f);
        }
        float f3 = this.trackWidth;
        // The clip uses the unscaled height a, not the scaled trackThickness.
        canvas.clipRect((-f3) / 2.0f, (-f2) / 2.0f, f3 / 2.0f, f2 / 2.0f);
        this.trackThickness = ((LinearProgressIndicatorSpec) this.config).a * f;
        this.cornerRadius = ((LinearProgressIndicatorSpec) this.config).b * f;
    }

    @Override // com.baidu.DrawingDelegate
    public void drawAt(Canvas canvas, Paint paint, float f, float f2, int i) {
        // Equal start and end fractions draw nothing.
        if (f == f2) {
            return;
        }
        float f3 = this.trackWidth;
        float f4 = this.cornerRadius;
        // Fractions 0 and 1 map to points inset cornerRadius from each edge. For example, width
        // 300, radius 5 and fraction 0.5 give x = -150 + 5 + 290 × 0.5 = 0.
        float f5 = ((-f3) / 2.0f) + f4 + ((f3 - (f4 * 2.0f)) * f);
        float f6 = ((-f3) / 2.0f) + f4 + ((f3 - (f4 * 2.0f)) * f2);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(i);
        canvas.drawRect(f5, (-this.trackThickness) / 2.0f, f6, this.trackThickness / 2.0f, paint);
        // One square of side 2 × cornerRadius centred on the origin bounds the arcs for both ends,
        // because drawRoundedSegment translates the canvas to each end first.
        RectF rectF = new RectF(-this.cornerRadius, -this.cornerRadius, this.cornerRadius, this.cornerRadius);
        drawRoundedSegment(canvas, paint, this.trackThickness, this.cornerRadius, f5, true, rectF);
        drawRoundedSegment(canvas, paint, this.trackThickness, this.cornerRadius, f6, false, rectF);
    }

    @Override // com.baidu.DrawingDelegate
    public void drawWithPaint(Canvas canvas, Paint paint) {
        int withAlpha = ColorUtils.withAlpha(((LinearProgressIndicatorSpec) this.config).d,
                this.drawable.getAlpha());
        float f = (-this.trackWidth) / 2.0f;
        float f2 = this.cornerRadius;
        // The track runs from -trackWidth / 2 + cornerRadius to its negation, the same positions
        // drawAt uses for fractions 0 and 1.
        float f3 = f + f2;
        float f4 = -f3;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(withAlpha);
        canvas.drawRect(f3, (-this.trackThickness) / 2.0f, f4, this.trackThickness / 2.0f, paint);
        RectF rectF = new RectF(-this.cornerRadius, -this.cornerRadius, this.cornerRadius, this.cornerRadius);
        drawRoundedSegment(canvas, paint, this.trackThickness, this.cornerRadius, f3, true, rectF);
        drawRoundedSegment(canvas, paint, this.trackThickness, this.cornerRadius, f4, false, rectF);
    }

    /**
     * Draws a cap of width f2 outside the end at x = f3: a rectangle spanning the thickness minus
     * both corners, with a quarter pie above and below it. When z is false the canvas turns 180
     * degrees so the cap faces right. The matched save and restore calls leave the canvas
     * transform unchanged afterwards.
     */
    public static void drawRoundedSegment(Canvas canvas, Paint paint, float f, float f2, float f3, boolean z,
            RectF rectF) {
        canvas.save();
        canvas.translate(f3, 0.0f);
        if (!z) {
            canvas.rotate(180.0f);
        }
        float f4 = (-f / 2.0f) + f2;
        float f5 = (f / 2.0f) - f2;
        canvas.drawRect(-f2, f4, 0.0f, f5, paint);
        canvas.save();
        canvas.translate(0.0f, f4);
        canvas.drawArc(rectF, 180.0f, 90.0f, true, paint);
        canvas.restore();
        canvas.translate(0.0f, f5);
        canvas.drawArc(rectF, 180.0f, -90.0f, true, paint);
        canvas.restore();
    }

    @Override // com.baidu.DrawingDelegate
    public int getWidth() {
        return -1;
    }
}
