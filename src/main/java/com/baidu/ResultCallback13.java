package com.baidu;

/**
 * Receives one result of type T when an asynchronous load or query finishes.
 */
public interface ResultCallback13<T> {

    /**
     * Called once with the result.
     */
    void onResult(T result);
}
