/*
 * Runs a ResultLoader once and relays its success or failure to a RequestCallback, unless stop has
 * been called first. wrapCallback starts the load with an inner listener, and that listener checks
 * the shared cancelled flag before each forward, so results that arrive after stop are dropped.
 * stop also passes the cancellation on to the loader when it is a CancelableTask2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicBoolean;

public class CancellableCallback<T> implements Pausable {
    public final ResultLoader<T> task;
    public final RequestCallback<T> callback;
    /**
     * Set by stop and never cleared, so a stopped instance stays stopped; it is read through
     * isActive.
     */
    public AtomicBoolean cancelled;

    public CancellableCallback(ResultLoader<T> task, RequestCallback<T> callback) {
        super();
        AppMethodBeat.i(3824);
        this.cancelled = new AtomicBoolean(false);
        this.task = task;
        this.callback = callback;
        AppMethodBeat.o(3824);
    }

    public static RequestCallback getCallback(CancellableCallback sd) {
        return sd.callback;
    }

    @Override
    public void stop() {
        AppMethodBeat.i(3829);
        this.cancelled.set(true);
        if ((this.task instanceof CancelableTask2)) {
            ((CancelableTask2) this.task).cancel();
        }

        AppMethodBeat.o(3829);
    }

    /**
     * Returns this so the caller can start the load and keep the handle it later passes to stop.
     * When callback is null, results are received but passed to no one.
     */
    public CancellableCallback wrapCallback() {
        AppMethodBeat.i(3827);
        this.task.load(new ResponseCallback2<T>() {
            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(3963);
                if (CancellableCallback.this.isActive()) {
                    AppMethodBeat.o(3963);
                    return;
                }

                if (CancellableCallback.getCallback(CancellableCallback.this) != null) {
                    CancellableCallback.getCallback(CancellableCallback.this).onFail(code, msg);
                }

                AppMethodBeat.o(3963);
            }

            @Override
            public void onSuc(T result) {
                AppMethodBeat.i(3968);
                if (CancellableCallback.this.isActive()) {
                    AppMethodBeat.o(3968);
                    return;
                }

                if (CancellableCallback.getCallback(CancellableCallback.this) != null) {
                    CancellableCallback.getCallback(CancellableCallback.this).onSuc(result);
                }

                AppMethodBeat.o(3968);
            }
        });
        AppMethodBeat.o(3827);
        return this;
    }

    @Override
    public boolean isActive() {
        AppMethodBeat.i(3832);
        boolean ret = this.cancelled.get();
        AppMethodBeat.o(3832);
        return ret;
    }
}
