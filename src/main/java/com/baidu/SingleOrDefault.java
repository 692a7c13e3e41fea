/*
 * Adapts an Observable4 into a Single. The Single succeeds with the source's only element, or with
 * a default value when the source completes empty. SingleOrDefaultObserver sits between the source
 * and the downstream SingleObserver: it stores the first element, fails on a second one, and
 * decides the outcome on completion. A done flag keeps later signals from reaching downstream.
 * Disposal is forwarded to the upstream Disposable received in onSubscribe.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

/**
 * 包含缺省成员
 */
public final class SingleOrDefault<T> extends Single<T> {
    public final T defaultValue;
    public final Observable4<? extends T> source;

    public SingleOrDefault(Observable4<? extends T> observable4, T t) {
        this.source = observable4;
        this.defaultValue = t;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver<? super T> singleCallback) {
        AppMethodBeat.i(121536);
        // Each subscription gets its own observer, so the stored value and the done flag are never
        // shared between subscribers.
        this.source.subscribe(new SingleOrDefaultObserver<>(singleCallback, this.defaultValue));
        AppMethodBeat.o(121536);
    }

    public static final class SingleOrDefaultObserver<T> implements ResultObserver2<T>, Disposable {
        public final T defaultValue;
        public final SingleObserver<? super T> downstream;
        public boolean done;
        public Disposable upstream;
        public T value;

        public SingleOrDefaultObserver(SingleObserver<? super T> singleCallback, T t) {
            this.downstream = singleCallback;
            this.defaultValue = t;
        }

        @Override // com.baidu.ResultObserver2
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(124099);
            // validate accepts only the first Disposable. A repeated onSubscribe is rejected and
            // the existing upstream is kept.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
            AppMethodBeat.o(124099);
        }

        @Override // com.baidu.ResultObserver2
        public void onNext(T t) {
            AppMethodBeat.i(124110);
            if (this.done) {
                AppMethodBeat.o(124110);
            } else if (this.value != null) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                AppMethodBeat.o(124110);
            } else {
                this.value = t;
                AppMethodBeat.o(124110);
            }
        }

        @Override // com.baidu.ResultObserver2
        public void onError(Throwable th) {
            AppMethodBeat.i(124112);
            // After a terminal event the error can no longer go downstream, so it is passed to
            // RxJavaPlugins.onError instead.
            if (this.done) {
                RxJavaPlugins.onError(th);
                AppMethodBeat.o(124112);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
            AppMethodBeat.o(124112);
        }

        @Override // com.baidu.ResultObserver2
        public void onComplete() {
            AppMethodBeat.i(124116);
            if (this.done) {
                AppMethodBeat.o(124116);
                return;
            }
            this.done = true;
            T t = this.value;
            // The value is cleared so the observer no longer holds the element after completion.
            this.value = null;
            // Example: a source that emits nothing with default D gives onSuccess(D). A source
            // that emits nothing with a null default gives NoSuchElementException.
            if (t == null) {
                t = this.defaultValue;
            }
            if (t != null) {
                this.downstream.onSuccess(t);
            } else {
                this.downstream.onError(new NoSuchElementException());
            }
            AppMethodBeat.o(124116);
        }

        @Override // com.baidu.Disposable
        public void dispose() {
            AppMethodBeat.i(124101);
            this.upstream.dispose();
            AppMethodBeat.o(124101);
        }

        @Override // com.baidu.Disposable
        public boolean isDisposed() {
            AppMethodBeat.i(124104);
            boolean g = this.upstream.isDisposed();
            AppMethodBeat.o(124104);
            return g;
        }
    }
}
