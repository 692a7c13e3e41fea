/*
 * Static, stateless float helpers for 2D geometry: angles in degrees normalised into the 0 to 360
 * range, Euclidean distance, and array conversions. Each method wraps its body in
 * AppMethodBeat.i/o trace calls with its own id, and every return path closes the trace first.
 */
package com.baidu;

import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class GeometryUtils {
    public GeometryUtils() {
    }

    public static float angleOf(float xFrom, float yFrom, float xTo, float yTo) {
        AppMethodBeat.i(59853);
        // atan2(dy, dx) gives -180 to 180 degrees measured from the positive x axis; for example,
        // from (0,0) to (0,-1) it yields -90, which the next step raises to 270.
        float angle = (float) Math.toDegrees((float) Math.atan2((double) (yTo - yFrom), (double) (xTo - xFrom)));
        if (angle < 0.0f) {
            angle += 360.0f;
        }
        AppMethodBeat.o(59853);
        return angle;
    }

    public static float distance(float xFrom, float yFrom, float xTo, float yTo) {
        AppMethodBeat.i(59847);
        float distance = (float) Math.sqrt((double) (((xFrom - xTo) * (xFrom - xTo)) + ((yFrom - yTo) * (yFrom - yTo))));
        AppMethodBeat.o(59847);
        return distance;
    }

    public static float angleBetweenPoints(PointF p1, PointF p2) {
        AppMethodBeat.i(59860);
        if (p1 == null || p2 == null) {
            AppMethodBeat.o(59860);
            return 0.0f;
        }
        // The arguments are swapped and y is negated, so the angle is measured from straight up.
        // For example, p1 (1,0) and p2 (0,0) give atan2(1, 0) = 90.
        float angle = (float) Math.toDegrees((float) Math.atan2((double) (p1.x - p2.x), (double) (-(p1.y - p2.y))));
        if (angle < 0.0f) {
            angle += 360.0f;
        }
        AppMethodBeat.o(59860);
        return angle;
    }

    public static float[] flatten2D(float[][] array) {
        AppMethodBeat.i(59866);
        // The output length is the row count times the first row's length, so every row is
        // expected to have that length. An empty outer array throws at array[0].
        float[] res = new float[(array.length * array[0].length)];
        int i = 0;
        for (float[] row : array) {
            System.arraycopy(row, 0, res, i, row.length);
            i += row.length;
        }
        AppMethodBeat.o(59866);
        return res;
    }

    public static Float[] toBoxedArray(ArrayList<Float> list) {
        AppMethodBeat.i(59867);
        // Null and empty input both return null rather than an empty array.
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(59867);
            return null;
        }
        Float[] res = new Float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            res[i] = list.get(i);
        }
        AppMethodBeat.o(59867);
        return res;
    }
}
