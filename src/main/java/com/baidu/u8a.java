/*
 * A read-only list iterator whose subclasses supply elements by index through get. next and
 * previous move the cursor between 0 and the size, and throw NoSuchElementException at either end.
 */
package com.baidu;

import java.util.NoSuchElementException;

/**
 * List iterator over indices; {@code a} is the size, {@code b} the current position.
 */
public abstract class u8a<E> extends com.google.common.collect.UnmodifiableListIterator<E> {
    public int b;
    public final int a;

    public abstract E get(int index);

    public u8a(int size, int position) {
        // Guava throws IndexOutOfBoundsException unless 0 <= position <= size, so a position equal
        // to size starts the cursor at the end.
        com.google.common.base.Preconditions.checkPositionIndex(position, size);
        this.a = size;
        this.b = position;
    }

    @Override
    public final boolean hasNext() {
        return this.b < this.a;
    }

    @Override
    public final boolean hasPrevious() {
        return this.b > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.b;
            this.b = i + 1;
            E element = get(i);
            return element;
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException();
        throw noSuchElementException;
    }

    @Override
    public final int nextIndex() {
        return this.b;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            // Steps back before reading. For example, at position 3 of size 3 this returns get(2)
            // and leaves b at 2.
            int i = this.b - 1;
            this.b = i;
            E element = get(i);
            return element;
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException();
        throw noSuchElementException;
    }

    @Override
    public final int previousIndex() {
        // At the start this is -1, as the ListIterator contract requires.
        return this.b - 1;
    }
}
