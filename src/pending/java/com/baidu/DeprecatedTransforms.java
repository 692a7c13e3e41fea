package com.baidu;

/**
 * Every hook returns its argument unchanged, so a subclass only needs to override the hooks it
 * wants to change.
 */
public abstract class DeprecatedTransforms {
    @Deprecated
    public <T> Observer2<T> wrapObserver(Observer2<T> observer) {
        return observer;
    }

    @Deprecated
    public <T> Observer2<T> wrapSource(Observable2<? extends T> source, Observer2<T> observer) {
        return observer;
    }

    @Deprecated
    public <T, R> Operator<? extends R, ? super T> wrapOperator(Operator<? extends R, ? super T> operator) {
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
