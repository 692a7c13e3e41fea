package com.baidu;

import android.view.MotionEvent;

/**
 * Callbacks for a view whose content scrolls under touch.
 */
public interface TouchScrollCallback {
    void computeScroll();

    int getItemWidth(int point);

    void onScrollStateChanged(boolean scrolling, int scroll, int range);

    void onTouch(MotionEvent event);

    void scrollTo(int x, int y);

    /** A touch went down on the content at (x, y). */
    void onTouchStart(int x, int y);

    /**
     * The touch was lifted; moved tells whether it left the spot it went down on, dx and dy how far
     * it went.
     */
    void onTouchEnd(boolean moved, int dx, int dy);
}
