package com.baidu;

/**
 * Receives the outcome of an HTTP request: the body on success, or the error with its code and
 * message.
 */
public interface HttpCallback {

    /** Whether the callbacks are to run on the main thread. */
    boolean isMainThreadCallback();

    /** Whether the body is delivered as a String (else as raw bytes). */
    boolean isStringResponse();

    /** The request failed; code is the HTTP status or an internal error code. */
    void onFailure(Throwable th, int code, String msg);

    /** The request succeeded with the given body. */
    void onSuccess(Object body);
}
