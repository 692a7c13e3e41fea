/*
 * Immutable four-sided inset value with factories that convert from Android Insets and Rect,
 * convert back to Insets, and combine two sets side by side. The of factory hands back the shared
 * EMPTY instance for all-zero input.
 */
package com.baidu;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Example: of(0,0,0,0) returns EMPTY, while of(0,4,0,0) allocates a new instance. Equality is
     * still by value, so callers need not rely on identity.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 &&
                top == 0 &&
                right == 0 &&
                bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        EdgeInsets insets = (EdgeInsets) o;
        return bottom == insets.bottom && left == insets.left && right == insets.right && top == insets.top;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold in left, top, right, bottom order, and it compares
        // the same four fields that equals compares.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Insets.of(left, top, right, bottom);
    }

    /**
     * Copies the Rect's edge coordinates as they are, so each inset equals the Rect's coordinate
     * rather than a distance from another rectangle.
     */
    public static EdgeInsets fromRect(Rect rect) {
        return EdgeInsets.of(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Takes the larger value on each side: the union of (2,0,5,0) and (1,3,4,0) is (2,3,5,0).
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return EdgeInsets.of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }
}
