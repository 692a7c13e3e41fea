package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

/**
 * ApiCall implementation backed by an Observable3.
 */
public class ObservableWrapper<T> implements ApiCall<T> {

    /**
     * Never replaced: every operator wraps the derived Observable3 in a new ObservableWrapper.
     */
    public final Observable3<T> source;

    public ObservableWrapper(final Observable3<T> source) {
        this.source = source;
    }

    public static <R> ApiCall<R> wrap(Observable3<R> observable) {
        AppMethodBeat.i(3591);
        ObservableWrapper<R> wrapper = new ObservableWrapper<R>(observable);
        AppMethodBeat.o(3591);
        return wrapper;
    }

    @Override
    public ApiCall<T> subscribeOn(final Executor executor) {
        AppMethodBeat.i(3606);
        ApiCall call = wrap(source.subscribeOn(WorkSchedulers.fromExecutor(executor)));
        AppMethodBeat.o(3606);
        return call;
    }

    @Override
    public ApiCall<T> observeOn(final Executor executor) {
        AppMethodBeat.i(3599);
        ApiCall call = wrap(source.observeOn(WorkSchedulers.fromExecutor(executor)));
        AppMethodBeat.o(3599);
        return call;
    }

    @Override
    public ApiCall<T> observeOn(final byte scheduleType) {
        AppMethodBeat.i(3603);
        TaskScheduler scheduler;
        // 0 is the main thread, 1 is io, 2 is computation. Any other value throws
        // IllegalArgumentException before the source is touched.
        switch (scheduleType) {
            case 0:
                scheduler = MainSchedulers.mainThread();
                break;
            case 1:
                scheduler = WorkSchedulers.io();
                break;
            case 2:
                scheduler = WorkSchedulers.computation();
                break;
            default:
                scheduler = null;
                break;
        }
        if (scheduler == null) {
            IllegalArgumentException exception = new IllegalArgumentException("observeOn method use parameter scheduleType"
                    + (int) scheduleType + "  not permitted");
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
        ThrowingFunction<T, Observable3<R>> mapper = new ThrowingFunction<T, Observable3<R>>() {
            @Override
            public Observable3<R> apply(final T value) throws Exception {
                AppMethodBeat.i(3429);
                ApiCall<R> call = function.apply(value);
                if (!(call instanceof ObservableWrapper)) {
                    IllegalArgumentException exception = new IllegalArgumentException("flatMapping param function:"
                            + String.valueOf(function) + " " + ApiCall.class.getName() + " is not instance of "
                            + ObservableWrapper.class.getName());
                    AppMethodBeat.o(3429);
                    throw exception;
                }
                Observable3 observable = getSource((ObservableWrapper) call);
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
        ThrowingFunction<T, R> mapper = new ThrowingFunction<T, R>() {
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
        final SubscriptionHandle disposable = source.subscribe(
                new ThrowingConsumer<T>() {
                    @Override
                    public void accept(final T response) throws Exception {
                        AppMethodBeat.i(3149);
                        ApiCallAdapter.notifySuccess(callback, response);
                        AppMethodBeat.o(3149);
                    }
                }, new ThrowingConsumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        AppMethodBeat.i(4234);
                        ApiCallAdapter.notifyError(callback, throwable);
                        AppMethodBeat.o(4234);
                    }
                }
        );
        // cancel disposes the subscription, and isCancelled reports that disposal.
        Pausable pausable = new Pausable() {
            @Override
            public boolean isCancelled() {
                AppMethodBeat.i(3203);
                boolean disposed = disposable.isDisposed();
                AppMethodBeat.o(3203);
                return disposed;
            }

            @Override
            public void cancel() {
                AppMethodBeat.i(3200);
                disposable.dispose();
                AppMethodBeat.o(3200);
            }
        };
        AppMethodBeat.o(3596);
        return pausable;
    }

    /**
     * Static accessor used by the anonymous mapper in flatMap.
     */
    public static Observable3 getSource(final ObservableWrapper pd) {
        return pd.source;
    }
}
