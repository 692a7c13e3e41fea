package com.baidu;

import android.graphics.Rect;

/**
 * Finds the candidate cell under a touch in a sliding window of cells laid out along the bar: the
 * touch's x, measured from the clip's left edge, is looked up among the visible cells. A touch
 * outside the clip hits nothing.
 */
public class DefaultHitTester implements RectWindowFactory {
    private final SlidingVisibleWindow<? extends CanvasOverlay> window;

    public DefaultHitTester(SlidingVisibleWindow<? extends CanvasOverlay> window) {
        this.window = window;
    }

    /** The cell at (x, y) inside clip, or null. */
    @Override
    public CanvasOverlay create(int x, int y, Rect clip) {
        if (window == null) {
            return null;
        }
        int position = x;
        if (clip != null) {
            if (!clip.contains(x, y)) {
                return null;
            }
            position = x - clip.left;
        }
        return window.findItemAt(position);
    }
}
