/*
 * Single-method callback that receives a result of type T.
 */
package com.baidu;

public interface ResultCallback7<T> {
    void onResult(T result);
}
