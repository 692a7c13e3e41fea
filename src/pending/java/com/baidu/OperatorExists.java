package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.internal.producers.SingleDelayedProducer;

/**
 * Emits a single Boolean. A match gives !defaultValue, items with no match give false, and no
 * items give defaultValue. With defaultValue false this is "any item matches"; with true, an empty
 * source gives true.
 */
public final class OperatorExists<T> implements azc.b {
    public final boolean defaultValue;
    public final c0d<? super T, Boolean> predicate;

    public OperatorExists(c0d<? super T, Boolean> predicate, boolean defaultValue) {
        this.predicate = predicate;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object a(Object obj) {
        AppMethodBeat.i(103045);
        gzc<? super T> result = a((gzc) obj);
        AppMethodBeat.o(103045);
        return result;
    }

    public gzc<? super T> a(final gzc<? super Boolean> subscriber) {
        AppMethodBeat.i(103042);
        // The producer holds the one result until downstream requests it.
        final SingleDelayedProducer singleDelayedProducer = new SingleDelayedProducer(subscriber);
        gzc<T> existsSubscriber = new gzc<T>() {
            public boolean done;
            public boolean emitted;

            @Override
            public void b(T t) {
                AppMethodBeat.i(78608);
                // Once a result or terminal event has been produced, later items are ignored.
                if (this.done) {
                    AppMethodBeat.o(78608);
                    return;
                }
                this.emitted = true;
                boolean matches;
                try {
                    matches = OperatorExists.this.predicate.a(t).booleanValue();
                } catch (Throwable th) {
                    // A throwing predicate goes to nzc.a with the item, and no result is set from
                    // this path.
                    nzc.a(th, this, t);
                    AppMethodBeat.o(78608);
                    return;
                }
                if (matches) {
                    this.done = true;
                    singleDelayedProducer.a(Boolean.valueOf(!OperatorExists.this.defaultValue));
                    h();
                }
                AppMethodBeat.o(78608);
            }

            @Override
            public void a() {
                AppMethodBeat.i(78620);
                if (!this.done) {
                    this.done = true;
                    // On completion without a match, false is emitted if any item arrived, and
                    // defaultValue otherwise.
                    if (this.emitted) {
                        singleDelayedProducer.a(false);
                    } else {
                        singleDelayedProducer.a(Boolean.valueOf(OperatorExists.this.defaultValue));
                    }
                }
                AppMethodBeat.o(78620);
            }

            @Override
            public void onError(Throwable th) {
                AppMethodBeat.i(78613);
                // An error after done goes to b2d.a instead of downstream, so the subscriber sees
                // at most one terminal event.
                if (this.done) {
                    b2d.a(th);
                } else {
                    this.done = true;
                    subscriber.onError(th);
                }
                AppMethodBeat.o(78613);
            }
        };
        subscriber.a(existsSubscriber);
        subscriber.a(singleDelayedProducer);
        AppMethodBeat.o(103042);
        return existsSubscriber;
    }
}
