/*
 * Queues subscription and event pairs and runs them on the executor service that the EventBus3
 * instance supplies. enqueue adds one PendingPost and submits this Runnable once, so each run call
 * is matched by one queued node. run takes that node and passes it to EventBus3.handlePendingPost.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AsyncPoster implements Runnable {
    public final EventBus3 executor;
    public final LinkedTaskQueue queue;

    public AsyncPoster(EventBus3 eventBus3) {
        AppMethodBeat.i(32592);
        this.executor = eventBus3;
        this.queue = new LinkedTaskQueue();
        AppMethodBeat.o(32592);
    }

    public void enqueue(Subscription subscription, Event event) {
        AppMethodBeat.i(32601);
        PendingPost node = PendingPost.obtain(subscription, event);
        this.queue.enqueue(node);
        // The node is queued before the task is submitted, so the run this submission triggers can
        // find it.
        this.executor.getExecutorService().execute(this);
        AppMethodBeat.o(32601);
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(32608);
        // An empty queue here means there were more runs than enqueues; that case is reported as
        // an IllegalStateException.
        PendingPost dequeue = this.queue.dequeue();
        if (dequeue != null) {
            this.executor.handlePendingPost(dequeue);
            AppMethodBeat.o(32608);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("No pending post available");
        AppMethodBeat.o(32608);
        throw illegalStateException;
    }
}
