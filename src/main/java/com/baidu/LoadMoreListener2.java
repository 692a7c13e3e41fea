package com.baidu;

/** Asked by a paged module of a dynamic shop page when its list reaches its end. */
public interface LoadMoreListener2 {
    void onLoadMore(String moduleMark);
}
