/*
 * Maps the single success value of an ObservableSource3 through a function and hands the result
 * downstream. Each subscription wraps the downstream callback in a new MappingObserver that shares
 * this mapper. That observer passes subscription and error signals through unchanged. On success
 * it applies the mapper and checks the result, and it delivers either the mapped value or an
 * error, never both.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SingleMap<T, R> extends Observable<R> {

    public final ObservableSource3<? extends T> source;
    public final Function<? super T, ? extends R> mapper;

    public SingleMap(ObservableSource3<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeWithMapper(SingleCallback<? super R> downstream) {
        AppMethodBeat.i(77767);
        source.subscribe(new MappingObserver<>(downstream, mapper));
        AppMethodBeat.o(77767);
    }

    public static final class MappingObserver<T, R> implements SingleCallback<T> {

        public final SingleCallback<? super R> downstream;

        public final Function<? super T, ? extends R> mapper;

        public MappingObserver(SingleCallback<? super R> actual, Function<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            AppMethodBeat.i(123692);
            downstream.onSubscribe(d);
            AppMethodBeat.o(123692);
        }

        @Override
        public void onError(Throwable e) {
            AppMethodBeat.i(123697);
            downstream.onError(e);
            AppMethodBeat.o(123697);
        }

        @Override
        public void onSuccess(T t) {
            AppMethodBeat.i(123695);
            R v;

            try {
                v = mapper.apply(t);
                // The null check runs inside the try, so any exception it raises takes the same
                // error path as a mapper failure.
                ObjectUtil.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable e) {
                // The error reaches downstream only if throwIfFatal returns normally. The early
                // return then stops onSuccess from also running.
                ErrorLogger.throwIfFatal(e);
                onError(e);
                AppMethodBeat.o(123695);
                return;
            }

            downstream.onSuccess(v);
            AppMethodBeat.o(123695);
        }
    }
}
