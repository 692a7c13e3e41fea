/*
 * Adapts an RxJava 1 SingleSubscriber to a plain Subscriber. On success it sets a SingleProducer,
 * which emits the value and completes once the downstream requests. Errors pass straight through.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.internal.producers.SingleProducer;

public final class SingleSubscriberAdapter<T> extends SingleSubscriber<T> {
    public final Subscriber<? super T> downstream;

    public SingleSubscriberAdapter(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSuccess(T t) {
        AppMethodBeat.i(86484);
        this.downstream.setProducer(new SingleProducer(this.downstream, t));
        AppMethodBeat.o(86484);
    }

    @Override
    public void onError(Throwable error) {
        AppMethodBeat.i(86486);
        this.downstream.onError(error);
        AppMethodBeat.o(86486);
    }
}
