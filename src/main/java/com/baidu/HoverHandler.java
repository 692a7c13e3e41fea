package com.baidu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles the pointer over a floating panel: hover and touch events go to a target region, and
 * the panel is told of presses, moves, scrolls and size changes.
 */
public interface HoverHandler {
    /** The region that events are dispatched to. */
    HoverRegion getTouchTarget();

    /** Whether a touch outside may dismiss the panel. */
    boolean canBeDismissed();

    /** Dispatches an event from {@code source} to the target; true when handled. */
    boolean dispatchTouch(View source, HoverRegion target, MotionEvent event);

    void onPointerDown(int x, int y);

    void onPointerUp(int x, int y);

    void onMove(int xDelta, int yDelta);

    void onScroll(int xDelta, int yDelta);

    void onResize(int dw, int dh);
}
