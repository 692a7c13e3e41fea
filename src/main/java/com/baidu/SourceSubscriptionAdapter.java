/*
 * Adapts an RxJava 1 Single source to an Observable source by wrapping each subscriber in a
 * SingleSubscriberAdapter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

public final class SourceSubscriptionAdapter<T> implements Observable.OnSubscribe
{
    public final Single.OnSubscribe<T> source;
    
    public SourceSubscriptionAdapter(final Single.OnSubscribe<T> source) {
        this.source = source;
    }
    
    @Override
    public void call(final Object o) {
        AppMethodBeat.i(85786);
        subscribeActual((Subscriber) o);
        AppMethodBeat.o(85786);
    }
    
    public void subscribeActual(final Subscriber<? super T> subscriber) {
        AppMethodBeat.i(85784);
        final SingleSubscriberAdapter singleSubscriberAdapter = new SingleSubscriberAdapter<>(subscriber);
        // The adapter is registered with the subscriber before the source runs, so an unsubscribe
        // during the call also reaches the adapter.
        subscriber.add(singleSubscriberAdapter);
        this.source.call(singleSubscriberAdapter);
        AppMethodBeat.o(85784);
    }
}
