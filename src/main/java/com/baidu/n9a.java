/*
 * Base for list iterators that cannot change their list: add and set always throw
 * UnsupportedOperationException, as does the remove inherited from UnmodifiableIterator.
 */
package com.baidu;

import java.util.ListIterator;

public abstract class n9a<E> extends com.google.common.collect.UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
