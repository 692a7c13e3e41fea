package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * An event waiting to be delivered to one subscription by a poster of {@link EventBus3}. Nodes are
 * pooled: {@link #obtain} takes one from the pool (or makes one) and {@link #release} returns it.
 * {@link #next} links the nodes of a {@link LinkedTaskQueue}.
 */
public final class PendingPost {
    /** Upper bound of the pool, so that a burst of posts does not keep memory forever. */
    private static final int MAX_POOL_SIZE = 10000;
    private static final List<PendingPost> POOL = new ArrayList<>();

    public Event event;
    public Subscription subscription;
    public PendingPost next;

    private PendingPost(Event event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    /** A node for the event and subscription, reused from the pool when one is free. */
    public static PendingPost obtain(Subscription subscription, Event event) {
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                PendingPost pendingPost = POOL.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event, subscription);
    }

    /** Clears the node and returns it to the pool. */
    public static void release(PendingPost pendingPost) {
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE) {
                POOL.add(pendingPost);
            }
        }
    }
}
