package com.baidu;

/**
 * Callback told when a PagerState selects a page, receiving both page indices.
 */
public interface SelectionListener3 {
    void onSelected(PagerState pagerState, int page, int selectedPage);
}
