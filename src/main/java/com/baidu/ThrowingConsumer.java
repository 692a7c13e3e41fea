/*
 * Takes one value and may throw any checked Exception to its caller.
 */
package com.baidu;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
