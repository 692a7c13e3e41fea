/*
 * Turns hover enter and exit on a view into accessibility hover events and, when a hover ends near
 * where it began and clear of the view's edges, replays it to the view as a tap. Enter records the
 * start point in hoverX and hoverY, and exit consults it through performTapClick before clearing
 * it.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccessibilityHelper4 extends AccessibilityHelper2 {

    /**
     * Start of the current hover; -1 means none is recorded, and performTapClick then skips its
     * distance check.
     */
    public float hoverX = -1.0f;

    public float hoverY = -1.0f;

    public void sendAccessibilityEvent(View view, String text, MotionEvent motionEvent) {
        AccessibilityEvent accessibilityEvent = null;
        AppMethodBeat.i(139975);
        int action = motionEvent.getAction();
        if (!isAccessibilityEnabled()) {
            Log.i("bdmiime", "sendAcsEvent return by accessibility is disable");
            AppMethodBeat.o(139975);
            return;
        }
        // 7 = hover move, 9 = hover enter, 10 = hover exit
        if (action == MotionEvent.ACTION_HOVER_MOVE) {
            AppMethodBeat.o(139975);
            return;
        } else {
            if (action != MotionEvent.ACTION_HOVER_ENTER) {
                if (action == MotionEvent.ACTION_HOVER_EXIT) {
                    // Must run before the reset below, since it compares the exit point with the
                    // start saved on enter.
                    performTapClick(view, motionEvent);
                    this.hoverX = -1.0f;
                    this.hoverY = -1.0f;
                    accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                }
            } else {
                this.hoverX = motionEvent.getX();
                this.hoverY = motionEvent.getY();
                accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
            // Actions other than enter and exit leave the event null, so none is sent for them.
            if (accessibilityEvent != null) {
                if (!TextUtils.isEmpty(text)) {
                    accessibilityEvent.getText().add(text);
                }
                sendAccessibilityEvent(view, accessibilityEvent);
            }
            AppMethodBeat.o(139975);
        }
    }

    public final MotionEvent copyEvent(MotionEvent motionEvent) {
        MotionEvent obtain;
        AppMethodBeat.i(139976);
        // Batched history samples are dropped from the copy; the caller owns the copy and must
        // recycle it.
        if (motionEvent.getHistorySize() > 0) {
            obtain = MotionEvent.obtainNoHistory(motionEvent);
        } else {
            obtain = MotionEvent.obtain(motionEvent);
        }
        AppMethodBeat.o(139976);
        return obtain;
    }

    // Simulates a tap when a hover ends well inside the view and close to where it started.
    public final void performTapClick(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(139977);
        if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
            AppMethodBeat.o(139977);
            return;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int width = view.getWidth();
        int height = view.getHeight();
        float scaledTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        // An exit exactly on an edge, such as x equal to 0 or to the width, gives no tap.
        if (x <= 0.0f || x >= width || y <= 0.0f || y >= height) {
            AppMethodBeat.o(139977);
            return;
        }
        // With width 100 and slop 8, x must lie between 8 and 92.
        if (x < scaledTouchSlop || x > width - scaledTouchSlop || y < scaledTouchSlop || y > height - scaledTouchSlop) {
            AppMethodBeat.o(139977);
            return;
        }
        // Start (40, 40) and exit (50, 45) with slop 8 fail here, as x moved 10.
        if (this.hoverX >= 0.0f && this.hoverY >= 0.0f && (Math.abs(x - this.hoverX) > scaledTouchSlop || Math.abs(y - this.hoverY) > scaledTouchSlop)) {
            AppMethodBeat.o(139977);
            return;
        }
        MotionEvent copyEvent = copyEvent(motionEvent);
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; one copy at the exit point is dispatched as
        // both, then recycled.
        copyEvent.setAction(0);
        view.dispatchTouchEvent(copyEvent);
        copyEvent.setAction(1);
        view.dispatchTouchEvent(copyEvent);
        copyEvent.recycle();
        AppMethodBeat.o(139977);
    }
}
