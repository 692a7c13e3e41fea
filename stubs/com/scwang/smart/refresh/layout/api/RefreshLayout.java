/*
 * Stand-in for SmartRefreshLayout's refresh layout interface (io.github.scwang90), which the
 * served builds tie to the pre-AndroidX support library: the load-more and nested-scroll calls.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);
}
