package com.baidu;

/**
 * Gesture state of the clipboard strip: whether a swipe on it is in progress, so that the input
 * controller does not take the touch for a key press.
 */
public class ClipboardGestureHandler {
    private boolean tracking;

    /** Whether a clipboard gesture is in progress. */
    public boolean isTracking() {
        return tracking;
    }

    /** Starts or ends a clipboard gesture. */
    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }
}
