package com.baidu;

import java.util.concurrent.Executor;

/**
 * A request whose result arrives later: the threads it runs and reports on can be chosen, its
 * result can be mapped or chained into another call, and subscribing starts it.
 * {@link ObservableWrapper} implements it over an Observable3.
 */
public interface ApiCall<T> {

    /** Runs the call on the given executor. */
    ApiCall<T> subscribeOn(Executor executor);

    /** Reports the result on the given executor. */
    ApiCall<T> observeOn(Executor executor);

    /** Reports the result on 0 the main thread, 1 io, 2 computation. */
    ApiCall<T> observeOn(byte scheduleType);

    /** Chains the call that the function makes from this call's result. */
    <R> ApiCall<R> flatMap(ApiFunction<T, ApiCall<R>> function);

    /** Maps this call's result. */
    <R> ApiCall<R> map(ApiFunction<T, R> function);

    /** Starts the call; the callback gets its result or error. */
    Pausable subscribe(ResponseCallback2<T> callback);

    /** Starts the call; the request callback gets its result or error. */
    default Pausable subscribe(RequestCallback<T> callback) {
        return subscribe(new ResponseCallback2<T>() {
            @Override
            public void onSuc(T result) {
                callback.onSuc(result);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }
        });
    }

    /** Same as {@link #subscribe(ResponseCallback2)}: starts the call. */
    default Pausable enqueue(ResponseCallback2<T> callback) {
        return subscribe(callback);
    }

    /** Same as {@link #subscribe(RequestCallback)}: starts the call. */
    default Pausable enqueue(RequestCallback<T> callback) {
        return subscribe(callback);
    }
}
