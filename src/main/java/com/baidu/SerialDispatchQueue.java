/*
 * Holds runnables while paused and runs them in FIFO order on the calling thread once it is
 * resumed or finished. It starts paused. finish makes it busy for good, and a later resume while
 * paused throws. dispatch goes through the immediate main dispatcher when a dispatch is needed or
 * the queue is busy; otherwise it queues the block directly, where it waits until the queue
 * becomes busy.
 */
package com.baidu;

import android.annotation.SuppressLint;

import java.util.ArrayDeque;
import java.util.Queue;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SerialDispatchQueue {

    public boolean finished;

    public boolean draining;

    public boolean paused = true;

    public final Queue<Runnable> pendingTasks = new ArrayDeque<>();

    public static final void dispatchRunnable(SerialDispatchQueue this$0, Runnable runnable) {
        this$0.enqueue(runnable);
    }

    public final void drainQueue() {
        // Guards against nesting: a task that enqueues while the loop runs only adds to the queue,
        // and the outer loop picks the new task up.
        if (this.draining) {
            return;
        }
        try {
            this.draining = true;
            // isBusy is checked before each task, so a task that calls pause stops the loop once
            // it returns. The finally block resets the flag even if a task throws, leaving later
            // tasks queued.
            while (!this.pendingTasks.isEmpty() && isBusy()) {
                Runnable task = this.pendingTasks.poll();
                if (task != null) {
                    task.run();
                }
            }
        } finally {
            this.draining = false;
        }
    }

    public final void finish() {
        this.finished = true;
        drainQueue();
    }

    public final void pause() {
        this.paused = true;
    }

    public final void resume() {
        if (!this.paused) {
            return;
        }
        // A finished queue that was paused throws here; one that was not paused has already
        // returned above.
        if (this.finished) {
            throw new IllegalStateException("Cannot resume a finished dispatcher".toString());
        }

        this.paused = false;
        drainQueue();
    }

    public final boolean isBusy() {
        return this.finished || !this.paused;
    }

    @SuppressLint("WrongThread")
    public final void dispatch(CoroutineContext context, final Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "runnable");
        CoroutineDispatcher main = Dispatchers.getMain().getImmediate();
        if (main.isDispatchNeeded(context) || isBusy()) {
            main.dispatch(context, new Runnable() {
                @Override
                public final void run() {
                    SerialDispatchQueue.dispatchRunnable(SerialDispatchQueue.this, block);
                }
            });
        } else {
            enqueue(block);
        }
    }

    public final void enqueue(Runnable runnable) {
        // ArrayDeque.offer throws NullPointerException for null and returns true otherwise.
        if (this.pendingTasks.offer(runnable)) {
            drainQueue();
        } else {
            throw new IllegalStateException("cannot enqueue any more runnables".toString());
        }
    }
}
