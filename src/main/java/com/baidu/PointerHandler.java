package com.baidu;

import android.graphics.Point;
import android.view.MotionEvent;

/**
 * Tracks the fingers of a touch on a panel: for each tracked pointer its start point and its
 * current point, plus the action of the last event. Pointer slots are numbered from 1; this tracker
 * follows one finger, {@link PanelPointerHandler} follows more.
 *
 * <p>Per event the view calls {@link #onDown} first (records the action, and the start on a first
 * finger), {@link #onPointerDown} when a finger lands, and {@link #onMove} after handling, so that
 * while handling the current point is the one of the previous event.
 */
public class PointerHandler {
    /** Masked action of the last event. */
    public int action;
    /** Slot of the finger the last event is about (1 while one finger is down). */
    public int stepCount;
    /** Number of fingers down. */
    public int pointerCount;
    /** Whether a finger moved since it landed. */
    public boolean moved;

    public final int maxPointers;
    public final Point[] startPoints;
    public final Point[] currentPoints;
    /** Where each tracked finger was lifted ({@link #onUp}); {@link #reset} leaves them. */
    public final Point[] endPoints;

    public PointerHandler() {
        this(1);
    }

    protected PointerHandler(int maxPointers) {
        this.maxPointers = maxPointers;
        startPoints = new Point[maxPointers];
        currentPoints = new Point[maxPointers];
        endPoints = new Point[maxPointers];
        for (int i = 0; i < maxPointers; i++) {
            startPoints[i] = new Point();
            currentPoints[i] = new Point();
            endPoints[i] = new Point();
        }
    }

    /** Records the event's action; a first finger (ACTION_DOWN) also starts the tracking. */
    public void onDown(MotionEvent event) {
        action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
            action = MotionEvent.ACTION_DOWN;
            track(event, 0);
            pointerCount = 1;
            stepCount = 1;
        } else {
            int slot = event.getActionIndex() + 1;
            stepCount = slot <= maxPointers ? slot : stepCount;
        }
    }

    /** A finger landed: its slot starts at the event's point. */
    public void onPointerDown(MotionEvent event) {
        int index = event.getActionMasked() == MotionEvent.ACTION_DOWN ? 0 : event.getActionIndex();
        if (index < maxPointers) {
            track(event, index);
            pointerCount = Math.min(maxPointers, Math.max(pointerCount, index + 1));
            stepCount = index + 1;
        }
    }

    /** Moves each tracked finger's current point to the event's. */
    public void onMove(MotionEvent event) {
        int count = Math.min(maxPointers, event.getPointerCount());
        for (int i = 0; i < count; i++) {
            currentPoints[i].set((int) event.getX(i), (int) event.getY(i));
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            moved = true;
        }
    }

    /**
     * Whether, during a move, a tracked finger went at least distance from its start on either
     * axis.
     */
    public final boolean isMovedBeyond(int distance) {
        if (action != MotionEvent.ACTION_MOVE) {
            return false;
        }
        for (int slot = 1; slot <= Math.min(maxPointers, pointerCount); slot++) {
            int dx = Math.abs(getStartPoint(slot).x - getCurrentPoint(slot).x);
            int dy = Math.abs(getStartPoint(slot).y - getCurrentPoint(slot).y);
            if (dx >= distance || dy >= distance) {
                return true;
            }
        }
        return false;
    }

    /**
     * 1 when a finger swiped left of its start by at least distance (with vertical travel under
     * twice the horizontal), 0 for a swipe right, -1 for none.
     */
    public final int detectSwipeDirection(int distance) {
        if (action != MotionEvent.ACTION_MOVE) {
            return -1;
        }
        for (int slot = 1; slot <= Math.min(maxPointers, pointerCount); slot++) {
            int offsetX = getStartPoint(slot).x - getCurrentPoint(slot).x;
            int offsetY = Math.abs(getStartPoint(slot).y - getCurrentPoint(slot).y);
            if (Math.abs(offsetX) >= distance && offsetY < Math.abs(offsetX) << 1) {
                return offsetX > 0 ? 1 : 0;
            }
        }
        return -1;
    }

    /** Valid slots are 1 to maxPointers. */
    public final boolean isInvalidPointerIndex(int slot) {
        return slot > maxPointers || slot <= 0;
    }

    /** The start point of a slot; a new (0,0) point for a slot out of range. */
    public final Point getStartPoint(int slot) {
        return isInvalidPointerIndex(slot) ? new Point() : startPoints[slot - 1];
    }

    /** The current point of a slot, or null for a slot out of range. */
    public final Point getCurrentPoint(int slot) {
        return isInvalidPointerIndex(slot) ? null : currentPoints[slot - 1];
    }

    /** Zeroes the points and forgets the action and the fingers. */
    public final void reset() {
        for (int i = 0; i < maxPointers; i++) {
            startPoints[i].set(0, 0);
            currentPoints[i].set(0, 0);
        }
        moved = false;
        action = 0;
        stepCount = 0;
        pointerCount = 0;
    }

    private void track(MotionEvent event, int index) {
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        startPoints[index].set(x, y);
        currentPoints[index].set(x, y);
        moved = false;
    }

    /** Whether the last event lifted a finger. */
    public final boolean isReleased() {
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
    }

    /** Records where the first finger was lifted. */
    public void onUp(MotionEvent event) {
        endPoints[0].set((int) event.getX(), (int) event.getY());
    }

    /** The point where a slot's finger was lifted, or null for a slot out of range. */
    public final Point getEndPoint(int slot) {
        return isInvalidPointerIndex(slot) ? null : endPoints[slot - 1];
    }
}
