/*
 * Adapts a Call into an RxJava Observable of its Response. Each subscription works on the Call
 * returned by cloneCall. It hands the observer a CallEnqueueObserver as its Disposable, and that
 * same object is enqueued as the asynchronous callback. Disposing it cancels the request and makes
 * any later callback return without reaching the observer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Emits the call's whole Response and then completes. Errors reach the observer only from
 * onFailure or from a throwing onNext.
 */
public final class CallResponseObservable<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallResponseObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {
        AppMethodBeat.i(55741);
        Call<T> call = this.call.cloneCall();
        CallEnqueueObserver<T> callback = new CallEnqueueObserver(call, observer);
        // onSubscribe comes before enqueue so the observer can dispose before any callback
        // arrives.
        observer.onSubscribe(callback);
        call.enqueue(callback);
        AppMethodBeat.o(55741);
    }

    public static final class CallEnqueueObserver<T> implements Disposable, Callback<T> {
        public final Call<?> call;
        /**
         * Volatile because dispose and the Retrofit callbacks may run on different threads. Each
         * callback reads it before touching the observer.
         */
        public volatile boolean disposed;
        public final Observer<? super Response<T>> observer;
        /**
         * Set just before onComplete, so the catch in onResponse can tell a throwable escaping
         * onComplete from one thrown by onNext.
         */
        public boolean completed = false;

        public CallEnqueueObserver(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(55728);
            this.disposed = true;
            this.call.cancel();
            AppMethodBeat.o(55728);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void onFailure(retrofit2.Call<T> call, Throwable t) {
            AppMethodBeat.i(55724);
            if (this.disposed) {
                AppMethodBeat.o(55724);
                return;
            }
            try {
                this.observer.onError(t);
            } catch (Throwable innerThrowable) {
                // Fatal throwables are rethrown as they are; any other throwable is reported to
                // RxJavaPlugins together with the original failure.
                Exceptions.throwIfFatal(innerThrowable);
                RxJavaPlugins.onError(new CompositeException(t, innerThrowable));
            }
            AppMethodBeat.o(55724);
        }

        @Override
        public void onResponse(retrofit2.Call<T> call, Response<T> response) {
            AppMethodBeat.i(55718);
            if (this.disposed) {
                AppMethodBeat.o(55718);
                return;
            }
            try {
                this.observer.onNext(response);
                // Checked again after onNext because the observer may dispose from inside onNext,
                // and then onComplete is skipped.
                if (!this.disposed) {
                    this.completed = true;
                    this.observer.onComplete();
                }
            } catch (Throwable t) {
                // After onComplete the observer can't take an error, so the throwable goes to
                // RxJavaPlugins. When disposed and not completed, it is dropped.
                if (this.completed) {
                    RxJavaPlugins.onError(t);
                } else if (!this.disposed) {
                    try {
                        this.observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
            AppMethodBeat.o(55718);
        }
    }
}
