package com.baidu;

/**
 * The handwriting surface as the keyboard drives it: whether strokes are being drawn, and
 * clearing them.
 */
public interface HandWritingCallback {
    /** Whether a stroke was drawn a moment ago (the surface is busy). */
    boolean isRecentlyDrawn();

    /** Whether no stroke is on the surface. */
    boolean isEmpty();

    /** Drops strokes waiting to be sent. */
    void cancelPending();

    /** Busy while strokes are still coming in. */
    default boolean isBusy() {
        return isRecentlyDrawn();
    }

    /** Clears all strokes. */
    void reset();

    /** Schedules the next fade of the drawn ink (no refresh while the surface is instant). */
    void scheduleRefresh();
}
