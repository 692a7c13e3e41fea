/*
 * Base iterator whose remove always throws UnsupportedOperationException, so subclasses supply
 * only hasNext and next.
 */
package com.baidu;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
