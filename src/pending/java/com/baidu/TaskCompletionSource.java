/*
 * Producer side of a Task: it creates one Task and routes cancellation, results and errors into
 * it. Each try method returns whatever the Task's matching try method returns. cancel, setResult
 * and setError turn a false return into an IllegalStateException instead.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TaskCompletionSource<TResult> {
    public final Task<TResult> task;

    public TaskCompletionSource() {
        AppMethodBeat.i(79661);
        this.task = new Task<>();
        AppMethodBeat.o(79661);
    }

    /**
     * Returns the same Task on every call, so all consumers share one instance with this source.
     */
    public Task<TResult> getTask() {
        return this.task;
    }

    public boolean trySetCancelled() {
        AppMethodBeat.i(79662);
        boolean cancelled = this.task.trySetCancelled();
        AppMethodBeat.o(79662);
        return cancelled;
    }

    public boolean trySetResult(TResult result) {
        AppMethodBeat.i(79663);
        boolean changed = this.task.trySetResult(result);
        AppMethodBeat.o(79663);
        return changed;
    }

    public boolean trySetError(Exception error) {
        AppMethodBeat.i(79664);
        boolean changed = this.task.trySetError(error);
        AppMethodBeat.o(79664);
        return changed;
    }

    public void cancel() {
        AppMethodBeat.i(79665);
        // The exception is built and the trace closed before throwing, so both exits balance the
        // AppMethodBeat pair; setResult and setError follow the same pattern.
        if (!trySetCancelled()) {
            IllegalStateException illegalStateException = new IllegalStateException("Cannot cancel a completed task.");
            AppMethodBeat.o(79665);
            throw illegalStateException;
        }
        AppMethodBeat.o(79665);
    }

    public void setResult(TResult result) {
        AppMethodBeat.i(79666);
        if (!trySetResult(result)) {
            IllegalStateException illegalStateException = new IllegalStateException("Cannot set the result of a completed task.");
            AppMethodBeat.o(79666);
            throw illegalStateException;
        }
        AppMethodBeat.o(79666);
    }

    public void setError(Exception exception) {
        AppMethodBeat.i(79667);
        if (!trySetError(exception)) {
            IllegalStateException illegalStateException = new IllegalStateException("Cannot set the error on a completed task.");
            AppMethodBeat.o(79667);
            throw illegalStateException;
        }
        AppMethodBeat.o(79667);
    }
}
