/*
 * Wraps an iterator so that each next() returns the element paired with its zero-based position in
 * an IndexedValue. The position counter is the public index field, and removal is refused.
 */
package com.baidu;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * 带下标的Iterator
 */
public final class IndexedIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {
    /**
     * 当前的index
     */
    public int index;
    /**
     * 原始的Iterator
     */
    public final Iterator<T> iterator;

    @SuppressWarnings("unchecked")
    public IndexedIterator(Iterator<? extends T> iterator) {
        Preconditions4.checkNotNull(iterator, "iterator");
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final IndexedValue<T> next() {
        // The counter advances before the overflow check and before the wrapped next(). A failing
        // next() therefore still uses up an index.
        int index = this.index;
        this.index = index + 1;
        // A negative index means the counter wrapped past Integer.MAX_VALUE, and
        // throwIndexOverflow raises the error.
        if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        T value = iterator.next();
        return new IndexedValue<>(index, value);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
