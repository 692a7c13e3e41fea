package com.baidu;

/**
 * Scrolls the candidate strip page by page; the text drawer makes one when its layout is set up.
 */
public class PageScroller {
    /** The strip's top edge, as last laid out. */
    public int top;
    /** The strip's height, as last laid out. */
    public int height;

    /** Keeps the strip's vertical bounds, which the text drawer gives after each layout. */
    public void layout(int top, int height) {
        this.top = top;
        this.height = height;
    }
}
