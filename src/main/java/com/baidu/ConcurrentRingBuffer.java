package com.baidu;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Base for fixed-size queues over an atomic array whose length is a power of two.
 */
public abstract class ConcurrentRingBuffer<E> extends AbstractQueue<E> {

    public final AtomicReferenceArray<E> buffer;

    public final int mask;

    /**
     * Constructs the ringbuffer with the following capacity after rounding it a power of two.
     *
     * @param capacity desired number of elements in it
     */
    public ConcurrentRingBuffer(final int capacity) {
        // For example, capacity 10 becomes 16 with mask 15, so offset 37 maps to slot 5.
        final int size = BitUtils2.nextPowerOfTwo(capacity);
        this.mask = size - 1;
        this.buffer = new AtomicReferenceArray<>(size);
    }

    public final int indexFor(long offset) {
        // Casting long to int keeps the low bits, which are all the mask reads.
        return ((int) offset) & mask;
    }


    @Override
    public void clear() {

        // drain until poll() yields nothing and the queue reports empty
        while (true) {
            if (poll() != null) {
                continue;
            }
            if (isEmpty()) {
                return;
            }
        }
    }

    public final E elementAt(final int offset) {
        return getSlot(this.buffer, offset);
    }

    @Override
    public Iterator<E> iterator() {
        // iteration is not supported
        throw new UnsupportedOperationException();
    }

    public final E getSlot(final AtomicReferenceArray<E> ref, final int index) {
        return ref.get(index);
    }

    public final void setSlot(final AtomicReferenceArray<E> ref, final int index, final E event) {
        // lazySet is an ordered write that other threads may see later than a volatile set.
        ref.lazySet(index, event);
    }

    public final int maskIndex(long slot, int mask) {
        return ((int) slot) & mask;
    }
}
