/*
 * Declares a single callback that accepts one value of type T.
 */
package com.baidu;

public interface ValueSink<T> {
    void accept(T t);
}
