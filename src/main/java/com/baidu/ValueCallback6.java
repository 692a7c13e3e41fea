/*
 * A callback with one method that takes a single value of type T.
 */
package com.baidu;

/**
 * 有一个参数的回调
 *
 */

public interface ValueCallback6<T> {

    void accept(T object);
}
