/*
 * A first-in, first-out queue of PendingPost nodes chained through their next field, with every
 * method synchronized on the instance. enqueue appends at the tail and wakes waiting threads,
 * dequeue removes from the head, and takeWithTimeout waits for a post before trying once.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LinkedTaskQueue {
    public PendingPost head;
    public PendingPost tail;

    public LinkedTaskQueue() {
    }

    public synchronized void enqueue(PendingPost post) {
        AppMethodBeat.i(32421);
        if (post == null) {
            NullPointerException nullPointerException = new NullPointerException(
                    "null cannot be enqueued");
            AppMethodBeat.o(32421);
            throw nullPointerException;
        }
        // Invariant: head and tail are either both null or both set. A head without a tail is
        // rejected as a broken state.
        if (this.tail != null) {
            this.tail.next = post;
            this.tail = post;
        } else if (this.head == null) {
            this.tail = post;
            this.head = post;
        } else {
            IllegalStateException illegalStateException = new IllegalStateException(
                    "Head present, but no tail");
            AppMethodBeat.o(32421);
            throw illegalStateException;
        }
        // Wakes any thread waiting in takeWithTimeout.
        notifyAll();
        AppMethodBeat.o(32421);
    }

    public synchronized PendingPost dequeue() {
        PendingPost result;
        result = this.head;
        if (this.head != null) {
            // Clearing tail when the last node leaves restores the both-null state that the next
            // enqueue expects.
            this.head = this.head.next;
            if (this.head == null) {
                this.tail = null;
            }
        }
        return result;
    }

    public synchronized PendingPost takeWithTimeout(int i) throws InterruptedException {
        PendingPost dequeue;
        AppMethodBeat.i(32432);
        if (this.head == null) {
            // Waits at most once for i milliseconds, where 0 means until notified. After a
            // timeout, or a wakeup with nothing queued, dequeue returns null.
            wait(i);
        }
        dequeue = dequeue();
        AppMethodBeat.o(32432);
        return dequeue;
    }
}
