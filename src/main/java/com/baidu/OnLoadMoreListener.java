package com.baidu;

/** Told when a list has been scrolled to its end and its next page should be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
