/*
 * Transforms each upstream value with mapper before handing it downstream. subscribeActual wraps
 * the downstream observer in a MapSubscriber and subscribes that to upstream, so each subscription
 * maps its own values. Values are either pushed through onNext, where a failure in the mapper goes
 * to onError, or pulled through poll, where the failure propagates to the caller.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ObservableMap<T, U> extends UpstreamObservable<T, U> {
    public final ThrowingFunction<? super T, ? extends U> mapper;

    public ObservableMap(Observable4<T> observable2, ThrowingFunction<? super T, ? extends U> throwingFunction) {
        super(observable2);
        this.mapper = throwingFunction;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super U> observer3) {
        AppMethodBeat.i(115134);
        // A new MapSubscriber per subscription, so no per-stream state is shared between
        // subscribers.
        this.upstream.subscribe(new MapSubscriber<>(observer3, this.mapper));
        AppMethodBeat.o(115134);
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableObserver<T, U> {
        public final ThrowingFunction<? super T, ? extends U> mapper;

        public MapSubscriber(ResultObserver2<? super U> observer3, ThrowingFunction<? super T, ? extends U> throwingFunction) {
            super(observer3);
            this.mapper = throwingFunction;
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(124639);
            // Values that arrive once done is set are dropped without calling mapper.
            if (this.done) {
                AppMethodBeat.o(124639);
                return;
            }
            // With a nonzero sourceMode the value t is ignored and null is forwarded; mapping then
            // takes place in poll as values are taken from queue.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                AppMethodBeat.o(124639);
                return;
            }
            Object mapped;
            try {
                // Any Throwable from the mapper or the null check goes to onError instead of
                // escaping into the upstream.
                mapped = Preconditions.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable th) {
                onError(th);
                AppMethodBeat.o(124639);
                return;
            }
            this.downstream.onNext((U) mapped);
            AppMethodBeat.o(124639);
        }

        @Override
        public U poll() throws Exception {
            AppMethodBeat.i(124644);
            T value = this.queue.poll();
            U u = null;
            // A null from queue.poll means nothing is available, and null is returned without
            // calling mapper; errors from mapper here reach whoever called poll, not onError.
            if (value != null) {
                u = this.mapper.apply(value);
                Preconditions.requireNonNull(u, "The mapper function returned a null value.");
            }
            AppMethodBeat.o(124644);
            return u;
        }

        @Override
        public int requestFusion(int i) {
            AppMethodBeat.i(124641);
            int mode = fuseTransitively(i);
            AppMethodBeat.o(124641);
            return mode;
        }
    }
}
