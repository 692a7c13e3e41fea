/*
 * Stand-in for SmartRefreshLayout's refresh and load-more listener (io.github.scwang90); the
 * stand-in layout offers load-more only.
 */
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnLoadMoreListener {
}
