/*
 * Turns an ObservableSource into an RxJava 2 Completable that completes or fails when the source
 * does and ignores the source's items. Subscribing wraps the downstream CompletableObserver in
 * ObserverAdapter. The adapter hands itself to the downstream as the Disposable, so cancelling
 * reaches the upstream subscription. fuseToObservable lets RxJava's fusion path take an Observable
 * view instead: an ObservableIgnoreElements over the same source, passed through
 * RxJavaPlugins.onAssembly so assembly hooks apply.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElements;
import io.reactivex.plugins.RxJavaPlugins;

public final class ozb<T> extends Completable implements FuseToObservable<T> {
    public final io.reactivex.ObservableSource<T> source;

    // Forwards only the terminal events of the source; items are dropped.
    public static final class ObserverAdapter<T> implements Observer<T>, Disposable {
        public final CompletableObserver downstream;
        /**
         * Set in onSubscribe; dispose and isDisposed forward to it.
         */
        public Disposable disposable;

        public ObserverAdapter(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(123521);
            this.disposable = disposable;
            // The downstream gets this adapter rather than the upstream Disposable, so its
            // cancellation goes through dispose below.
            this.downstream.onSubscribe(this);
            AppMethodBeat.o(123521);
        }

        /**
         * Items are neither stored nor counted, so a source that never terminates never completes
         * this Completable.
         */
        @Override
        public void onNext(T t) {
        }

        /**
         * dispose and isDisposed both require onSubscribe to have run first.
         */
        @Override
        public void dispose() {
            AppMethodBeat.i(123524);
            this.disposable.dispose();
            AppMethodBeat.o(123524);
        }

        @Override
        public boolean isDisposed() {
            AppMethodBeat.i(123525);
            boolean isDisposed = this.disposable.isDisposed();
            AppMethodBeat.o(123525);
            return isDisposed;
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(123523);
            this.downstream.onComplete();
            AppMethodBeat.o(123523);
        }

        @Override
        public void onError(Throwable e) {
            AppMethodBeat.i(123522);
            this.downstream.onError(e);
            AppMethodBeat.o(123522);
        }
    }

    public ozb(io.reactivex.ObservableSource<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public Observable<T> fuseToObservable() {
        AppMethodBeat.i(81809);
        // Each call wraps the same source afresh; nothing is cached between calls.
        Observable<T> wrap = RxJavaPlugins.onAssembly(new ObservableIgnoreElements<>(this.source));
        AppMethodBeat.o(81809);
        return wrap;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        AppMethodBeat.i(81802);
        // Each subscriber gets a fresh adapter, so every subscription subscribes to the source
        // separately.
        this.source.subscribe(new ObserverAdapter<>(observer));
        AppMethodBeat.o(81802);
    }
}
