/*
 * Callback for an error with its code and message, or for a result with its code.
 */
package com.baidu;

/**
 * 结果回调
 */
public abstract class ResultCallback18<T> {
    public abstract void onError(Throwable error, int code, String message);

    public abstract void onResult(T result, int code);
}
