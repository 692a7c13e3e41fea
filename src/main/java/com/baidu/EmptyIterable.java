package com.baidu;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource, TypedCollection {
    /**
     * Shared singleton; every iterator() returns the same EmptyIterator.INSTANCE.
     */
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
