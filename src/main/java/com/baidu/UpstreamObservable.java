package com.baidu;

/**
 * An operator source that reads from one upstream source: subscribing hands the observer to
 * subscribeActual, which wraps it and subscribes to the upstream.
 */
public abstract class UpstreamObservable<T, U> implements Observable4<U> {
    public final Observable4<T> upstream;

    public UpstreamObservable(Observable4<T> source) {
        this.upstream = source;
    }

    @Override
    public final void subscribe(ResultObserver2<? super U> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ResultObserver2<? super U> observer);
}
