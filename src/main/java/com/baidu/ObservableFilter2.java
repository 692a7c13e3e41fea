/*
 * Filtering operator: each subscriber gets a FilterObserver that passes upstream items downstream
 * only when the predicate accepts them. In plain mode onNext tests each item itself; once fusion
 * is agreed through requestFusion, onNext only signals and the downstream pulls values through
 * poll, which applies the same predicate.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ObservableFilter2<T> extends UpstreamObservable<T, T> {
    /**
     * Shared by every subscription, since each FilterObserver receives this same predicate.
     */
    public final ThrowingPredicate<? super T> predicate;

    public ObservableFilter2(Observable4<T> observable4, ThrowingPredicate<? super T> predicate2) {
        super(observable4);
        this.predicate = predicate2;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> resultObserver2) {
        AppMethodBeat.i(106702);
        // A new FilterObserver per subscription keeps instance state such as queue and sourceMode
        // apart between subscribers.
        this.upstream.subscribe(new FilterObserver<>(resultObserver2, this.predicate));
        AppMethodBeat.o(106702);
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {
        public final ThrowingPredicate<? super T> predicate;

        public FilterObserver(ResultObserver2<? super T> resultObserver2, ThrowingPredicate<? super T> predicate2) {
            super(resultObserver2);
            this.predicate = predicate2;
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(74042);
            // When sourceMode is nonzero, the item is not tested here. null is forwarded instead, and
            // filtering happens in poll.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
            } else {
                boolean passed;
                try {
                    passed = this.predicate.test(t);
                } catch (Throwable th) {
                    // A throwing predicate is handed to fail, and the early return keeps that item
                    // from reaching the downstream observer.
                    fail(th);
                    AppMethodBeat.o(74042);
                    return;
                }
                // Rejected items are dropped with no signal downstream.
                if (passed) {
                    this.downstream.onNext(t);
                }
            }
            AppMethodBeat.o(74042);
        }

        @Override
        public int requestFusion(int i) {
            AppMethodBeat.i(74046);
            // Returns the mode fuseTransitively settles on; which branch onNext takes depends on
            // sourceMode.
            int b = fuseTransitively(i);
            AppMethodBeat.o(74046);
            return b;
        }

        @Override
        public T poll() throws Exception {
            AppMethodBeat.i(74055);
            // Skips values that fail the predicate. Returns null only when the queue is empty. A throwing
            // predicate propagates out of poll.
            while (true) {
                T poll = this.queue.poll();
                if (poll == null) {
                    AppMethodBeat.o(74055);
                    return null;
                } else if (this.predicate.test(poll)) {
                    AppMethodBeat.o(74055);
                    return poll;
                }
            }
        }
    }
}
