/*
 * Pools up to 20 instances. obtain reuses a queued object or, when the queue is empty, asks the
 * subclass's create for a new one. recycle drops an object once 20 are already held.
 */
package com.baidu;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool2<T extends Poolable> {
    public final Queue<T> pool = Util.createQueue(20);

    public abstract T create();

    public T obtain() {
        Poolable poolable = this.pool.poll();
        if (poolable == null) {
            return create();
        }
        return (T) poolable;
    }

    public void recycle(T t) {
        if (this.pool.size() < 20) {
            this.pool.offer(t);
        }
    }
}
