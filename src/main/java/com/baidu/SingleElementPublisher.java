/*
 * Adapts an Observable.OnSubscribe source into a Single.OnSubscribe. call casts its argument to a
 * SingleSubscriber, and subscribeActual wraps that subscriber in an ElementSubscriber, registers
 * it and starts the upstream. The wrapper expects exactly one onNext before onCompleted: one value
 * becomes onSuccess, no value becomes NoSuchElementException, and a second value becomes
 * IndexOutOfBoundsException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

public final class SingleElementPublisher<T> implements Single.OnSubscribe {
    public final Observable.OnSubscribe<T> observer2;

    public static final class ElementSubscriber<T> extends Subscriber<T> {
        public final SingleSubscriber<? super T> actual;
        // 0: no value yet, 1: one value held, 2: terminated
        public int state;
        /**
         * Holds the single value from onNext until completion; it is cleared on success and on
         * error.
         */
        public T value;

        public ElementSubscriber(SingleSubscriber<? super T> disposableSingleObserver) {
            this.actual = disposableSingleObserver;
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(112534);
            int state = this.state;
            // Once terminated, further values are ignored, so only the second value triggers the
            // error.
            if (state == 0) {
                this.state = 1;
                this.value = t;
            } else if (state == 1) {
                // Moving to state 2 before calling onError sends any later upstream error to
                // RxJavaHooks instead of the actual subscriber.
                this.state = 2;
                this.actual.onError(new IndexOutOfBoundsException("The upstream produced more than one value"));
            }
            AppMethodBeat.o(112534);
        }

        @Override
        public void onError(Throwable th) {
            AppMethodBeat.i(112539);
            // After termination, errors go to RxJavaHooks so that actual receives only one terminal
            // signal.
            if (this.state == 2) {
                RxJavaHooks.onError(th);
            } else {
                this.value = null;
                this.actual.onError(th);
            }
            AppMethodBeat.o(112539);
        }

        @Override
        public void onCompleted() {
            AppMethodBeat.i(112547);
            int state = this.state;
            // Completing with no value reports NoSuchElementException; completing in state 2 does
            // nothing.
            if (state == 0) {
                this.actual.onError(new NoSuchElementException());
            } else if (state == 1) {
                this.state = 2;
                T obj = this.value;
                // The field is cleared before onSuccess so that the wrapper holds no reference to
                // the value afterwards.
                this.value = null;
                this.actual.onSuccess(obj);
            }
            AppMethodBeat.o(112547);
        }
    }

    public void subscribeActual(SingleSubscriber<? super T> disposableSingleObserver) {
        AppMethodBeat.i(77155);
        ElementSubscriber elementSubscriber = new ElementSubscriber(disposableSingleObserver);
        // The wrapper is added to the single subscriber before the upstream starts, so
        // unsubscribing the single also reaches the upstream, even when values are emitted during
        // call.
        disposableSingleObserver.add(elementSubscriber);
        this.observer2.call(elementSubscriber);
        AppMethodBeat.o(77155);
    }

    public SingleElementPublisher(Observable.OnSubscribe<T> observer2) {
        this.observer2 = observer2;
    }

    @Override
    public void call(Object obj) {
        AppMethodBeat.i(77158);
        // obj must be a SingleSubscriber; anything else throws ClassCastException.
        subscribeActual((SingleSubscriber) obj);
        AppMethodBeat.o(77158);
    }
}
