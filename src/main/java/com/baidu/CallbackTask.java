package com.baidu;

import java.util.concurrent.Executor;

/**
 * A request whose result is handed to a callback: enqueue starts it and returns a handle that can
 * pause or cancel the delivery, and callbackOn gives a task that delivers on the given executor.
 */
public interface CallbackTask<T> {
    /** Starts the request; the callback gets its result or error. */
    Pausable enqueue(RequestCallback<T> callback);

    /** A task whose callback runs on the given executor. */
    CallbackTask<T> callbackOn(Executor executor);
}
