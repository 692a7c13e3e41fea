/*
 * A Single that never emits a value: every subscription calls the stored supplier for a Throwable
 * and signals it to the observer through an empty disposable, so the supplier runs once per
 * subscriber.
 */
package com.baidu;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ErrorObservable<T> extends Single<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> singleCallback) {
        AppMethodBeat.i(81770);
        Throwable error;
        try {
            Object result = this.errorSupplier.call();
            Preconditions.requireNonNull(result, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            error = (Throwable) result;
        } catch (Throwable th) {
            error = th;
            // Fatal errors are rethrown here instead of delivered; any other exception the
            // supplier throws becomes the error sent to the observer.
            Exceptions.throwIfFatal(error);
        }
        EmptyDisposable.error(error, singleCallback);
        AppMethodBeat.o(81770);
    }
}
