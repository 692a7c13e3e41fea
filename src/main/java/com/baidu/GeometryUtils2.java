/*
 * Static float geometry helpers: the straight-line distance between two points, the farthest
 * corner of a rectangle from a pivot (four distance calls reduced by maxOfFour), an inclusive
 * threshold test for a value advanced by one step, and linear interpolation.
 */
package com.baidu;

public final class GeometryUtils2 {

    public static float distance(float startX, float startY, float endX, float endY) {
        return (float) Math.hypot(endX - startX, endY - startY);
    }

    // Largest distance from the pivot to any corner of the rectangle
    public static float maxCornerDistance(float pivotX, float pivotY,
                                          float left, float top, float right, float bottom) {
        float dTopLeft = distance(pivotX, pivotY, left, top);
        float dTopRight = distance(pivotX, pivotY, right, top);
        float dBottomRight = distance(pivotX, pivotY, right, bottom);
        float dBottomLeft = distance(pivotX, pivotY, left, bottom);
        return maxOfFour(dTopLeft, dTopRight, dBottomRight, dBottomLeft);
    }

    public static boolean reachesLimit(float current, float limit, float step) {
        // The limit counts as reached when it is hit exactly; for example, current 8 with step 2
        // and limit 10 returns true.
        return (current + step) >= limit;
    }

    public static float lerp(float start, float stop, float amount) {
        // Amount 0 gives start and amount 1 gives stop; for example, start 10, stop 20 and amount
        // 0.25 give 12.5, and amounts outside 0..1 extrapolate.
        return (1.0F - amount) * start + amount * stop;
    }

    /**
     * Ties fall through to later arguments; with a = b = 5 and c, d smaller, the first test fails
     * and b > c && b > d returns b, which is still 5.
     */
    public static float maxOfFour(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        return c > d ? c : d;
    }
}
