/*
 * Tracks one touch through a pointer id, the down point, a bounds rectangle and a text tag. reset
 * returns all of them to the constructor's empty values, so isUnset becomes true.
 */
package com.baidu;

import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TouchTracker {
    public final Rect bounds;
    public final Point downPoint;
    /**
     * -1 means no pointer is tracked.
     */
    public int pointerId;
    public String tag;

    public TouchTracker() {
        AppMethodBeat.i(143155);
        this.pointerId = -1;
        this.tag = "";
        this.downPoint = new Point();
        this.bounds = new Rect();
        AppMethodBeat.o(143155);
    }

    /**
     * Returns the live Rect. bounds and downPoint have no setters, so callers change them through
     * getBounds and getPoint.
     */
    public final Rect getBounds() {
        return this.bounds;
    }

    public final int getPointerId() {
        return this.pointerId;
    }

    public final void setPointerId(int i) {
        this.pointerId = i;
    }

    public final Point getPoint() {
        return this.downPoint;
    }

    public final void setTag(String str) {
        AppMethodBeat.i(143156);
        this.tag = str;
        AppMethodBeat.o(143156);
    }

    public final String getTag() {
        return this.tag;
    }

    // Unset while the bounds are empty, the point is at the origin or no pointer is tracked.
    public final boolean isUnset() {
        AppMethodBeat.i(143158);
        boolean z;
        if (!this.bounds.isEmpty()) {
            Point point = this.downPoint;
            // A down point exactly at (0,0) counts as unset even with a valid pointer and bounds.
            // A point at (0,5) with pointer 2 and non-empty bounds counts as set.
            if ((point.x != 0 || point.y != 0) && this.pointerId != -1) {
                z = false;
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        AppMethodBeat.o(143158);
        return z;
    }

    public final void reset() {
        AppMethodBeat.i(143157);
        this.bounds.setEmpty();
        this.downPoint.set(0, 0);
        this.pointerId = -1;
        this.tag = "";
        AppMethodBeat.o(143157);
    }
}
