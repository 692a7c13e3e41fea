package com.baidu;

/**
 * Told of each update of a pager: its state, the page and the page's offset.
 */
public interface PagerUpdateListener {
    void onUpdate(PagerState pagerState, int page, float offset);
}
