package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.Observer;

public final class ozb<T> extends Completable implements iyb<T> {
    public final io.reactivex.ObservableSource<T> source;

    // Forwards only the terminal events of the source; items are dropped.
    public static final class ObserverAdapter<T> implements Observer<T>, Disposable {
        public final wwb downstream;
        public Disposable disposable;

        public ObserverAdapter(wwb observer) {
            this.downstream = observer;
        }

        @Override
        public void a(Disposable disposable) {
            AppMethodBeat.i(123521);
            this.disposable = disposable;
            this.downstream.a(this);
            AppMethodBeat.o(123521);
        }

        @Override
        public void b(T t) {
        }

        /**
         * dispose and g both require a(...) to have run first.
         */
        @Override
        public void dispose() {
            AppMethodBeat.i(123524);
            this.disposable.dispose();
            AppMethodBeat.o(123524);
        }

        @Override
        public boolean g() {
            AppMethodBeat.i(123525);
            boolean isDisposed = this.disposable.g();
            AppMethodBeat.o(123525);
            return isDisposed;
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(123523);
            this.downstream.onComplete();
            AppMethodBeat.o(123523);
        }

        @Override
        public void onError(Throwable e) {
            AppMethodBeat.i(123522);
            this.downstream.onError(e);
            AppMethodBeat.o(123522);
        }
    }

    public ozb(io.reactivex.ObservableSource<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public Observable<T> a() {
        AppMethodBeat.i(81809);
        Observable<T> wrap = s0c.a(new nzb(this.source));
        AppMethodBeat.o(81809);
        return wrap;
    }

    @Override
    public void b(wwb observer) {
        AppMethodBeat.i(81802);
        // Each subscription wraps its observer in a new adapter.
        this.source.a(new ObserverAdapter<>(observer));
        AppMethodBeat.o(81802);
    }
}
