/*
 * Loader that redelivers a CallbackTaskWrapper's results on an executor. load enqueues on the
 * wrapper with an ExecutorCallback that moves each result onto the executor. cancel passes through
 * to the wrapper's cancel2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

public class ExecutorTask implements CancelableTask2 {
    public final CallbackTaskWrapper wrapper;
    public final Executor executor;

    public ExecutorTask(CallbackTaskWrapper wrapper, Executor executor) {
        this.wrapper = wrapper;
        this.executor = executor;
    }

    @Override
    public void load(RequestCallback callback) {
        AppMethodBeat.i(3336);
        wrapper.enqueue(new ExecutorCallback(this, callback));
        AppMethodBeat.o(3336);
    }

    @Override
    public void cancel() {
        AppMethodBeat.i(3334);
        wrapper.cancel2();
        AppMethodBeat.o(3334);
    }
}
