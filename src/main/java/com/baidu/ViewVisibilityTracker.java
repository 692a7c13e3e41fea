/*
 * Records when a container is shown, drawn and touched, gated by a window callback. The hidden
 * flag starts true and is set again when visibility becomes GONE. The first draw while the
 * callback reports an active window calls dismiss on it, clears hidden and stamps lastShowTime.
 * getText joins the timestamps for reporting.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewVisibilityTracker implements TimingTracker {
    public boolean hidden;
    public long lastDispatchTime;
    public long firstSeenTime;
    public long lastShowTime;
    public long lastTouchTime;
    public WindowVisibilityHandler windowCallback;
    public ViewGroup container;

    public ViewVisibilityTracker(ViewGroup view, WindowVisibilityHandler windowCallback) {
        this.hidden = true;
        this.windowCallback = windowCallback;
        this.container = view;
    }

    public void onVisibilityChanged(int visibility) {
        AppMethodBeat.i(43811);
        if (visibility == View.GONE) {
            hidden = true;
        }
        if (windowCallback != null) {
            windowCallback.onWindowVisibilityChanged(visibility);
        }
        AppMethodBeat.o(43811);
    }

    /**
     * Touch-down writes lastDispatchTime, the same field each draw overwrites, and always returns
     * 0.
     */
    public int markTouchDown(MotionEvent event) {
        AppMethodBeat.i(43816);
        lastDispatchTime = System.currentTimeMillis();
        AppMethodBeat.o(43816);
        return 0;
    }

    public int markTouchUp(MotionEvent event) {
        AppMethodBeat.i(43819);
        lastTouchTime = System.currentTimeMillis();
        AppMethodBeat.o(43819);
        return 0;
    }

    public void onDrawTimed(Canvas canvas) {
        AppMethodBeat.i(43824);
        lastDispatchTime = System.currentTimeMillis();
        // Fires only once per hidden period, because hidden is cleared here and set again only by
        // a GONE change.
        if (windowCallback != null && windowCallback.isWindowActive() && hidden) {
            windowCallback.dismiss();
            hidden = false;
            lastShowTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(43824);
    }

    @Override
    public boolean isEnabled() {
        // Without a callback it always reports enabled; with one, only after a draw has shown it
        // and no GONE has followed.
        if (windowCallback != null) {
            return !hidden;
        }
        return true;
    }

    @Override
    public long getTime() {
        return lastShowTime;
    }

    @Override
    public String getText() {
        AppMethodBeat.i(43831);
        // Space-separated in the order dispatch, show, first-seen, touch, with a trailing space.
        String text = lastDispatchTime + " " + lastShowTime + " " + firstSeenTime + " " + lastTouchTime + " ";
        AppMethodBeat.o(43831);
        return text;
    }
}
