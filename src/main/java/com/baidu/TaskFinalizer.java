/*
 * Reports a bolts Task's error to the global unobserved-exception handler when this object is
 * finalized while still holding the task; clear() prevents the report.
 */
package com.baidu;

import bolts.Task;
import bolts.UnobservedTaskException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TaskFinalizer {

    public Task<?> task;

    public TaskFinalizer(Task<?> task) {
        this.task = task;
    }

    public void clear() {
        this.task = null;
    }

    @Override
    public void finalize() throws Throwable {
        AppMethodBeat.i(79671);
        try {
            if (this.task != null) {
                Task.UnobservedExceptionHandler errorHandler = Task.getUnobservedExceptionHandler();
                if (errorHandler != null) {
                    errorHandler.unobservedException(this.task, new UnobservedTaskException(this.task.getError()));
                }
            }
        } finally {
            // Runs in finally so the superclass finalizer still runs if the handler throws.
            super.finalize();
            AppMethodBeat.o(79671);
        }
    }
}
