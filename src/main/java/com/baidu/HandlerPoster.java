package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Delivers the events of {@link EventBus3} on a looper's thread (the main thread). Posts are
 * queued and drained in one message; when draining takes longer than the given time, the rest
 * goes to a new message so that the thread stays responsive.
 */
public final class HandlerPoster extends Handler {
    private final EventBus3 eventBus;
    private final int maxMillisInsideHandleMessage;
    private final LinkedTaskQueue queue = new LinkedTaskQueue();
    private boolean handlerActive;

    public HandlerPoster(EventBus3 eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
    }

    /** Queues the event for the subscription and makes sure a drain is scheduled. */
    public void enqueue(Subscription subscription, Event event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new IllegalStateException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.dequeue();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Checked again under the lock, against a post that came in meanwhile.
                        pendingPost = queue.dequeue();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.handlePendingPost(pendingPost);
                if (SystemClock.uptimeMillis() - started >= maxMillisInsideHandleMessage) {
                    if (!sendMessage(obtainMessage())) {
                        throw new IllegalStateException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            handlerActive = rescheduled;
        }
    }
}
