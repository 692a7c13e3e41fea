package com.baidu;

/**
 * The input view's vertical metrics that the candidate drawer needs to place a popup above the
 * keyboard: the height of the input view and the padding below it.
 */
public class InputViewMetrics {
    private int viewHeight;
    private int paddingHeight;

    /** The input view's height in pixels. */
    public int getViewHeight() {
        return viewHeight;
    }

    /** The padding below the input view in pixels. */
    public int getPaddingHeight() {
        return paddingHeight;
    }

    public void set(int viewHeight, int paddingHeight) {
        this.viewHeight = viewHeight;
        this.paddingHeight = paddingHeight;
    }
}
