/*
 * A Single that subscribes to a source and replaces its error with a value: subscription and
 * success pass straight to the downstream observer, while an error becomes a success carrying the
 * resume function's result or, when no function is given, the fixed default value.
 */
package com.baidu;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.exceptions.CompositeException;

public final class OnErrorReturnSingle<T> extends Single<T> {
    public final T defaultValue;
    public final SingleSource<? extends T> source;
    public final ThrowingFunction<? super Throwable, ? extends T> resumeFunction;

    public OnErrorReturnSingle(SingleSource<? extends T> source, ThrowingFunction<? super Throwable, ? extends T> resumeFunction, T defaultValue) {
        this.source = source;
        this.resumeFunction = resumeFunction;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        AppMethodBeat.i(65425);
        // Each subscriber gets its own inner observer, which reaches resumeFunction and
        // defaultValue through the enclosing instance.
        this.source.subscribe(new OnErrorReturnObserver(observer));
        AppMethodBeat.o(65425);
    }

    public final class OnErrorReturnObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public OnErrorReturnObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(121617);
            this.downstream.onSubscribe(disposable);
            AppMethodBeat.o(121617);
        }

        @Override
        public void onSuccess(T t) {
            AppMethodBeat.i(121618);
            this.downstream.onSuccess(t);
            AppMethodBeat.o(121618);
        }

        @Override
        public void onError(Throwable e) {
            T t;
            AppMethodBeat.i(121615);
            // resumeFunction takes precedence; defaultValue is used only when the function is
            // null.
            if (OnErrorReturnSingle.this.resumeFunction != null) {
                try {
                    t = OnErrorReturnSingle.this.resumeFunction.apply(e);
                } catch (Throwable e2) {
                    // Fatal errors such as VirtualMachineError are rethrown; any other failure of
                    // the function goes downstream as a CompositeException holding both the
                    // original and the new error.
                    Exceptions.throwIfFatal(e2);
                    this.downstream.onError(new CompositeException(e, e2));
                    AppMethodBeat.o(121615);
                    return;
                }
            } else {
                t = OnErrorReturnSingle.this.defaultValue;
            }
            // A null replacement from either source is not passed on as success: downstream
            // receives a NullPointerException whose cause is the original error.
            if (t == null) {
                NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                nullPointerException.initCause(e);
                this.downstream.onError(nullPointerException);
                AppMethodBeat.o(121615);
                return;
            }
            this.downstream.onSuccess(t);
            AppMethodBeat.o(121615);
        }
    }
}
