package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.exceptions.CompositeException;

/**
 * Emits one Response2 per subscription by executing a fresh clone of source, so every subscriber
 * runs its own call.
 */
public final class CloneSingleSource<T> extends Observable3<Response2<T>> {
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
    public void subscribeActual(Observer3<? super Response2<T>> observer3) {
        AppMethodBeat.i(55772);
        // Each subscriber executes its own clone, and source itself is never executed here.
        Call<T> clonedCall = this.source.cloneCall();
        CloneDisposable cloneDisposable = new CloneDisposable(clonedCall);
        // onSubscribe comes before execute so the observer can dispose, which cancels the cloned
        // call, while execute blocks.
        observer3.onSubscribe(cloneDisposable);
        boolean z = false;
        try {
            Response2<T> execute = clonedCall.execute();
            if (!cloneDisposable.isDisposed()) {
                observer3.onNext(execute);
            }
            if (!cloneDisposable.isDisposed()) {
                // Set before onComplete, so an exception thrown from onComplete goes to RxPlugins
                // and never reaches onError after completion.
                z = true;
                observer3.onComplete();
            }
        } catch (Throwable th) {
            ExceptionUtils2.throwIfFatal(th);
            if (z) {
                RxPlugins.onError(th);
            } else if (!cloneDisposable.isDisposed()) {
                // If onError itself throws, both errors are reported together to RxPlugins as a
                // CompositeException.
                try {
                    observer3.onError(th);
                } catch (Throwable th2) {
                    ExceptionUtils2.throwIfFatal(th2);
                    RxPlugins.onError(new CompositeException(th, th2));
                }
            }
        }
        AppMethodBeat.o(55772);
    }
}
