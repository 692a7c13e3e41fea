package com.baidu;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.List;

/**
 * Path helpers of the light effects: rounded rectangles whose corners can be switched on one by
 * one (plain circular or smooth, continuous-curvature corners), and sampling of a path's outline
 * into a flat list of x, y points.
 */
public final class PathPointExtractor {

    /** Distance between two sampled points, in px, when none is given. */
    public static final float DEFAULT_INTERVAL = 2.0f;
    /** How far a smooth corner reaches along each edge, as a multiple of the radius. */
    public static final float SMOOTH_EXTENT = 1.28f;

    private PathPointExtractor() {
    }

    /**
     * Replaces the path with a rectangle whose flagged corners (top-left, top-right,
     * bottom-right, bottom-left) are rounded with circular arcs of the radius.
     */
    public static void addRoundRect(Path path, float left, float top, float right, float bottom, float radius,
                                    boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        path.reset();
        float r = Math.max(0f, Math.min(radius, Math.min(right - left, bottom - top) / 2f));
        float[] radii = {
                topLeft ? r : 0f, topLeft ? r : 0f,
                topRight ? r : 0f, topRight ? r : 0f,
                bottomRight ? r : 0f, bottomRight ? r : 0f,
                bottomLeft ? r : 0f, bottomLeft ? r : 0f};
        path.addRoundRect(new RectF(left, top, right, bottom), radii, Path.Direction.CW);
    }

    /** Same as {@link #addRoundRect}: only the flagged corners are rounded. */
    public static void buildPartialRoundPath(Path path, float left, float top, float right, float bottom, float radius,
                                             boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        addRoundRect(path, left, top, right, bottom, radius, topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Replaces the path with a rectangle whose flagged corners are smooth: each corner starts
     * further along the edges than a circular arc and bends in with a cubic curve, so the edge
     * flows into the corner without a visible kink.
     */
    public static void addSmoothRoundRect(Path path, float left, float top, float right, float bottom, float radius,
                                          boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        path.reset();
        float half = Math.min(right - left, bottom - top) / 2f;
        float r = Math.max(0f, Math.min(radius, half));
        float s = Math.min(r * SMOOTH_EXTENT, half);
        // Control points at these fractions of the extent make the curve leave each edge tangent.
        float c = s * 0.45f;
        float tl = topLeft ? s : 0f;
        float tr = topRight ? s : 0f;
        float br = bottomRight ? s : 0f;
        float bl = bottomLeft ? s : 0f;
        path.moveTo(left + tl, top);
        path.lineTo(right - tr, top);
        if (tr > 0) {
            path.cubicTo(right - tr + (tr - c), top, right, top + tr - (tr - c), right, top + tr);
        }
        path.lineTo(right, bottom - br);
        if (br > 0) {
            path.cubicTo(right, bottom - br + (br - c), right - br + (br - c), bottom, right - br, bottom);
        }
        path.lineTo(left + bl, bottom);
        if (bl > 0) {
            path.cubicTo(left + bl - (bl - c), bottom, left, bottom - bl + (bl - c), left, bottom - bl);
        }
        path.lineTo(left, top + tl);
        if (tl > 0) {
            path.cubicTo(left, top + tl - (tl - c), left + tl - (tl - c), top, left + tl, top);
        }
        path.close();
    }

    /** Samples the outline every {@link #DEFAULT_INTERVAL} px into out as x, y pairs. */
    public static void extractPoints(Path path, List<Float> out) {
        extractPoints(path, out, DEFAULT_INTERVAL);
    }

    /** Samples every contour of the path every interval px into out as x, y pairs. */
    public static void extractPoints(Path path, List<Float> out, float interval) {
        if (path == null || out == null) {
            return;
        }
        float step = interval > 0 ? interval : DEFAULT_INTERVAL;
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        do {
            float length = measure.getLength();
            for (float d = 0f; d < length; d += step) {
                if (measure.getPosTan(d, pos, null)) {
                    out.add(pos[0]);
                    out.add(pos[1]);
                }
            }
        } while (measure.nextContour());
    }
}
