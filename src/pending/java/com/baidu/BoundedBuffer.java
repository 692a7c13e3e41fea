package com.baidu;

/**
 * Adds nothing to BufferBase. capacity goes straight to its constructor.
 */
public abstract class BoundedBuffer<E> extends BufferBase<E>
{
    public BoundedBuffer(int capacity)
    {
        super(capacity);
    }
}
