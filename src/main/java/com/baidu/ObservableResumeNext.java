/*
 * Mirrors an upstream Observable4 to a ResultObserver2. When the upstream errors, it asks
 * resumeFunction for a fallback Observable4 and subscribes the same observer to it, so the
 * downstream sees one continuous stream. The SequentialDisposable handed downstream at
 * subscription is swapped to each new source's Disposable in onSubscribe, so disposing it cancels
 * whichever source is current. The done and resumed flags decide whether later errors and items
 * still reach the downstream.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ObservableResumeNext<T> extends UpstreamObservable<T, T> {
    /**
     * When true, only Exception errors trigger the fallback, and other Throwables such as Error go
     * straight downstream. When false, every error triggers it.
     */
    public final boolean delayErrors;
    public final ThrowingFunction<? super Throwable, ? extends Observable4<? extends T>> resumeFunction;

    public ObservableResumeNext(Observable4<T> source, ThrowingFunction<? super Throwable, ? extends Observable4<? extends T>> resumeFunction, boolean delayError) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayErrors = delayError;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {
        AppMethodBeat.i(121553);
        ResumeNextObserver<T> parent = new ResumeNextObserver<>(observer, this.resumeFunction, this.delayErrors);
        // The downstream gets the SequentialDisposable before the upstream subscribes, so it can
        // cancel at any point, including after the switch to the fallback.
        observer.onSubscribe(parent.disposable);
        this.upstream.subscribe(parent);
        AppMethodBeat.o(121553);
    }

    public static final class ResumeNextObserver<T> implements ResultObserver2<T> {
        public boolean done;
        public final boolean delayErrors;
        public final SequentialDisposable disposable;
        public final ResultObserver2<? super T> downstream;
        public boolean resumed;
        public final ThrowingFunction<? super Throwable, ? extends Observable4<? extends T>> resumeFunction;

        public ResumeNextObserver(ResultObserver2<? super T> actual, ThrowingFunction<? super Throwable, ? extends Observable4<? extends T>> resumeFunction, boolean delayErrors) {
            AppMethodBeat.i(120240);
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.delayErrors = delayErrors;
            this.disposable = new SequentialDisposable();
            AppMethodBeat.o(120240);
        }

        @Override
        public void onSubscribe(Disposable s) {
            AppMethodBeat.i(120243);
            this.disposable.replace(s);
            AppMethodBeat.o(120243);
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(120245);
            // resumed is set only in onComplete, so only items arriving after completion are
            // dropped; items from the fallback source pass through.
            if (this.resumed) {
                AppMethodBeat.o(120245);
                return;
            }
            this.downstream.onNext(t);
            AppMethodBeat.o(120245);
        }

        @Override
        public void onError(Throwable t) {
            AppMethodBeat.i(120250);
            // The first error sets done before resuming, so an error from the fallback source
            // takes the later branches instead of resuming a second time.
            if (!this.done) {
                this.done = true;
                // Example: with delayErrors true, an IOException resumes, but an OutOfMemoryError
                // is forwarded unchanged.
                if (!this.delayErrors || (t instanceof Exception)) {
                    Observable4<? extends T> next;
                    try {
                        next = this.resumeFunction.apply(t);
                    } catch (Throwable e) {
                        // Fatal throwables are rethrown by throwIfFatal; otherwise the downstream
                        // gets both the original error and the function's error in a
                        // CompositeException.
                        Exceptions.throwIfFatal(e);
                        this.downstream.onError(new CompositeException(t, e));
                        AppMethodBeat.o(120250);
                        return;
                    }
                    // A null fallback ends the stream with a NullPointerException whose cause is
                    // the original error.
                    if (next == null) {
                        NullPointerException npe = new NullPointerException("Observable is null");
                        npe.initCause(t);
                        this.downstream.onError(npe);
                        AppMethodBeat.o(120250);
                        return;
                    }
                    // Subscribing this same observer makes onSubscribe replace the held disposable
                    // with the fallback's.
                    next.subscribe(this);
                    AppMethodBeat.o(120250);
                    return;
                }
                this.downstream.onError(t);
                AppMethodBeat.o(120250);
                return;
            } else if (this.resumed) {
                // After completion a stray error cannot reach the downstream, so it goes to
                // RxJavaPlugins.onError; otherwise a second error, for example from the fallback,
                // is forwarded downstream.
                RxJavaPlugins.onError(t);
                AppMethodBeat.o(120250);
                return;
            } else {
                this.downstream.onError(t);
                AppMethodBeat.o(120250);
                return;
            }
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(120254);
            if (this.resumed) {
                AppMethodBeat.o(120254);
                return;
            }
            // Setting resumed here stops any later onNext or onComplete from reaching the
            // downstream.
            this.resumed = true;
            this.done = true;
            this.downstream.onComplete();
            AppMethodBeat.o(120254);
        }
    }
}
