package com.baidu;

/**
 * Receives the outcome of a request handed to a handler: the result with its status code, or the
 * error.
 */
public abstract class ActionContext {

    /** The request succeeded; result is the response body (a String) and code the HTTP status. */
    public abstract void onResult(Object result, int code);

    /** The request failed; code is the HTTP status, or -1 when no response came. */
    public abstract void onError(Throwable error, int code, String message);
}
