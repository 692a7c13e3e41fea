package com.baidu;

/** Hears one answer, on whatever thread delivers it. */
public interface ConcurrentListener<T> {
    void onResponse(T response);
}
