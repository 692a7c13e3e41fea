package com.baidu;

/**
 * Answer of an asynchronous request: {@link #onSuc} with the result, or {@link #onFail} with an
 * error code and message. Exactly one of them is called, once.
 */
public interface RequestCallback<T> {

    void onSuc(T result);

    void onFail(int code, String message);
}
