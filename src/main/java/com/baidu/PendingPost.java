package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * An event waiting to be delivered to one subscription of {@code EventBus3}, linked into a
 * {@link LinkedTaskQueue} through {@link #next}. Posts are reused: take one with
 * {@link #obtain} and give it back with {@link #release} once delivered.
 */
public final class PendingPost {

    /** The most posts kept for reuse. */
    private static final int MAX_POOL_SIZE = 10000;

    private static final List<PendingPost> POOL = new ArrayList<>();

    public Event event;
    public Subscription subscription;
    public PendingPost next;

    private PendingPost(Subscription subscription, Event event) {
        this.subscription = subscription;
        this.event = event;
    }

    /** A post of event for subscription, reused from the pool when one is free. */
    public static PendingPost obtain(Subscription subscription, Event event) {
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                PendingPost post = POOL.remove(size - 1);
                post.subscription = subscription;
                post.event = event;
                post.next = null;
                return post;
            }
        }
        return new PendingPost(subscription, event);
    }

    /** Clears a delivered post and keeps it for reuse; it must not be used after this. */
    public static void release(PendingPost post) {
        post.event = null;
        post.subscription = null;
        post.next = null;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE) {
                POOL.add(post);
            }
        }
    }
}
