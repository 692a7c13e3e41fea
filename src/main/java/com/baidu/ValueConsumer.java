/*
 * One-method callback that takes a single value of type T and returns nothing.
 */
package com.baidu;

public interface ValueConsumer<T> {
    void accept(T t);
}
