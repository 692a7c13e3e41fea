/*
 * Predicate over T whose test may throw any checked Exception.
 */
package com.baidu;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
