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
}
