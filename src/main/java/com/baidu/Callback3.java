package com.baidu;

/**
 * Receives the single result of an asynchronous job (a loaded bean, a saved flag, a corrected
 * text).
 */
public interface Callback3<T> {
    void onCallback(T result);
}
