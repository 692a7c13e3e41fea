/*
 * An RxJava 1 OnSubscribe that applies an Operator to each subscriber before handing it to the
 * source. On call, the incoming subscriber is wrapped by the operator, after the onObservableLift
 * hook, then started and subscribed to the source. Errors from either step go to the nearest
 * subscriber that exists at that point.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaHooks;

public final class LiftedSubscribable<T, R> implements Observable.OnSubscribe {

    public final Observable.Operator<? extends R, ? super T> operator;
    public final Observable.OnSubscribe<T> source;

    public LiftedSubscribable(Observable.OnSubscribe<T> source, Observable.Operator<? extends R, ? super T> operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public void call(Object observer) {
        AppMethodBeat.i(90747);
        // A raw cast, so the object passed in has to be a Subscriber of R.
        subscribeLifted((Subscriber) observer);
        AppMethodBeat.o(90747);
    }

    public void subscribeLifted(Subscriber<? super R> observer) {
        AppMethodBeat.i(90743);
        try {
            // The hook may replace the operator before it wraps observer; the resulting st is what
            // the source subscribes.
            Subscriber st = (Subscriber) RxJavaHooks.onObservableLift(operator).call(observer);
            try {
                // onStart runs before the source starts emitting, so st can set itself up first.
                st.onStart();
                this.source.call(st);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Errors from starting or subscribing go to st, so they pass through the
                // operator's subscriber.
                st.onError(e);
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Reached when the hook or operator throws while building st, among other cases, so
            // the error goes straight to the original observer.
            observer.onError(e);
        }
        AppMethodBeat.o(90743);
    }
}
