package com.baidu;

public abstract class ProducerIndexedQueue<E> extends BoundedArrayQueue<E> {
    // Memory offset of the producerIndex field, resolved by name
    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexedQueue.class, "producerIndex");
    public long producerIndex;

    public ProducerIndexedQueue(int capacity) {
        super(capacity);
    }
}
