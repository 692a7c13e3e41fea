/*
 * Declares the callbacks for a one-value result: the subscription's Disposable, a success value,
 * or an error.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;

public interface SingleCallback<T> {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(T value);
}
