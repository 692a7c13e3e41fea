/*
 * Adapts a Retrofit response stream into a stream of Result values. subscribeActual wraps each
 * downstream observer in a new ResultObserver and subscribes that wrapper upstream. Subscription
 * and completion pass straight through, and each response is wrapped with Result.response. Errors
 * follow the path described on onError.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Wraps each upstream response in a Result, so an upstream failure reaches the observer as an
 * item rather than as onError.
 */
public final class ResultObservable<T> extends Observable<Result<T>> {
    /**
     * Source of raw responses; it is subscribed once for each downstream subscriber.
     */
    public final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> observable3) {
        this.upstream = observable3;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer3) {
        AppMethodBeat.i(55859);
        // Each subscription gets its own ResultObserver, so subscribers share no state.
        this.upstream.subscribe(new ResultObserver(observer3));
        AppMethodBeat.o(55859);
    }

    /**
     * Implements the raw Observer type, so onNext receives Object and casts it itself.
     */
    public static class ResultObserver<R> implements Observer {
        public final Observer<? super Result<R>> downstream;

        public ResultObserver(Observer<? super Result<R>> observer3) {
            this.downstream = observer3;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(55817);
            // The upstream disposable is handed on unchanged, so disposing downstream disposes the
            // upstream directly.
            this.downstream.onSubscribe(disposable);
            AppMethodBeat.o(55817);
        }

        @Override
        public void onNext(Object obj) {
            AppMethodBeat.i(55843);
            // The cast relies on every upstream item being a Response, as the type of the upstream
            // field declares.
            onResponse((Response) obj);
            AppMethodBeat.o(55843);
        }

        public void onResponse(Response<R> response) {
            AppMethodBeat.i(55820);
            this.downstream.onNext(Result.response(response));
            AppMethodBeat.o(55820);
        }

        /**
         * The upstream error is delivered as a Result.error item followed by onComplete. If
         * delivering that item throws, the new failure goes to onError instead and onComplete is
         * skipped.
         */
        @Override
        public void onError(Throwable th) {
            AppMethodBeat.i(55835);
            try {
                this.downstream.onNext(Result.error(th));
            } catch (Throwable th2) {
                try {
                    this.downstream.onError(th2);
                } catch (Throwable th3) {
                    // Fatal errors are rethrown. Any other error is bundled with th2 and sent to
                    // the global RxJava handler, because the downstream has already failed to take
                    // an error.
                    Exceptions.throwIfFatal(th3);
                    RxJavaPlugins.onError(new CompositeException(th2, th3));
                }
                AppMethodBeat.o(55835);
                return;
            }
            // This line is reached only when the error item was accepted, so the stream then ends
            // normally.
            this.downstream.onComplete();
            AppMethodBeat.o(55835);
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(55837);
            this.downstream.onComplete();
            AppMethodBeat.o(55837);
        }
    }
}
