/*
 * Base for iterables whose toString lists their elements the way Guava's Iterables.toString does,
 * for example "[a, b]".
 */
package com.baidu;

import com.google.common.collect.Iterables;

public abstract class IterableWrapper<E> implements Iterable<E> {
    public final Iterable<E> self;

    public IterableWrapper() {
        this.self = this;
    }

    @Override
    public String toString() {
        return Iterables.toString(this.self);
    }
}
