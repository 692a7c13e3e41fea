/*
 * Adapts a ResultLoader into a CallbackTask. enqueue runs the loader through a
 * CancellableCallback. callbackOn wraps this wrapper in an ExecutorTask so that results arrive on
 * a given executor. cancel2 forwards cancellation to loaders that support it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

public class CallbackTaskWrapper<T> implements CallbackTask<T> {
    public final ResultLoader<T> task;

    public CallbackTaskWrapper(ResultLoader<T> task) {
        this.task = task;
    }

    public static <R> CallbackTask<R> wrap(ResultLoader<R> task) {
        AppMethodBeat.i(3120);
        CallbackTaskWrapper<R> wrapper = new CallbackTaskWrapper<R>(task);
        AppMethodBeat.o(3120);
        return wrapper;
    }

    public void cancel2() {
        AppMethodBeat.i(3123);
        // Loaders that are not CancelableTask2 keep running, and cancel2 then does nothing.
        if (task instanceof CancelableTask2) {
            ((CancelableTask2) task).cancel();
        }
        AppMethodBeat.o(3123);
    }

    @Override
    public Pausable enqueue(RequestCallback<T> callback) {
        AppMethodBeat.i(3126);
        CancellableCallback<T> cancellableCallback = new CancellableCallback<T>(task, callback);
        // The CancellableCallback returned below also serves as the Pausable handle for this
        // request.
        cancellableCallback.wrapCallback();
        AppMethodBeat.o(3126);
        return cancellableCallback;
    }

    @Override
    public CallbackTask<T> callbackOn(Executor executor) {
        AppMethodBeat.i(3130);
        CallbackTask<T> wrapper = wrap(new ExecutorTask(this, executor));
        AppMethodBeat.o(3130);
        return wrapper;
    }
}
