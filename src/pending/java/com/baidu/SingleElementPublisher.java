package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.NoSuchElementException;

/**
 * Turns a stream into a single result. Exactly one value succeeds, no value fails with
 * NoSuchElementException, and a second value fails with IndexOutOfBoundsException.
 */
public final class SingleElementPublisher<T> implements SingleSource.SubscriberSource {
    public final ObservableSource.Observer2<T> observer2;

    public static final class ElementSubscriber<T> extends Subscriber<T> {
        public final DisposableSingleObserver<? super T> actual;
        // 0: no value yet, 1: one value held, 2: terminated
        public int state;
        public T value;

        public ElementSubscriber(DisposableSingleObserver<? super T> disposableSingleObserver) {
            this.actual = disposableSingleObserver;
        }

        @Override
        public void onSuccess(T t) {
            AppMethodBeat.i(112534);
            int state = this.state;
            if (state == 0) {
                this.state = 1;
                this.value = t;
            } else if (state == 1) {
                this.state = 2;
                this.actual.onError(new IndexOutOfBoundsException("The upstream produced more than one value"));
            }
            AppMethodBeat.o(112534);
        }

        @Override
        public void onError(Throwable th) {
            AppMethodBeat.i(112539);
            // After termination, errors go to RxHooks so that actual receives only one terminal
            // signal.
            if (this.state == 2) {
                RxHooks.onError(th);
            } else {
                this.value = null;
                this.actual.onError(th);
            }
            AppMethodBeat.o(112539);
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(112547);
            int state = this.state;
            if (state == 0) {
                this.actual.onError(new NoSuchElementException());
            } else if (state == 1) {
                this.state = 2;
                T obj = this.value;
                // The value is cleared before delivery so this subscriber no longer holds it.
                this.value = null;
                this.actual.onSuccess(obj);
            }
            AppMethodBeat.o(112547);
        }
    }

    public void subscribeActual(DisposableSingleObserver<? super T> disposableSingleObserver) {
        AppMethodBeat.i(77155);
        ElementSubscriber elementSubscriber = new ElementSubscriber(disposableSingleObserver);
        // The subscriber is attached to the observer before the upstream subscribe, so it is
        // already registered when emission begins.
        disposableSingleObserver.add(elementSubscriber);
        this.observer2.subscribe(elementSubscriber);
        AppMethodBeat.o(77155);
    }

    public SingleElementPublisher(ObservableSource.Observer2<T> observer2) {
        this.observer2 = observer2;
    }

    @Override
    public void subscribe(Object obj) {
        AppMethodBeat.i(77158);
        subscribeActual((DisposableSingleObserver) obj);
        AppMethodBeat.o(77158);
    }
}
