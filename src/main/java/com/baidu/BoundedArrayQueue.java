package com.baidu;

/**
 * A queue over a fixed array whose length is the capacity rounded up to a power of two, so that an
 * index is taken modulo the length with {@code mask}.
 */
public abstract class BoundedArrayQueue<E> extends AbstractBoundedQueue<E> {
    public final int mask;
    public final E[] buffer;

    @SuppressWarnings("unchecked")
    public BoundedArrayQueue(int capacity) {
        int length = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
        this.mask = length - 1;
        this.buffer = (E[]) new Object[length];
    }
}
