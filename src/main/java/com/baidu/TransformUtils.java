/*
 * Interpolates rectangles and transform states, and maps points between two states' matrices. lerp
 * is the basic step: lerpRect applies it to each edge, and lerpTransform builds an in-between
 * TransformState by copying the start, then zooming, rotating and translating toward the end.
 * mapPointsBetween reuses two static Matrix objects, so its calls must not overlap.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TransformUtils {
    public static final Matrix forwardMatrix;
    public static final Matrix inverseMatrix;

    static {
        AppMethodBeat.i(128412);
        forwardMatrix = new Matrix();
        inverseMatrix = new Matrix();
        AppMethodBeat.o(128412);
    }

    public static void lerpRect(RectF out, RectF start, RectF end, float fraction) {
        AppMethodBeat.i(128400);
        out.left = lerp(start.left, end.left, fraction);
        out.top = lerp(start.top, end.top, fraction);
        out.right = lerp(start.right, end.right, fraction);
        out.bottom = lerp(start.bottom, end.bottom, fraction);
        AppMethodBeat.o(128400);
    }

    /**
     * fraction 0 gives start and 1 gives end, and values outside that range extrapolate: lerp(10,
     * 20, 0.25) is 12.5 and lerp(10, 20, 1.5) is 25.
     */
    public static float lerp(float start, float end, float fraction) {
        return start + (fraction * (end - start));
    }

    /**
     * When min exceeds max the result is min, because the outer max wins; clamp(5, 0, 3) is 3.
     */
    public static float clamp(float value, float min, float max) {
        AppMethodBeat.i(128399);
        float clamped = Math.max(min, Math.min(value, max));
        AppMethodBeat.o(128399);
        return clamped;
    }

    public static void lerpTransform(TransformState out, TransformState start, TransformState end, float fraction) {
        AppMethodBeat.i(128401);
        // Uses each state's own translation as its pivot point.
        lerpTransformFull(out, start, start.getTransX(), start.getTransY(), end, end.getTransX(), end.getTransY(), fraction);
        AppMethodBeat.o(128401);
    }

    public static void lerpTransformFull(TransformState out, TransformState start, float startX, float startY, TransformState end, float endX, float endY, float fraction) {
        AppMethodBeat.i(128405);
        out.copyFrom(start);
        if (!TransformState.equalsWithTolerance(start.getZoom(), end.getZoom())) {
            out.zoomTo(lerp(start.getZoom(), end.getZoom(), fraction), startX, startY);
        }
        float startRotation = start.getRotation();
        float endRotation = end.getRotation();
        // NaN marks that no rotation is applied, which happens when the two angles are within
        // tolerance.
        float lerpedRotation = Float.NaN;
        // Example: start -170 and end 170 differ by 340, so they become 190 and 170, and fraction
        // 0.5 yields 180, turning through the 20 degree arc.
        if (Math.abs(startRotation - endRotation) <= 180.0f) {
            if (!TransformState.equalsWithTolerance(startRotation, endRotation)) {
                lerpedRotation = lerp(startRotation, endRotation, fraction);
            }
        } else {
            // Rotate the short way round by moving negative angles into [0, 360).
            if (startRotation < 0.0f) {
                startRotation += 360.0f;
            }
            if (endRotation < 0.0f) {
                endRotation += 360.0f;
            }
            if (!TransformState.equalsWithTolerance(startRotation, endRotation)) {
                lerpedRotation = lerp(startRotation, endRotation, fraction);
            }
        }
        if (!Float.isNaN(lerpedRotation)) {
            out.rotateTo(lerpedRotation, startX, startY);
        }
        out.translate(lerp(0.0f, endX - startX, fraction), lerp(0.0f, endY - startY, fraction));
        AppMethodBeat.o(128405);
    }

    // Maps points given in the space of one state into the space of another.
    public static void mapPointsBetween(float[] points, TransformState from, TransformState to) {
        AppMethodBeat.i(128407);
        // points holds x, y pairs; undoing from's matrix puts them in untransformed coordinates,
        // and to's matrix then maps them out again.
        from.copyMatrixTo(forwardMatrix);
        forwardMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
        to.copyMatrixTo(forwardMatrix);
        forwardMatrix.mapPoints(points);
        AppMethodBeat.o(128407);
    }
}
