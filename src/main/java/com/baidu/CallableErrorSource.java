/*
 * An RxJava 2 Observable that, for each subscription, calls a supplied Callable to build a
 * Throwable and signals it to the observer as the only event, with no items. Because the Callable
 * runs per subscribe, each observer gets a freshly built error.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CallableErrorSource<T> extends Observable<T> {

    public final Callable<? extends Throwable> errorCallable;

    public CallableErrorSource(Callable<? extends Throwable> errorCallable) {
        this.errorCallable = errorCallable;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        AppMethodBeat.i(66487);
        Throwable error;
        try {
            // Called on every subscribe rather than once, so different observers may receive
            // different Throwable instances.
            Object result = errorCallable.call();
            // A null result becomes a NullPointerException thrown here, which the catch below then
            // delivers as the error.
            ObjectHelper.requireNonNull(result, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            error = (Throwable) result;
        } catch (Throwable ex) {
            error = ex;
            // Fatal errors such as VirtualMachineError are rethrown instead of being delivered.
            Exceptions.throwIfFatal(error);
        }
        // Calls onSubscribe with the empty disposable before onError, which keeps the order the
        // Observer contract requires.
        EmptyDisposable.error(error, observer);
        AppMethodBeat.o(66487);
    }
}
