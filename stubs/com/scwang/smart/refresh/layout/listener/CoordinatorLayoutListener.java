/*
 * Stand-in for SmartRefreshLayout's coordinator listener (io.github.scwang90): told whether an
 * app bar above the content is fully expanded (refresh may start) or fully collapsed (load more
 * may start).
 */
package com.scwang.smart.refresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
