/*
 * Callback with a single no-argument method, onLoadMore.
 */
package com.baidu;

public interface LoadMoreListener {

    void onLoadMore();
    
}
