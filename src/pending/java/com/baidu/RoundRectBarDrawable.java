/*
 * Draws a horizontal bar with rounded corners that spans the canvas clip width. drawContent must
 * run first. It moves the canvas origin to the clip's vertical middle, applies mirroring and flips
 * from the host settings, and clips to the bar. It also stores barWidth, barHeight and
 * cornerRadius, which drawAt and drawWithPaint then use. drawWithPaint fills the whole bar in the
 * host color; drawAt fills one part of it.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RoundRectBarDrawable extends BaseRenderer {
    public float barHeight;
    /**
     * This default width holds only until drawContent replaces it with the clip width.
     */
    public float barWidth = 300.0f;
    public float cornerRadius;

    @Override
    public int getHeight() {
        return -1;
    }

    public RoundRectBarDrawable(ArcConfig arcConfig) {
        super(arcConfig);
    }

    @Override
    public int getWidth() {
        ArcConfig arcConfig = this.host;
        // The reported width is the host's size, or 0 when there is no host.
        return arcConfig == null ? 0 : arcConfig.size;
    }

    @Override
    public void drawContent(Canvas canvas, float scale) {
        AppMethodBeat.i(114589);
        Rect clipBounds = canvas.getClipBounds();
        this.barWidth = (float) clipBounds.width();
        ArcConfig arcConfig = this.host;
        float height = (float) arcConfig.size;
        // y is the clip's center plus half of any extra clip height over host.size; for example,
        // clip top 0, clip height 100 and size 40 give 50 + 30 = 80. When mirrored, x starts at
        // the right edge so that scale(-1, 1) draws back inside the clip.
        canvas.translate(this.host.mirrored ? this.barWidth : 0.0f, clipBounds.top + clipBounds.height() / 2.0f + Math.max(0.0f, (clipBounds.height() - this.host.size) / 2.0f));
        if (this.host.mirrored) {
            canvas.scale(-1.0f, 1.0f);
        }
        if ((LayoutUtil.isTopMode() && this.host.topMode == 1) || (LayoutUtil.isBottomMode() && this.host.bottomMode == 2)) {
            canvas.scale(1.0f, -1.0f);
        }
        if (LayoutUtil.isTopMode() || LayoutUtil.isBottomMode()) {
            // In top or bottom mode the bar shifts by half of its growth from scale; for example,
            // size 40 at scale 1.5 moves 10.
            canvas.translate(0.0f, (((float) this.host.size) * (scale - 1.0f)) / 2.0f);
        }
        // The clip uses the unscaled size while barHeight is size times scale, so with a scale
        // above 1 the bar is cut at the clip edge.
        canvas.clipRect(0.0f, (-height) / 2.0f, this.barWidth, height / 2.0f);
        this.barHeight = ((float) arcConfig.size) * scale;
        this.cornerRadius = ((float) arcConfig.radius) * scale;
        AppMethodBeat.o(114589);
    }

    @Override
    public void drawAt(Canvas canvas, Paint paint, float start, float end, int color) {
        AppMethodBeat.i(114608);
        // When either value is under 2, both are fractions of the bar width: start 0.25 and end
        // 0.75 on a 400-wide bar fill 100 to 300. Otherwise start picks a slot that is
        // ScaleConfig.ratio times the width wide, and end is not used.
        if (start < 2.0f || end < 2.0f) {
            float width = this.barWidth;
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(color);
            RectF rectF = new RectF(start * width, (-this.barHeight) / 2.0f, width * end, this.barHeight / 2.0f);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            float width = this.barWidth;
            float segment = ScaleConfig.ratio * width;
            // For example, width 400 and ratio 0.1 give a segment of 40; start 3 gives left = 1 ×
            // 440 − 40 = 400, so the rect spans 400 to 440.
            float left = (start - 2.0f) * (width + segment) - segment;
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(color);
            RectF rectF2 = new RectF(left, (-this.barHeight) / 2.0f, segment + left, this.barHeight / 2.0f);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rectF2, radius, radius, paint);
        }
        AppMethodBeat.o(114608);
    }

    @Override
    public void drawWithPaint(Canvas canvas, Paint paint) {
        AppMethodBeat.i(114614);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(this.host.color);
        // The height and radius come from the last drawContent call.
        RectF rectF = new RectF(0.0f, (-this.barHeight) / 2.0f, this.barWidth, this.barHeight / 2.0f);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        AppMethodBeat.o(114614);
    }
}
