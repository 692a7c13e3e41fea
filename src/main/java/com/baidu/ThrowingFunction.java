/*
 * Maps one value to another, and the mapping may throw any checked Exception.
 */
package com.baidu;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
