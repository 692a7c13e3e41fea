package com.baidu;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Tracks a single pointer: the arrays hold maxPointers (1) slots, and the getters take indices
 * starting at 1.
 */
public class TouchTracker {
    public int action;
    public Point[] currentPoints;
    public Point[] endPoints;
    public int maxPointers = 1;
    public boolean moved;
    public int pointerCount;
    public Point[] startPoints;
    public int stepCount;

    public TouchTracker() {
        AppMethodBeat.i(104767);
        // Relies on maxPointers being 1 already; field initializers run before this body.
        this.startPoints = new Point[this.maxPointers];
        this.currentPoints = new Point[this.maxPointers];
        this.endPoints = new Point[this.maxPointers];
        this.startPoints[0] = new Point();
        this.currentPoints[0] = new Point();
        this.endPoints[0] = new Point();
        reset();
        AppMethodBeat.o(104767);
    }

    public void onDown(MotionEvent motionevent) {
        AppMethodBeat.i(104772);
        this.action = motionevent.getAction();
        this.startPoints[0].x = (int) motionevent.getX();
        this.startPoints[0].y = (int) motionevent.getY();
        this.moved = false;
        this.stepCount = 1;
        this.pointerCount = 1;
        AppMethodBeat.o(104772);
    }

    public void onMove(MotionEvent motionevent) {
        AppMethodBeat.i(104776);
        this.currentPoints[0].x = (int) motionevent.getX();
        this.currentPoints[0].y = (int) motionevent.getY();
        AppMethodBeat.o(104776);
    }

    public final boolean isMovedBeyond(int i) {
        AppMethodBeat.i(104812);
        // Checks only while action is 2, MotionEvent.ACTION_MOVE.
        if (this.action == 2) {
            // Indices run from 1 to min(maxPointers, pointerCount); a pointerCount of 0 skips the
            // loop.
            for (int j = 1; j <= Math.min(this.maxPointers, this.pointerCount); j++) {
                int k = Math.abs(getStartPoint(j).x - getCurrentPoint(j).x);
                int l = Math.abs(getStartPoint(j).y - getCurrentPoint(j).y);
                // Either axis reaching i is enough: start (10,10), current (10,40), i=30 gives
                // true.
                if (k >= i || l >= i) {
                    AppMethodBeat.o(104812);
                    return true;
                }
            }
        }
        AppMethodBeat.o(104812);
        return false;
    }

    /**
     * Returns 1 when the pointer moved left of its start, 0 when it moved right, and -1 when no
     * pointer moved at least i horizontally with vertical travel under twice that.
     */
    public final int detectSwipeDirection(int i) {
        AppMethodBeat.i(104821);
        int direction = -1;
        if (this.action == 2) {
            int j = 1;
            while (true) {
                if (j > Math.min(this.maxPointers, this.pointerCount)) {
                    break;
                }
                int offsetX = getStartPoint(j).x - getCurrentPoint(j).x;
                int offsetY = Math.abs(getStartPoint(j).y - getCurrentPoint(j).y);
                // Start (100,50), current (60,90), i=30: |offsetX|=40 ≥ 30 and 40 < 80, so the
                // direction is 1.
                if (Math.abs(offsetX) >= i && offsetY < Math.abs(offsetX) << 1) {
                    if (offsetX > 0) {
                        direction = 1;
                    } else if (offsetX < 0) {
                        direction = 0;
                    }
                    break;
                }
                j++;
            }
        }
        AppMethodBeat.o(104821);
        return direction;
    }

    public void onUp(MotionEvent motionevent) {
        AppMethodBeat.i(104829);
        this.endPoints[0].x = (int) motionevent.getX();
        this.endPoints[0].y = (int) motionevent.getY();
        AppMethodBeat.o(104829);
    }

    /**
     * Valid indices are 1 to maxPointers.
     */
    public final boolean isInvalidPointerIndex(int i) {
        return i > this.maxPointers || i <= 0;
    }

    /**
     * Zeroes start and current points in place, keeping the same Point objects; endPoints are not
     * touched.
     */
    public final void reset() {
        Point[] pointArr = this.startPoints;
        if (pointArr != null) {
            Point[] pointArr2 = this.currentPoints;
            if (!(pointArr2 == null || pointArr2 == null)) {
                for (int i = 0; i < this.startPoints.length; i++) {
                    if (!(pointArr[i] == null || this.currentPoints[i] == null)) {
                        pointArr[i].x = 0;
                        this.startPoints[i].y = 0;
                        this.currentPoints[i].x = 0;
                        this.currentPoints[i].y = 0;
                    }
                }
            }
        }
        this.moved = false;
        this.action = 0;
        this.stepCount = 0;
    }

    /**
     * Unlike getEndPoint and getCurrentPoint, an out-of-range index yields a new (0,0) Point
     * instead of null.
     */
    public final Point getStartPoint(int i) {
        Point point;
        AppMethodBeat.i(104795);
        Point point2 = new Point();
        Point[] pointArr = this.startPoints;
        if (pointArr == null || pointArr.length < i || i <= 0) {
            point = point2;
        } else {
            point = pointArr[i - 1];
        }
        AppMethodBeat.o(104795);
        return point;
    }

    public final Point getEndPoint(int i) {
        Point point;
        Point[] pointArr = this.endPoints;
        if (pointArr == null || pointArr.length < i || i <= 0) {
            point = null;
        } else {
            point = pointArr[i - 1];
        }
        return point;
    }

    public final Point getCurrentPoint(int i) {
        Point point;
        Point[] pointArr = this.currentPoints;
        if (pointArr == null || pointArr.length < i || i <= 0) {
            point = null;
        } else {
            point = pointArr[i - 1];
        }
        return point;
    }
}
