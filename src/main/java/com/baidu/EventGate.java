/*
 * Three yes-or-no checks made on an RxJava Disposable: accepted, rejected and intercept.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;

public interface EventGate {
    public abstract boolean isAccepted(Disposable disposable);

    public abstract boolean isRejected(Disposable disposable);

    public abstract boolean shouldIntercept(Disposable disposable);
}
