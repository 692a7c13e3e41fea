/*
 * Draws a tapered trail along a chain of PathTracePoint objects, from startPoint to endPoint, as
 * one filled outline with a linear alpha gradient. draw resets the given Path, and buildOutline
 * then traces the left side forward, caps the end, traces the right side backward and caps the
 * start. drawGradient fills the result. The caller sets pointCount, startPoint and endPoint
 * directly; fewer than two points draws nothing, and reset clears all three. Points whose e is
 * StartPoint or EndPoint get rounded caps, and other ends are closed with straight lines.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.slideinput.trace.PathTracePoint;

public class TrailPathRenderer {
    public int pointCount;
    public PathTracePoint startPoint;
    public PathTracePoint endPoint;

    public int color;
    public int startAlpha;
    public int endAlpha;

    public RectF bounds;

    public TrailPathRenderer() {
        AppMethodBeat.i(146698);
        bounds = new RectF();
        AppMethodBeat.o(146698);
    }

    /**
     * minAlpha is stored as startAlpha and maxAlpha as endAlpha; withAlpha clamps both to 0..255
     * when they are used.
     */
    public void setColorParams(int color, int minAlpha, int maxAlpha) {
        this.color = color;
        this.startAlpha = minAlpha;
        this.endAlpha = maxAlpha;
    }

    public void draw(Canvas canvas, Path path, Paint paint) {
        AppMethodBeat.i(146699);
        path.reset();
        buildOutline(path);

        drawGradient(canvas, path, paint);
        AppMethodBeat.o(146699);
    }

    public void reset() {
        startPoint = null;
        endPoint = null;
        pointCount = 0;
    }

    public final void buildOutline(Path path) {
        AppMethodBeat.i(146700);
        if (pointCount < 2) {
            AppMethodBeat.o(146700);
            return;
        }

        buildLeftEdge(path);
        addEndCap(path);

        buildRightEdge(path);
        addStartCap(path);
        AppMethodBeat.o(146700);
    }

    public final void buildLeftEdge(Path path) {
        AppMethodBeat.i(146705);
        if (pointCount < 2) {
            AppMethodBeat.o(146705);
            return;
        }

        PathTracePoint.CheckType type = PathTracePoint.CheckType.LEFT;

        // A true start point begins at its h position and steps out to its left edge; otherwise
        // the outline starts directly on the left edge.
        PathTracePoint point = startPoint;
        if (isStartPoint(point)) {
            PointF rc = point.h;
            path.moveTo(rc.x, rc.y);
            path.lineTo(startPoint.a(type), startPoint.b(type));
        } else {
            path.moveTo(startPoint.a(type), startPoint.b(type));
        }

        // Walk forward from the point after the start up to the end point
        for (PathTracePoint next = startPoint.g; next != null; next = next.g) {
            // Each point that has a following point adds a quadratic segment with h as its control
            // point; the last point of the chain adds none.
            if (next.g != null) {
                PointF rc = next.h;
                path.quadTo(rc.x, rc.y, next.a(type), next.b(type));
            }
            if (next == endPoint) {
                break;
            }
        }

        // Ends at endPoint's h, where the end cap's arc begins.
        if (isEndPoint(endPoint)) {
            PointF rc = endPoint.h;
            path.lineTo(rc.x, rc.y);
        }
        AppMethodBeat.o(146705);
    }


    public final void buildRightEdge(Path path) {
        AppMethodBeat.i(146706);
        if (pointCount < 2) {
            AppMethodBeat.o(146706);
            return;
        }

        PathTracePoint.CheckType type = PathTracePoint.CheckType.RIGHT;

        PathTracePoint point = endPoint;
        // For a true end point the arc ended at its i, so a line joins it to its right edge; for
        // other end points, addEndCap has already stepped onto that side.
        if (isEndPoint(endPoint)) {
            path.lineTo(endPoint.c(type), point.d(type));
        }

        // Walk backward from the end point down to the point after the start
        for (; point != null; point = point.f) {
            // Mirrors the left walk: it follows f links, uses i as the control point and the c/d
            // coordinates, and stops once it reaches the point after startPoint.
            if (point.f != null) {
                PointF rc = point.i;
                path.quadTo(rc.x, rc.y, point.c(type), point.d(type));
            }

            if (point == startPoint.g) {
                break;
            }
        }

        if (isStartPoint(startPoint)) {
            PointF rc = startPoint.i;
            path.lineTo(rc.x, rc.y);
        }
        AppMethodBeat.o(146706);
    }

    public final boolean isStartPoint(PathTracePoint point) {
        return point != null && point.e == PathTracePoint.PosType.StartPoint;
    }

    public final boolean isEndPoint(PathTracePoint point) {
        return point != null && point.e == PathTracePoint.PosType.EndPoint;
    }

    /**
     * Assumes startPoint and endPoint are non-null; buildOutline's pointCount check is the only
     * guard before the caps.
     */
    public final void addStartCap(Path path) {
        AppMethodBeat.i(146703);
        if (isStartPoint(startPoint)) {
            addArc(path, startPoint.i, startPoint.h, startPoint.c);
        } else {
            PathTracePoint.CheckType type = PathTracePoint.CheckType.LEFT;
            path.lineTo(startPoint.a(type), startPoint.b(type));
        }
        AppMethodBeat.o(146703);
    }


    public final void addEndCap(Path path) {
        AppMethodBeat.i(146702);
        if (isEndPoint(endPoint)) {
            addArc(path, endPoint.h, endPoint.i, endPoint.c);
        } else {
            PathTracePoint.CheckType type = PathTracePoint.CheckType.RIGHT;
            path.lineTo(endPoint.a(type), endPoint.b(type));
        }
        AppMethodBeat.o(146702);
    }

    /**
     * Adds a half circle of the given radius, centred midway between from and to. It starts in the
     * direction of from and sweeps 180 degrees clockwise on screen, and forceMoveTo false joins it
     * to the current point with a line.
     */
    public final void addArc(Path path, PointF from, PointF to, float radius) {
        AppMethodBeat.i(146704);
        float centerX = (to.x + from.x) / 2;
        float centerY = (to.y + from.y) / 2;
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);

        float startAngle;
        double distanceX = from.x - to.x;
        double distanceY = from.y - to.y;

        if (distanceX == 0) {
            startAngle = distanceY >= 0 ? 90 : -90;
        } else if (distanceY == 0) {
            startAngle = distanceX >= 0 ? 0 : 180;
        } else {
            // The angle of (from - to) comes from atan of |dy/dx|, rounded to whole degrees, and
            // is then moved into its quadrant: dx 3, dy -3 gives -45; dx -3, dy -3 gives -135; dx
            // -3, dy 3 gives 135.
            double base = Math.abs(distanceY / distanceX);
            double round = Math.round(Math.atan(base) / Math.PI * 180);
            startAngle = (float) round;
            if (distanceY < 0) {
                if (distanceX > 0) {
                    startAngle = -startAngle;
                } else {
                    startAngle += -180;
                }
            } else if (!(distanceX > 0)) {
                startAngle = 180 - startAngle;
            }
        }

        path.arcTo(bounds, startAngle, 180, false);
        AppMethodBeat.o(146704);
    }

    public final void drawGradient(Canvas canvas, Path path, Paint paint) {
        AppMethodBeat.i(146701);
        if (pointCount < 2) {
            AppMethodBeat.o(146701);
            return;
        }

        // The gradient runs from endPoint's a/b, coloured with startAlpha, to startPoint's a/b,
        // coloured with endAlpha. CLAMP keeps the end colours beyond both points, and the shader
        // stays set on the paint after this call.
        Shader shader = new LinearGradient(endPoint.a,
                endPoint.b,
                startPoint.a,
                startPoint.b,
                withAlpha(color, startAlpha),
                withAlpha(color, endAlpha),
                Shader.TileMode.CLAMP);

        paint.setShader(shader);
        canvas.drawPath(path, paint);
        AppMethodBeat.o(146701);
    }

    public final int withAlpha(int color, int alpha) {
        AppMethodBeat.i(146707);
        alpha = Math.min(255, Math.max(0, alpha));
        // Replaces the top byte of color with the clamped alpha: 0xFF3366CC with alpha 128 gives
        // 0x803366CC, and an alpha of 300 is treated as 255.
        int colorWithAlpha = (alpha << 24) | (0x00ffffff & color);
        AppMethodBeat.o(146707);
        return colorWithAlpha;
    }
}
