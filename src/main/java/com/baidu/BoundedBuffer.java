package com.baidu;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;

/**
 * Adds nothing to ConcurrentCircularArrayQueue. capacity goes straight to its constructor.
 */
public abstract class BoundedBuffer<E> extends ConcurrentCircularArrayQueue<E>
{
    public BoundedBuffer(int capacity)
    {
        super(capacity);
    }
}
