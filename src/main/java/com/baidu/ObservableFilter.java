/*
 * Runs a ThrowingConsumer on values that an upstream Observable4 emits, without dropping or
 * changing them. Subscribing wraps the observer in a FilterObserver and subscribes that wrapper to
 * the upstream. Values reach the downstream as they are.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ObservableFilter<T> extends UpstreamObservable<T, T> {
    public final ThrowingConsumer<? super T> predicate;

    public ObservableFilter(Observable4<T> upstream, ThrowingConsumer<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {
        AppMethodBeat.i(116908);
        this.upstream.subscribe(new FilterObserver<>(observer, this.predicate));
        AppMethodBeat.o(116908);
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {
        public final ThrowingConsumer<? super T> predicate;

        public FilterObserver(ResultObserver2<? super T> downstream, ThrowingConsumer<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T value) {
            AppMethodBeat.i(100024);
            // The downstream receives the value before the consumer runs, so a consumer failure is
            // reported through fail only after that value has been delivered.
            this.downstream.onNext(value);
            // In fused mode the consumer runs from poll() instead.
            if (this.sourceMode == 0) {
                try {
                    this.predicate.accept(value);
                } catch (Throwable error) {
                    fail(error);
                }
            }
            AppMethodBeat.o(100024);
        }

        @Override
        public int requestFusion(int mode) {
            AppMethodBeat.i(100025);
            // Fusion is delegated to fuseTransitively, and the mode it returns goes back to the
            // downstream unchanged.
            int fusedMode = fuseTransitively(mode);
            AppMethodBeat.o(100025);
            return fusedMode;
        }

        @Override
        public T poll() throws Exception {
            AppMethodBeat.i(100029);
            T value = this.queue.poll();
            // A null from the queue is returned without calling the consumer; an exception from
            // the consumer propagates out of poll to its caller.
            if (value != null) {
                this.predicate.accept(value);
            }
            AppMethodBeat.o(100029);
            return value;
        }
    }
}
