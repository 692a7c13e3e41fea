/*
 * Receives a success value or an error and reports whether it is disposed.
 */
package com.baidu;

public interface SingleObserver<T> {
    boolean isDisposed();

    void onError(Throwable th);

    void onSuccess(T t);
}
