/*
 * A Maybe that emits the item at a zero-based index of its source, or completes empty if the
 * source ends first. subscribeActual wraps the downstream callback in ElementAtObserver, which
 * counts items arriving through onSuccess. getObservable gives the same selection as an Observable
 * through ElementAtOperator and RxPlugins.onAssembly.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ElementAtObservable<T> extends RxMaybe<T> implements ObservableProvider<T> {

    public final Observable4<T> source;
    public final long index;

    public ElementAtObservable(Observable4<T> observable4, long j) {
        this.source = observable4;
        this.index = j;
    }

    @Override // com.baidu.RxMaybe
    public void subscribeActual(ResultCallback5<? super T> resultCallback5) {
        AppMethodBeat.i(104493);
        this.source.subscribe(new ElementAtObserver<>(resultCallback5, this.index));
        AppMethodBeat.o(104493);
    }

    @Override // com.baidu.ObservableProvider
    public Observable3<T> getObservable() {
        AppMethodBeat.i(104498);
        // Built with a null default and false as the last argument.
        Observable3<T> observable = RxPlugins.onAssembly(new ElementAtOperator(this.source, this.index, null, false));
        AppMethodBeat.o(104498);
        return observable;
    }

    public static final class ElementAtObserver<T> implements ResultObserver2<T>, Disposable {

        public final ResultCallback5<? super T> downstream;
        public final long index;
        public Disposable upstream;
        /**
         * Number of items skipped so far; it is compared with index before each increment.
         */
        public long count;
        /**
         * Set once a terminal signal has gone downstream; later items and completion are ignored,
         * and later errors go to RxPlugins.onError.
         */
        public boolean done;

        public ElementAtObserver(ResultCallback5<? super T> resultCallback5, long j) {
            this.downstream = resultCallback5;
            this.index = j;
        }

        @Override // com.baidu.Disposable
        public void dispose() {
            AppMethodBeat.i(119806);
            this.upstream.dispose();
            AppMethodBeat.o(119806);
        }

        @Override // com.baidu.Disposable
        public boolean isDisposed() {
            AppMethodBeat.i(119808);
            boolean isDisposed = this.upstream.isDisposed();
            AppMethodBeat.o(119808);
            return isDisposed;
        }

        @Override // com.baidu.ResultObserver2
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(119802);
            // The upstream is stored, and this observer handed downstream, only when
            // DisposableHelper.a returns true.
            if (DisposableHelper.a(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
            AppMethodBeat.o(119802);
        }

        @Override // com.baidu.ResultObserver2
        public void onSuccess(T t) {
            AppMethodBeat.i(119816);
            if (this.done) {
                AppMethodBeat.o(119816);
                return;
            }
            long j = this.count;
            // With index 2 and items a, b, c: count is 0 for a and 1 for b, so only c is emitted.
            // A negative index never matches, so the result completes empty.
            if (j == this.index) {
                this.done = true;
                // Upstream is disposed before emitting so no further items arrive.
                this.upstream.dispose();
                this.downstream.onSuccess(t);
                AppMethodBeat.o(119816);
                return;
            }
            this.count = 1 + j;
            AppMethodBeat.o(119816);
        }

        @Override // com.baidu.ResultObserver2
        public void onError(Throwable th) {
            AppMethodBeat.i(119822);
            if (this.done) {
                RxPlugins.onError(th);
                AppMethodBeat.o(119822);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
            AppMethodBeat.o(119822);
        }

        @Override // com.baidu.ResultObserver2
        public void onComplete() {
            AppMethodBeat.i(119826);
            // Reached only when the source ends before the index, so the downstream completes with
            // no value.
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
            AppMethodBeat.o(119826);
        }
    }
}
