package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Response;

/**
 * Emits one Response per subscription by executing a fresh clone of source, so every subscriber
 * runs its own call.
 */
public final class CloneSingleSource<T> extends Observable<Response<T>> {
    public final Call<T> source;

    public static final class CloneDisposable implements Disposable {
        public volatile boolean disposed;
        public final Call<?> upstream;

        public CloneDisposable(Call<?> call) {
            this.upstream = call;
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(55753);
            this.disposed = true;
            this.upstream.cancel();
            AppMethodBeat.o(55753);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public CloneSingleSource(Call<T> call) {
        this.source = call;
    }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer3) {
        AppMethodBeat.i(55772);
        // Each subscriber executes its own clone, and source itself is never executed here.
        Call<T> clonedCall = this.source.cloneCall();
        CloneDisposable cloneDisposable = new CloneDisposable(clonedCall);
        // onSubscribe comes before execute so the observer can dispose, which cancels the cloned
        // call, while execute blocks.
        observer3.onSubscribe(cloneDisposable);
        boolean z = false;
        try {
            Response<T> execute = clonedCall.execute();
            if (!cloneDisposable.isDisposed()) {
                observer3.onNext(execute);
            }
            if (!cloneDisposable.isDisposed()) {
                // Set before onComplete, so an exception thrown from onComplete goes to RxJavaPlugins
                // and never reaches onError after completion.
                z = true;
                observer3.onComplete();
            }
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            if (z) {
                RxJavaPlugins.onError(th);
            } else if (!cloneDisposable.isDisposed()) {
                // If onError itself throws, both errors are reported together to RxJavaPlugins as a
                // CompositeException.
                try {
                    observer3.onError(th);
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    RxJavaPlugins.onError(new CompositeException(th, th2));
                }
            }
        }
        AppMethodBeat.o(55772);
    }
}
