package com.baidu;

/**
 * Maps the result of an {@link ApiCall} to another value (or to the next call, for flatMap).
 *
 * @param <T> the result type of the call
 * @param <R> the mapped type
 */
public interface ApiFunction<T, R> {

    /** Maps one result. */
    R apply(T value) throws Exception;
}
