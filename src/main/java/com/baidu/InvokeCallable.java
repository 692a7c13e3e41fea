package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Callable;

/**
 * Adapts a Kotlin Function0 to Callable. call() returns exactly what invoke() returns.
 */
public final class InvokeCallable implements Callable {
    public final kotlin.jvm.functions.Function0 function;

    public InvokeCallable(kotlin.jvm.functions.Function0 function) {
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
