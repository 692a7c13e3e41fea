/*
 * Callback that receives a single result of type T.
 */
package com.baidu;

public interface ResultCallback9<T> {
    void onResult(T t);
}
