/*
 * Bridges an RxJava 1 Subscriber to a ResultObserver: each callback is passed on unchanged on the
 * thread that delivered it, with no buffering, filtering or extra state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Subscriber that forwards received signals to the wrapped observer.
 *
 * @param <T> the value type.
 */
public final class ForwardingSubscriber<T> extends rx.Subscriber<T> {

    /**
     * Must be non-null; every signal dereferences it directly.
     */
    public final ResultObserver<? super T> downstream;

    public ForwardingSubscriber(ResultObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    /**
     * RxJava's onCompleted is mapped to the observer's onComplete.
     */
    @Override
    public void onCompleted() {
        AppMethodBeat.i(91110);
        this.downstream.onComplete();
        AppMethodBeat.o(91110);
    }

    @Override
    public void onNext(T value) {
        AppMethodBeat.i(91100);
        this.downstream.onNext(value);
        AppMethodBeat.o(91100);
    }

    @Override
    public void onError(Throwable exception) {
        AppMethodBeat.i(91104);
        this.downstream.onError(exception);
        AppMethodBeat.o(91104);
    }
}
