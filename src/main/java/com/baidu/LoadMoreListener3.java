/*
 * Callbacks for starting a load-more request and for reporting that it finished.
 */
package com.baidu;

public interface LoadMoreListener3 {
    void onLoadMore();

    void onLoadMoreComplete();
}
