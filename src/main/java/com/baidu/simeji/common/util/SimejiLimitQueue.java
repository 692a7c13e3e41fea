package com.baidu.simeji.common.util;

import java.util.ArrayDeque;

/**
 * A first-in first-out queue that holds at most {@code limit} elements: offering to a full queue
 * drops the oldest element first. Safe to use from several threads.
 */
public class SimejiLimitQueue<E> {
    private final int limit;
    private final ArrayDeque<E> queue;

    public SimejiLimitQueue(int limit) {
        this.limit = Math.max(1, limit);
        this.queue = new ArrayDeque<>(this.limit);
    }

    /** Appends the element, dropping the oldest one when the queue is full. Always true. */
    public synchronized boolean offer(E element) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(element);
        return true;
    }

    /** The elements from oldest to newest, as "[a, b, c]". */
    @Override
    public synchronized String toString() {
        return queue.toString();
    }
}
