package com.baidu;

import android.view.MotionEvent;

/**
 * Records the touch events that the keyboard and the handwriting popup take, for diagnosis: it
 * keeps a copy of the last recorded event (the event passed in is recycled by its sender, so a
 * copy is kept).
 */
public final class TouchEventRecorder {
    private static final TouchEventRecorder INSTANCE = new TouchEventRecorder();

    private MotionEvent lastEvent;

    private TouchEventRecorder() {
    }

    public static TouchEventRecorder getInstance() {
        return INSTANCE;
    }

    /** Records the event: a copy of it becomes the last event. A null event is ignored. */
    public synchronized void record(MotionEvent event) {
        if (event == null) {
            return;
        }
        MotionEvent previous = lastEvent;
        lastEvent = MotionEvent.obtain(event);
        if (previous != null) {
            previous.recycle();
        }
    }
}
