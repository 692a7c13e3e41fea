package com.baidu;

/**
 * Takes two values; accept may throw checked exceptions, which callers must handle.
 */
public interface ThrowingBiConsumer<A, B> {
    void accept(A first, B second) throws Exception;
}
