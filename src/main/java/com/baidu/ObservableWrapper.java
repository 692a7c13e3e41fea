/*
 * Adapts an RxJava Observable to the ApiCall interface. Each scheduling or mapping operator
 * applies the matching Rx operator to source and wraps the derived Observable in a new
 * ObservableWrapper, so chains are built step by step. flatMap needs the function to return
 * another ObservableWrapper so that its source can be unwrapped and merged. subscribe is the
 * terminal step: it sends items to onSuc and errors to onFail, and returns a Pausable tied to the
 * Rx subscription.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * ApiCall implementation backed by an Rx Observable.
 */
public class ObservableWrapper<T> implements ApiCall<T> {

    /**
     * Never replaced: every operator wraps the derived Observable in a new ObservableWrapper.
     */
    public final Observable<T> source;

    public ObservableWrapper(final Observable<T> source) {
        this.source = source;
    }

    /**
     * Static factory used by every operator below; apart from the trace calls it does only what
     * the constructor does.
     */
    public static <R> ApiCall<R> wrap(Observable<R> observable) {
        AppMethodBeat.i(3591);
        ObservableWrapper<R> wrapper = new ObservableWrapper<R>(observable);
        AppMethodBeat.o(3591);
        return wrapper;
    }

    @Override
    public ApiCall<T> subscribeOn(final Executor executor) {
        AppMethodBeat.i(3606);
        // Schedulers.from turns the executor into an Rx scheduler; subscribeOn picks where the
        // source does its work, while observeOn below picks where downstream steps run.
        ApiCall call = wrap(source.subscribeOn(Schedulers.from(executor)));
        AppMethodBeat.o(3606);
        return call;
    }

    @Override
    public ApiCall<T> observeOn(final Executor executor) {
        AppMethodBeat.i(3599);
        ApiCall call = wrap(source.observeOn(Schedulers.from(executor)));
        AppMethodBeat.o(3599);
        return call;
    }

    @Override
    public ApiCall<T> observeOn(final byte scheduleType) {
        AppMethodBeat.i(3603);
        Scheduler scheduler;
        // Only codes 0 (Android main thread), 1 (io) and 2 (computation) map to a scheduler; for
        // example, observeOn((byte) 3) leaves scheduler null and throws below.
        switch (scheduleType) {
            case 0:
                scheduler = AndroidSchedulers.mainThread();
                break;
            case 1:
                scheduler = Schedulers.io();
                break;
            case 2:
                scheduler = Schedulers.computation();
                break;
            default:
                scheduler = null;
                break;
        }
        if (scheduler == null) {
            IllegalArgumentException exception = new IllegalArgumentException("observeOn method use parameter scheduleType"
                    + (int) scheduleType + "  not permitted");
            // The trace exit is recorded before throwing, so every i call still gets its o call.
            AppMethodBeat.o(3603);
            throw exception;
        }
        ApiCall call = wrap(source.observeOn(scheduler));
        AppMethodBeat.o(3603);
        return call;
    }

    @Override
    public <R> ApiCall<R> flatMap(final ApiFunction<T, ApiCall<R>> function) {
        AppMethodBeat.i(3615);
        // Called once per upstream item: the ApiCall that function returns is unwrapped to its
        // Observable so that Rx can subscribe to it and merge its items.
        Function<T, Observable<R>> mapper = new Function<T, Observable<R>>() {
            @Override
            public Observable<R> apply(final T value) throws Exception {
                AppMethodBeat.i(3429);
                ApiCall<R> call = function.apply(value);
                // Any other ApiCall implementation, and null, fails here; an exception thrown
                // inside the Rx mapper reaches the subscriber's error consumer, which calls
                // onFail.
                if (!(call instanceof ObservableWrapper)) {
                    IllegalArgumentException exception = new IllegalArgumentException("flatMapping param function:"
                            + String.valueOf(function) + " " + ApiCall.class.getName() + " is not instance of "
                            + ObservableWrapper.class.getName());
                    AppMethodBeat.o(3429);
                    throw exception;
                }
                Observable observable = getSource((ObservableWrapper) call);
                AppMethodBeat.o(3429);
                return observable;
            }
        };
        ApiCall call = wrap(source.flatMap(mapper));
        AppMethodBeat.o(3615);
        return call;
    }

    @Override
    public <R> ApiCall<R> map(final ApiFunction<T, R> function) {
        AppMethodBeat.i(3610);
        // Only bridges ApiFunction to Rx's Function type; the value and any exception pass
        // straight through to Rx map.
        Function<T, R> mapper = new Function<T, R>() {
            @Override
            public R apply(final T value) throws Exception {
                AppMethodBeat.i(3685);
                R result = function.apply(value);
                AppMethodBeat.o(3685);
                return result;
            }
        };
        ApiCall call = wrap(source.map(mapper));
        AppMethodBeat.o(3610);
        return call;
    }

    @Override
    public Pausable subscribe(final ResponseCallback2<T> callback) {
        AppMethodBeat.i(3596);
        // Both consumers check callback for null, so subscribing with null still starts the source
        // and just drops results and errors.
        final Disposable disposable = source.subscribe(
                new Consumer<T>() {
                    @Override
                    public void accept(final T response) throws Exception {
                        AppMethodBeat.i(3149);
                        if (callback != null) {
                            callback.onSuc(response);
                        }
                        AppMethodBeat.o(3149);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        AppMethodBeat.i(4234);
                        if (callback != null) {
                            // -1: the request failed without an answer from the server
                            callback.onFail(-1, throwable == null ? null : throwable.getMessage());
                        }
                        AppMethodBeat.o(4234);
                    }
                }
        );
        // stop disposes the subscription, and isActive reports whether it is not yet disposed.
        Pausable pausable = new Pausable() {
            @Override
            public boolean isActive() {
                AppMethodBeat.i(3203);
                boolean disposed = disposable.isDisposed();
                AppMethodBeat.o(3203);
                return !disposed;
            }

            @Override
            public void stop() {
                AppMethodBeat.i(3200);
                disposable.dispose();
                AppMethodBeat.o(3200);
            }
        };
        AppMethodBeat.o(3596);
        return pausable;
    }

    /**
     * Static accessor that flatMap's mapper uses to reach another wrapper's source; the raw types
     * drop the element type.
     */
    public static Observable getSource(final ObservableWrapper pd) {
        return pd.source;
    }
}
