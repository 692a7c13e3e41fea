/*
 * Passes on only the items of a source Observable that pass a predicate. subscribe wraps the
 * downstream Subscriber in a FilterSubscriber, chains that wrapper to the downstream subscription,
 * and subscribes it to the source. A rejected item is answered with request(1) upstream, so the
 * downstream's demand counts only the items that reach it. If the predicate throws, the wrapper
 * unsubscribes and sends the error, with the value attached, downstream; the done flag then blocks
 * later terminal events.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

/**
 * Filters the items emitted by an Observable, only emitting those that
 * satisfy a specified predicate.
 *
 * @param <T>
 *            the value type of the sequence
 */
public final class FilterOperator<T> implements Observable.OnSubscribe {

    public final Observable<T> source;
    public final Func1<? super T, Boolean> predicate;

    public FilterOperator(Observable<T> source, Func1<? super T, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void call(Object t) {
        AppMethodBeat.i(94498);
        subscribe((Subscriber<T>) t);
        AppMethodBeat.o(94498);
    }

    public void subscribe(Subscriber<? super T> t) {
        AppMethodBeat.i(94493);
        FilterSubscriber<T> parent = new FilterSubscriber<T>(t, predicate);

        // Because the wrapper is added to t, unsubscribing the downstream also unsubscribes the
        // wrapper from the source.
        t.add(parent);

        source.unsafeSubscribe(parent);
        AppMethodBeat.o(94493);
    }

    public static final class FilterSubscriber<T> extends Subscriber<T> {

        public final Subscriber<? super T> actual;
        public final Func1<? super T, Boolean> predicate;

        /**
         * Set only by onError. After it is set, a later onCompleted is dropped and a later onError
         * goes to RxJavaHooks.
         */
        public boolean done;

        public FilterSubscriber(Subscriber<? super T> actual,
                Func1<? super T, Boolean> predicate) {
            AppMethodBeat.i(88457);
            this.actual = actual;
            this.predicate = predicate;
            // Starting at zero requested keeps super.setProducer from asking for unbounded items;
            // demand comes instead from actual through the shared producer.
            super.request(0l);
            AppMethodBeat.o(88457);
        }

        @Override
        public void onCompleted() {
            AppMethodBeat.i(88472);
            if (done) {
                AppMethodBeat.o(88472);
                return;
            }
            actual.onCompleted();
            AppMethodBeat.o(88472);
        }

        @Override
        public void onError(Throwable e) {
            AppMethodBeat.i(88470);
            if (done) {
                RxJavaHooks.onError(e);
                AppMethodBeat.o(88470);
                return;
            }
            done = true;
            actual.onError(e);
            AppMethodBeat.o(88470);
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(88464);
            boolean b;
            try {
                // Unboxing the Boolean happens inside the try, so a null result is also routed to
                // onError.
                b = predicate.call(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; all others end the stream.
                Exceptions.throwIfFatal(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, t));
                AppMethodBeat.o(88464);
                return;
            }

            if (b) {
                actual.onNext(t);
            } else {
                // Replaces the dropped item with one more upstream request, so a filtered item
                // does not use up the downstream's demand.
                super.request(1);
            }
            AppMethodBeat.o(88464);
        }

        @Override
        public void setProducer(Producer p) {
            AppMethodBeat.i(88475);
            // Both subscribers get the same producer, so the downstream's requests reach the
            // source directly.
            super.setProducer(p);
            actual.setProducer(p);
            AppMethodBeat.o(88475);
        }

    }
}
