package com.baidu;

/**
 * Like a consumer of the callback, except that accept may throw checked exceptions.
 */
public interface ThrowingConsumer2 {

    /**
     * Performs this operation on the given argument.
     */
    void accept(CompletionCallback callback) throws Exception;
}
