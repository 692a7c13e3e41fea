/*
 * Emits only the element at a zero-based position of an upstream sequence, then completes.
 * subscribeActual wraps each downstream observer in a new ElementAtObserver. That observer counts
 * items and disposes upstream when the target arrives. If upstream completes first, it emits the
 * default, signals NoSuchElementException or completes empty. A done flag makes it ignore items
 * and completion after its first terminal signal.
 */
package com.baidu;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class ElementAtOperator<T> extends UpstreamObservable<T, T> {

    public final long index;

    public final T defaultValue;

    public final boolean errorIfEmpty;

    public ElementAtOperator(Observable4<T> source, long index, T defaultValue, boolean errorIfEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorIfEmpty = errorIfEmpty;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> t) {
        AppMethodBeat.i(51957);
        // A new observer per subscription keeps count and done separate for each subscriber.
        upstream.subscribe(new ElementAtObserver<>(t, index, defaultValue, errorIfEmpty));
        AppMethodBeat.o(51957);
    }

    public static final class ElementAtObserver<T> implements ResultObserver2<T>, Disposable {
        public final ResultObserver2<? super T> downstream;

        public final long targetIndex;

        public final T fallback;

        public final boolean errorOnEmpty;

        public Disposable upstream;

        /**
         * Number of items seen so far. It is compared before it is incremented, so it equals the
         * index of the current item.
         */
        public long count;

        public boolean done;

        public ElementAtObserver(ResultObserver2<? super T> actual, long index, T defaultValue, boolean errorIfEmpty) {
            this.downstream = actual;
            this.targetIndex = index;
            this.fallback = defaultValue;
            this.errorOnEmpty = errorIfEmpty;
        }

        @Override
        public void onSubscribe(Disposable d) {
            AppMethodBeat.i(81544);
            // validate accepts only the first Disposable, so a repeated onSubscribe neither
            // replaces upstream nor subscribes downstream again.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
            AppMethodBeat.o(81544);
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(81574);
            if (done) {
                AppMethodBeat.o(81574);
                return;
            }
            long c = count;
            // With targetIndex 2 and items a, b, c: a and b raise count to 1 and 2, then c matches
            // and is emitted. Upstream is disposed before the emit so that no further items
            // arrive.
            if (c == targetIndex) {
                done = true;
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
            } else {
                count = c + 1;
            }
            AppMethodBeat.o(81574);
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(81550);
            upstream.dispose();
            AppMethodBeat.o(81550);
        }

        @Override
        public boolean isDisposed() {
            AppMethodBeat.i(81560);
            boolean z = upstream.isDisposed();
            AppMethodBeat.o(81560);
            return z;
        }

        @Override
        public void onError(Throwable t) {
            AppMethodBeat.i(81583);
            if (done) {
                // An error after a terminal signal cannot go downstream, so it goes to the global
                // RxJava error handler.
                RxJavaPlugins.onError(t);
                AppMethodBeat.o(81583);
                return;
            }
            done = true;
            downstream.onError(t);
            AppMethodBeat.o(81583);
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(81600);
            if (!done) {
                done = true;
                T f = fallback;
                // A null fallback means there is no default, and errorOnEmpty then chooses between
                // an error and an empty completion.
                if (f == null) {
                    if (errorOnEmpty) {
                        downstream.onError(new NoSuchElementException());
                    } else {
                        downstream.onComplete();
                    }
                } else {
                    downstream.onNext(f);
                    downstream.onComplete();
                }
            }
            AppMethodBeat.o(81600);
        }
    }
}
