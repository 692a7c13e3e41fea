package com.baidu;

import android.graphics.Canvas;

/**
 * The panel attached to the candidate bar that draws the bar's scroll indicator.
 */
public interface CandidateListener {
    /**
     * Draws the scroll indicator.
     *
     * @param position scroll position of the candidate row
     * @param style scroll bar style
     */
    void draw(Canvas canvas, int position, int style);

    /** Closes what the listener shows; one that shows nothing has nothing to close. */
    default void dismiss() {
    }
}
