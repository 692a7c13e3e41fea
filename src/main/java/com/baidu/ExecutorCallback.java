/*
 * Relays a request's result to a wrapped callback on the executor of the owning ExecutorTask. Each
 * failure is packed into a FailRunnable and each success into a SuccessRunnable, so the wrapped
 * callback runs on that executor and not on the calling thread.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ExecutorCallback implements RequestCallback {
    public final RequestCallback callback;
    public final ExecutorTask outer;

    public ExecutorCallback(ExecutorTask task, RequestCallback callback) {
        this.outer = task;
        this.callback = callback;
    }

    @Override
    public void onFail(int cause, String msg) {
        AppMethodBeat.i(3838);
        outer.executor.execute(new FailRunnable(this, cause, msg));
        AppMethodBeat.o(3838);
    }

    @Override
    public void onSuc(Object data) {
        AppMethodBeat.i(3839);
        outer.executor.execute(new SuccessRunnable(this, data));
        AppMethodBeat.o(3839);
    }
}
