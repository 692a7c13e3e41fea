package com.baidu;

public interface ThrowingBiFunction<T1, T2, R> {
    /**
     * Two-argument function whose apply may throw any exception to the caller.
     */
    R apply(T1 t1, T2 t2) throws Exception;
}
