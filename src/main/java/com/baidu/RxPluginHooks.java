/*
 * Base class of RxJava hooks. Its default methods hand back the observable, operator, single,
 * completable or error they receive, so a subclass overrides only the hooks it changes. All of
 * them are deprecated.
 */
package com.baidu;

import rx.Observable;

/**
 * Hook的抽象类。
 */
public abstract class RxPluginHooks {

    @Deprecated
    public <T> Observable.OnSubscribe<T> hookObservable(FlowTypes<? extends T> source, Observable.OnSubscribe<T> observer) {
        return observer;
    }

    @Deprecated
    public <T, R> Observable.Operator<? extends R, ? super T> hookOperator(Observable.Operator<? extends R, ? super T> operator) {
        return operator;
    }

    @Deprecated
    public <T> FlowTypes.SubscriberSource<T> hookSingle(FlowTypes.SubscriberSource<T> single) {
        return single;
    }

    @Deprecated
    public <T> Cancellable hookCompletable(Cancellable completable) {
        return completable;
    }

    @Deprecated
    public <T> Throwable hookError(Throwable e) {
        return e;
    }
}
