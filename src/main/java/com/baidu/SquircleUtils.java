/*
 * Builds a closed Path for a rectangle with superellipse corners, optionally recording every
 * vertex as x,y pairs. createSquirclePath scales the radius by smoothing, clamps it to half the
 * shorter side and, when clamped, lowers the exponent with getExponent. It then walks the outline
 * clockwise from the left edge, joining straight edges with four 91-point corner arcs from
 * appendSquircleArc.
 */
package com.baidu;

import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class SquircleUtils {
    public static float exponent = 3.0f;
    public static float smoothing = 1.4f;

    /**
     * Lowers the exponent by 0.025 per percent that cornerSize exceeds width, never below 2.1.
     * E.g. 35 over 30: ratio 0.17, result 3 - 0.425 = 2.575; 30 over 20 gives 1.75, raised to 2.1.
     * Otherwise the default exponent is returned.
     */
    public static float getExponent(float cornerSize, float width) {
        AppMethodBeat.i(46590);
        float result = exponent;
        if (cornerSize > width) {
            // The ratio is rounded to two decimals before use.
            float ratio = Math.round((cornerSize - width) / width * 100.0f) / 100.0f;
            result = exponent;
            float reduced = (float) (result - ratio * 100.0f * 0.025);
            if (!(reduced > result)) {
                if (reduced < 2.1f) {
                    result = 2.1f;
                } else {
                    result = reduced;
                }
            }
        }
        AppMethodBeat.o(46590);
        return result;
    }

    /**
     * Adds 91 lineTo points for theta 0 to 90 degrees, or 90 down to 0 when clockwise is false,
     * each at center + dir * cornerSize * (|cos|^(2/n), |sin|^(2/n)). Theta 0 lands cornerSize
     * away along x, theta 90 along y, and the dir signs pick the quadrant. The path needs a
     * current point already, as only lineTo is used.
     */
    public static void appendSquircleArc(Path path, float centerX, float centerY, int dirX, int dirY, float cornerSize, float cornerExponent, boolean clockwise, ArrayList<Float> points) {
        AppMethodBeat.i(46642);
        if (clockwise) {
            for (int step = 0; step <= 90; step++) {
                double theta = step * 1.5707963267948966 / 90;
                double cos = Math.cos(theta);
                double sin = Math.sin(theta);
                double power = 2.0f / cornerExponent;
                double xR = Math.signum(cos) * Math.pow(Math.abs(cos), power);
                double yR = Math.signum(sin) * Math.pow(Math.abs(sin), power);
                float x = centerX + (float) (dirX * cornerSize * xR);
                float y = centerY + (float) (dirY * cornerSize * yR);
                path.lineTo(x, y);
                if (points != null) {
                    points.add(Float.valueOf(x));
                    points.add(Float.valueOf(y));
                }
            }
        } else {
            for (int step = 90; step >= 0; step--) {
                double theta = step * 1.5707963267948966 / 90;
                double cos = Math.cos(theta);
                double sin = Math.sin(theta);
                double power = 2.0f / cornerExponent;
                double xR = Math.signum(cos) * Math.pow(Math.abs(cos), power);
                double yR = Math.signum(sin) * Math.pow(Math.abs(sin), power);
                float x = centerX + (float) (dirX * cornerSize * xR);
                float y = centerY + (float) (dirY * cornerSize * yR);
                path.lineTo(x, y);
                if (points != null) {
                    points.add(Float.valueOf(x));
                    points.add(Float.valueOf(y));
                }
            }
        }
        AppMethodBeat.o(46642);
    }

    public static Path createSquirclePath(float left, float top, float right, float bottom, float cornerRadius, ArrayList<Float> points) {
        AppMethodBeat.i(46699);
        Path path = new Path();
        float width = right - left;
        float height = bottom - top;
        // Squares whose radius is within 3 of half the side use a plain round rect, and no points
        // are recorded.
        if (width == height && cornerRadius >= (width / 2.0f) - 3.0f) {
            path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
            path.close();
            AppMethodBeat.o(46699);
            return path;
        }
        float circular_section = Math.min(width, height) / 2.0f;
        // The effective radius is 1.4 times the request, e.g. 25 becomes 35; on a 100x60 rect that
        // exceeds 30, so it is clamped to 30 and the exponent drops to 2.575.
        float corner_radius = cornerRadius * smoothing;
        float corner_fidelity = exponent;
        if (corner_radius > circular_section) {
            corner_fidelity = getExponent(corner_radius, circular_section);
            corner_radius = circular_section;
        }
        float p = corner_radius * 1.0f;
        float x0 = left + corner_radius;
        float y0 = top + p;
        // Starts on the left edge where the top-left arc begins; that arc runs from (left, y0) up
        // to (x0, top).
        path.moveTo(left, y0);
        if (points != null) {
            points.add(Float.valueOf(left));
            points.add(Float.valueOf(y0));
        }
        // Arcs alternate direction so each starts where the previous straight edge ended; four
        // arcs plus five explicit points give 369 pairs in points.
        appendSquircleArc(path, x0, y0, -1, -1, corner_radius, corner_fidelity, true, points);
        float x1 = right - corner_radius;
        path.lineTo(x1, top);
        if (points != null) {
            points.add(Float.valueOf(x1));
            points.add(Float.valueOf(top));
        }
        appendSquircleArc(path, x1, y0, 1, -1, corner_radius, corner_fidelity, false, points);
        float y1 = bottom - p;
        path.lineTo(right, y1);
        if (points != null) {
            points.add(Float.valueOf(right));
            points.add(Float.valueOf(y1));
        }
        appendSquircleArc(path, x1, y1, 1, 1, corner_radius, corner_fidelity, true, points);
        path.lineTo(x0, bottom);
        if (points != null) {
            points.add(Float.valueOf(x0));
            points.add(Float.valueOf(bottom));
        }
        appendSquircleArc(path, x0, y1, -1, 1, corner_radius, corner_fidelity, false, points);
        path.lineTo(left, y0);
        if (points != null) {
            points.add(Float.valueOf(left));
            points.add(Float.valueOf(y0));
        }
        path.close();
        AppMethodBeat.o(46699);
        return path;
    }
}
