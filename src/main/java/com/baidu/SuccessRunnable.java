/*
 * Holds a success result so that an executor can later pass it to the owning ExecutorCallback's
 * wrapped onSuc.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SuccessRunnable implements Runnable {
    public final ExecutorCallback outer;
    public final Object result;

    public SuccessRunnable(ExecutorCallback outer, Object result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        AppMethodBeat.i(3344);
        outer.callback.onSuc(result);
        AppMethodBeat.o(3344);
    }
}
