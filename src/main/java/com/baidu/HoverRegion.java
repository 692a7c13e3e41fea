package com.baidu;

import android.graphics.Rect;

/** The region of a panel that hover and touch events are dispatched to (empty: the whole panel). */
public class HoverRegion {
    public final Rect bounds = new Rect();

    /** Whether a point falls in the region (an empty region takes every point). */
    public boolean contains(int x, int y) {
        return bounds.isEmpty() || bounds.contains(x, y);
    }
}
