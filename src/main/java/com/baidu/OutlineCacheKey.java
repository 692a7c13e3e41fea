package com.baidu;

import java.util.Arrays;

/**
 * What an outline's sampled points depend on: its bounds, corner radius, which corners are
 * rounded (as bits) and the sampling interval.
 */
public final class OutlineCacheKey {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float cornerRadius;
    public final int edgeFlags;
    public final float interval;

    public OutlineCacheKey(float left, float top, float right, float bottom, float cornerRadius, int edgeFlags, float interval) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.cornerRadius = cornerRadius;
        this.edgeFlags = edgeFlags;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OutlineCacheKey)) {
            return false;
        }
        OutlineCacheKey k = (OutlineCacheKey) o;
        return Float.compare(left, k.left) == 0 && Float.compare(top, k.top) == 0
                && Float.compare(right, k.right) == 0 && Float.compare(bottom, k.bottom) == 0
                && Float.compare(cornerRadius, k.cornerRadius) == 0 && edgeFlags == k.edgeFlags
                && Float.compare(interval, k.interval) == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new float[]{left, top, right, bottom, cornerRadius, edgeFlags, interval});
    }
}
