/*
 * Rx operator that turns a stream into one Boolean: the first item passing the predicate emits the
 * negation of defaultValue and stops upstream, completion without a match emits false if items
 * were seen and defaultValue if none were. The result waits in a SingleDelayedProducer until
 * downstream requests it, and a done flag makes every later event a no-op or a hook report.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.internal.producers.SingleDelayedProducer;
import rx.plugins.RxJavaHooks;

public final class OperatorExists<T> implements Observable.Operator<Boolean, T> {
    /**
     * Emitted for an empty source; its negation is emitted on the first match.
     */
    public final boolean defaultValue;
    public final Func1<? super T, Boolean> predicate;

    public OperatorExists(Func1<? super T, Boolean> predicate, boolean defaultValue) {
        this.predicate = predicate;
        this.defaultValue = defaultValue;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super Boolean> subscriber) {
        AppMethodBeat.i(103042);
        // Holds the single result until downstream requests, then delivers it followed by
        // completion.
        final SingleDelayedProducer singleDelayedProducer = new SingleDelayedProducer(subscriber);
        Subscriber<T> existsSubscriber = new Subscriber<T>() {
            // Set once a result or error has been sent downstream; afterwards items are ignored
            // and errors go to the global hooks.
            public boolean done;
            // Distinguishes an empty source from a non-empty one with no match when completion
            // arrives.
            public boolean emitted;

            @Override
            public void onNext(T t) {
                AppMethodBeat.i(78608);
                if (this.done) {
                    AppMethodBeat.o(78608);
                    return;
                }
                this.emitted = true;
                boolean matches;
                try {
                    matches = OperatorExists.this.predicate.call(t).booleanValue();
                } catch (Throwable th) {
                    // Fatal errors are thrown; others go through this subscriber's onError with
                    // the item attached, which sets done and informs downstream.
                    Exceptions.throwOrReport(th, this, t);
                    AppMethodBeat.o(78608);
                    return;
                }
                if (matches) {
                    this.done = true;
                    // With defaultValue false the first match emits true; with defaultValue true
                    // it emits false.
                    singleDelayedProducer.setValue(Boolean.valueOf(!OperatorExists.this.defaultValue));
                    // Stops upstream, since no further item can change the result.
                    unsubscribe();
                }
                AppMethodBeat.o(78608);
            }

            @Override
            public void onCompleted() {
                AppMethodBeat.i(78620);
                if (!this.done) {
                    this.done = true;
                    if (this.emitted) {
                        // E.g. items 1, 2, 3 with no match give false whatever defaultValue is; an
                        // empty source gives defaultValue.
                        singleDelayedProducer.setValue(false);
                    } else {
                        singleDelayedProducer.setValue(Boolean.valueOf(OperatorExists.this.defaultValue));
                    }
                }
                AppMethodBeat.o(78620);
            }

            @Override
            public void onError(Throwable th) {
                AppMethodBeat.i(78613);
                if (this.done) {
                    // Downstream already has a terminal value, so a late error is reported
                    // globally instead.
                    RxJavaHooks.onError(th);
                } else {
                    this.done = true;
                    subscriber.onError(th);
                }
                AppMethodBeat.o(78613);
            }
        };
        // Links lifetimes: unsubscribing downstream also unsubscribes this subscriber and its
        // upstream.
        subscriber.add(existsSubscriber);
        // Downstream demand now drives when the stored Boolean is emitted.
        subscriber.setProducer(singleDelayedProducer);
        AppMethodBeat.o(103042);
        return existsSubscriber;
    }
}
