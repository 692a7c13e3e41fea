package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Callable;

/**
 * Adapts a ResultSupplier to Callable. call() returns exactly what invoke() returns.
 */
public final class InvokeCallable implements Callable {
    public final ResultSupplier function;

    public InvokeCallable(ResultSupplier function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        AppMethodBeat.i(25299);
        Object result = this.function.invoke();
        AppMethodBeat.o(25299);
        return result;
    }
}
