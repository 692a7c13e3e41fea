package com.baidu;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource, TypedCollection {
    /**
     * Shared singleton; every iterator() returns the same NoElementsIterator.INSTANCE.
     */
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
