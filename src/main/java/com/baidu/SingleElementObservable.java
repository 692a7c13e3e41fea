/*
 * Adapts an Observable4 source into an RxJava Maybe that succeeds with the single element,
 * completes empty when the source emits none, and errors when it emits more than one. Each
 * subscription wraps the downstream MaybeObserver in a SingleElementObserver. That observer holds
 * the upstream Disposable, the pending value and a done flag. The flag lets at most one terminal
 * signal reach downstream, and disposal is passed to the upstream.
 */
package com.baidu;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleElementObservable<T> extends Maybe<T> {
    public final Observable4<T> source;

    public SingleElementObservable(Observable4<T> observable4) {
        this.source = observable4;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> resultCallback5) {
        AppMethodBeat.i(77253);
        this.source.subscribe(new SingleElementObserver<>(resultCallback5));
        AppMethodBeat.o(77253);
    }

    public static final class SingleElementObserver<T> implements ResultObserver2<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        /**
         * This is set by the first terminal event or by a second element. After that, onNext and
         * onComplete are ignored and errors go to RxJavaPlugins.
         */
        public boolean done;
        public Disposable upstream;
        /**
         * Holds the first element until onComplete; null means nothing has arrived yet.
         */
        public T value;

        public SingleElementObserver(MaybeObserver<? super T> resultCallback5) {
            this.downstream = resultCallback5;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(106374);
            // validate fails if upstream is already set. It then disposes the new disposable and
            // reports a protocol violation to RxJavaPlugins, so downstream is subscribed only
            // once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Downstream receives this wrapper, so its dispose and isDisposed calls reach the
                // upstream.
                this.downstream.onSubscribe(this);
            }
            AppMethodBeat.o(106374);
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(106393);
            if (this.done) {
                AppMethodBeat.o(106393);
            } else if (this.value != null) {
                // done is set before disposing, so a later onComplete or onError from the source
                // is dropped. With three emissions, the first is stored, the second raises this
                // error and the third is ignored.
                this.done = true;
                this.upstream.dispose();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                AppMethodBeat.o(106393);
            } else {
                this.value = t;
                AppMethodBeat.o(106393);
            }
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(106378);
            this.upstream.dispose();
            AppMethodBeat.o(106378);
        }

        @Override
        public boolean isDisposed() {
            AppMethodBeat.i(106383);
            boolean disposed = this.upstream.isDisposed();
            AppMethodBeat.o(106383);
            return disposed;
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(106409);
            if (this.done) {
                AppMethodBeat.o(106409);
                return;
            }
            this.done = true;
            T t = this.value;
            // The field is cleared before emitting so the observer stops holding the element.
            this.value = null;
            // No element gives an empty completion, and exactly one gives onSuccess.
            if (t == null) {
                this.downstream.onComplete();
            } else {
                this.downstream.onSuccess(t);
            }
            AppMethodBeat.o(106409);
        }

        @Override
        public void onError(Throwable th) {
            AppMethodBeat.i(106403);
            if (this.done) {
                // An error arriving after termination cannot go downstream, so it goes to the
                // global RxJava error handler.
                RxJavaPlugins.onError(th);
                AppMethodBeat.o(106403);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
            AppMethodBeat.o(106403);
        }
    }
}
