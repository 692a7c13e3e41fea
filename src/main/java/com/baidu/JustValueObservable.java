/*
 * An Observable that emits one fixed value synchronously to each subscriber and then completes.
 * Because it implements ScalarCallable, RxJava operators can read the value through call without
 * subscribing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class JustValueObservable<T> extends Observable<T> implements ScalarCallable<T> {
    public final T value;
    public JustValueObservable(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        AppMethodBeat.i(59307);
        ObservableScalarXMap.ScalarDisposable<T> d = new ObservableScalarXMap.ScalarDisposable<>(s, value);
        // onSubscribe comes before run, so the observer can dispose before the value is emitted.
        s.onSubscribe(d);
        d.run();
        AppMethodBeat.o(59307);
    }

    @Override
    public T call() {
        return value;
    }
}
