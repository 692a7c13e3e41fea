/*
 * Serializes posts from any thread onto one worker that runs on the bus's executor. enqueue adds a
 * PendingPost and starts a run only when none is active; run drains the queue, handing each post
 * to the bus, and stops once the queue stays empty. The running flag, changed only under this
 * object's lock, ties the two together.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Queues pending posts and hands them one by one to the bus on its executor.
 */
public final class AsyncEventDispatcher implements Runnable {
    public final EventBus3 executorProvider;
    public final LinkedTaskQueue queue;
    public volatile boolean running;

    public AsyncEventDispatcher(EventBus3 bus) {
        AppMethodBeat.i(32353);
        executorProvider = bus;
        queue = new LinkedTaskQueue();
        AppMethodBeat.o(32353);
    }

    public void enqueue(Subscription subscription, Event s) {
        AppMethodBeat.i(32371);
        PendingPost task = PendingPost.obtain(subscription, s);
        synchronized (this) {
            queue.enqueue(task);
            // Checked under the same lock run holds before exiting, so a post added just as run
            // gives up is either dequeued there or starts a fresh run.
            if (!running) {
                running = true;
                executorProvider.getExecutorService().execute(this);
            }
        }
        AppMethodBeat.o(32371);
    }

    @Override
    public void run() {
        AppMethodBeat.i(32392);
        boolean cleared = false;
        try {
            try {
                while (true) {
                    // 这里实际上 对于需要跨线程的调用 使用了一个中间类转发了一次
                    PendingPost node = queue.takeWithTimeout(1000);
                    if (node == null) {
                        synchronized (this) {
                            node = queue.dequeue();
                            if (node == null) {
                                running = false;
                                cleared = true;
                                return;
                            }
                        }
                    }
                    executorProvider.handlePendingPost(node);
                }
            } catch (InterruptedException e) {
                // Interrupted while waiting: stop draining the queue.
            }
        } finally {
            // An interrupt skips the normal exit, so running is reset here to let the next enqueue
            // start a new run.
            if (!cleared) {
                synchronized (this) {
                    running = false;
                }
            }
            AppMethodBeat.o(32392);
        }
    }
}
