/*
 * Holds a failure code and message so that an executor can later run the owning ExecutorCallback's
 * wrapped onFail with them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FailRunnable implements Runnable {
    public final ExecutorCallback outer;
    public final int code;
    public final String message;

    public FailRunnable(ExecutorCallback outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(4222);
        outer.callback.onFail(code, message);
        AppMethodBeat.o(4222);
    }
}
