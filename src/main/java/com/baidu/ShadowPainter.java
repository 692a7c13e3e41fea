/*
 * Paints soft shadows with gradient shaders: a linear fade for straight edges and a radial fade
 * for rounded corners. setBaseColor derives three shades from one color through
 * ColorResolver2.withAlpha with 68, 20 and 0. Both draw methods copy those shades into static
 * color arrays before building a shader. Those arrays and positions4 are shared by all instances
 * and rewritten on each draw. Both draw methods also change the RectF passed to them.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowPainter {

	/**
	 * Scratch arrays reused by every instance; their contents hold only for the draw call that
	 * just filled them.
	 */
	public static final int[] colors3 = new int[3], colors4 = new int[4];
	public static final float positions3[] = { 0f, 0.5f, 1f };
	/**
	 * Entries 1 and 2 are overwritten by each drawArcShadow call.
	 */
	public static final float positions4[] = { 0f, 0f, 0.5f, 1f };

	public final Path path = new Path();
	public Paint clipPaint = new Paint();
	public final Paint basePaint = new Paint(), cornerPaint, rectPaint;

	public int midColor, edgeColor, startColor;

	public ShadowPainter() {
		this(0xFF000000);
	}

	public void setBaseColor(int color) {
		midColor = ColorResolver2.withAlpha(color, 68);
		edgeColor = ColorResolver2.withAlpha(color, 20);
		startColor = ColorResolver2.withAlpha(color, 0);
		basePaint.setColor(midColor);
	}

	public ShadowPainter(int color) {
		setBaseColor(color);
		clipPaint.setColor(0x00000000);
		cornerPaint = new Paint(Paint.DITHER_FLAG);
		cornerPaint.setStyle(Paint.Style.FILL);
		rectPaint = new Paint(cornerPaint);
	}

	public void drawRectShadow(Canvas canvas, Matrix matrix, RectF bounds,
			int width) {
		// Grows the rect by width at the bottom and then moves it up by width, so the top extends
		// outward while the bottom stays; e.g. top 10, bottom 20, width 4 gives top 6, bottom 20.
		bounds.bottom += width;
		bounds.offset(0, -width);
		colors3[0] = startColor;
		colors3[1] = edgeColor;
		colors3[2] = midColor;
		rectPaint.setShader(new LinearGradient(bounds.left, bounds.top,
				bounds.left, bounds.bottom, colors3, positions3,
				Shader.TileMode.CLAMP));
		canvas.save();
		canvas.concat(matrix);
		canvas.drawRect(bounds, rectPaint);
		canvas.restore();
	}

	public void drawArcShadow(Canvas canvas, Matrix matrix, RectF bounds,
			int width, float start, float sweep) {
		// A negative sweep picks the simple form: no clip, and a gradient from the start shade
		// inside to the mid shade at the rim. Otherwise the arc's pie shape goes into path and the
		// bounds grow outward by width. The gradient then runs from the mid shade at the old edge
		// to the start shade at the new rim.
		boolean simple = sweep < 0;
		Path path = this.path;
		if (simple) {
			colors4[0] = 0;
			colors4[1] = startColor;
			colors4[2] = edgeColor;
			colors4[3] = midColor;
		} else {
			path.rewind();
			path.moveTo(bounds.centerX(), bounds.centerY());
			path.arcTo(bounds, start, sweep);
			path.close();
			bounds.inset(-width, -width);
			colors4[0] = 0;
			colors4[1] = midColor;
			colors4[2] = edgeColor;
			colors4[3] = startColor;
		}
		float rx, ry;
		rx = bounds.width() / 2;
		// A zero or negative width of the bounds draws nothing.
		if (rx <= 0)
			return;
		// The fade covers the outer width of the radius: e.g. rx 20 and width 5 give positions 0,
		// 0.75, 0.875 and 1.
		float inner = 1.0f - width / rx;
		positions4[1] = inner;
		positions4[2] = (1.0f - inner) / 2 + inner;
		final RadialGradient shader = new RadialGradient(bounds.centerX(),
				bounds.centerY(), rx, colors4, positions4,
				Shader.TileMode.CLAMP);
		cornerPaint.setShader(shader);

		canvas.save();
		canvas.concat(matrix);
		// The radial shader is circular, so the canvas is scaled vertically by height over width.
		ry = bounds.height() / bounds.width();

		canvas.scale(1, ry);
		if (!simple) {
			// Removes the pie shape from the drawing area so the shadow shows only outside it; the
			// drawPath that follows uses a fully transparent paint.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawPath(path, clipPaint);
		}

		canvas.drawArc(bounds, start, sweep, true, cornerPaint);
		canvas.restore();

	}

	/** @return base paint for solid shadow areas. */
	public Paint getBasePaint() {
		return basePaint;
	}
}
