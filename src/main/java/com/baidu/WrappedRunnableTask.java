/*
 * Adapts a plain Runnable into a PrioritizedTask that carries a timeout and a dispatcher. run
 * executes the wrapped runnable and then resets the dispatcher, and toString builds a debug label
 * from both.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.DebugStringsKt;

public final class WrappedRunnableTask extends PrioritizedTask {

    public final Runnable runnable;

    public WrappedRunnableTask(
                         Runnable runnable,
                         long timeout,
                         ResettableValue dispatcher) {
        super(timeout, dispatcher);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        AppMethodBeat.i(48972);
        try {
            runnable.run();
        } finally {
            // Runs in finally, so the dispatcher is reset even when the runnable throws; the
            // exception still propagates to the caller.
            this.dispatcher.onReset();
            AppMethodBeat.o(48972);
        }
    }

    @Override
    public String toString() {
        AppMethodBeat.i(48981);
        // Produces Task[simple class name@hex identity of the runnable, timeout, dispatcher].
        String result =
                "Task["
                        + DebugStringsKt.getClassSimpleName(runnable)
                        + '@' + DebugStringsKt.getHexAddress(runnable)
                        + ", " + timeout
                        + ", " + dispatcher
                        + ']';
        AppMethodBeat.o(48981);
        return result;
    }
}
