/*
 * Coroutine dispatcher that sends every dispatched block to one SerialDispatchQueue.
 */
package com.baidu;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskDispatcher extends CoroutineDispatcher {
    public final SerialDispatchQueue taskQueue = new SerialDispatchQueue();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(block, "block");
        this.taskQueue.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        Preconditions4.checkNotNullParameter(context, "context");
        // Off the main thread the immediate main dispatcher asks for dispatch, so this returns
        // true. On the main thread, true ^ busy equals !busy: a block runs in place only while the
        // queue is busy, and otherwise it is queued.
        if (Dispatchers.getMain().getImmediate().isDispatchNeeded(context)) {
            return true;
        }
        return true ^ this.taskQueue.isBusy();
    }
}
