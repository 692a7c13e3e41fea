/*
 * Identity pass-throughs for subscribe callbacks, operators, cancellation handles and errors. Each
 * method returns its argument unchanged, so a subclass can override one of them to wrap that kind
 * of object while the rest leave theirs as is.
 */
package com.baidu;

import rx.Observable;

public abstract class DeprecatedTransforms {
    @Deprecated
    public <T> Observable.OnSubscribe<T> wrapObserver(Observable.OnSubscribe<T> observer) {
        return observer;
    }

    @Deprecated
    public <T> Observable.OnSubscribe<T> wrapSource(Observable<? extends T> source, Observable.OnSubscribe<T> observer) {
        return observer;
    }

    @Deprecated
    public <T, R> Observable.Operator<? extends R, ? super T> wrapOperator(Observable.Operator<? extends R, ? super T> operator) {
        return operator;
    }

    @Deprecated
    public <T> Cancellable wrapDisposable(Cancellable disposable) {
        return disposable;
    }

    @Deprecated
    public <T> Throwable wrapError(Throwable throwable) {
        return throwable;
    }
}
