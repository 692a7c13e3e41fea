/*
 * Lazily filters another IterableSource, yielding only the elements whose predicate result equals
 * sendWhen. Each iterator() call builds a fresh look-ahead iterator over the source. hasNext or
 * next pulls elements until one matches and caches it. next then hands the cached element over and
 * clears the cache.
 */
package com.baidu;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringSequence<T> implements IterableSource<T> {

    public final Function1<T, Boolean> predicate;
    /**
     * Elements are kept when the predicate result equals this value, so false turns the filter
     * into an exclusion: an isEven predicate with false keeps 1 and 3 from 1, 2, 3.
     */
    public final boolean sendWhen;
    public final IterableSource<T> sequence;

    public FilteringSequence(IterableSource<? extends T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        Preconditions.checkNotNullParameter(sequence, "sequence");
        Preconditions.checkNotNullParameter(predicate, "predicate");
        // Both arguments are null-checked first; the casts only drop the wildcard bounds for
        // internal use.
        this.sequence = (IterableSource<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public T nextItem;
            // -1: not computed yet, 0: exhausted, 1: nextItem holds a match
            public int state;

            FilteringIterator() {
                this.iterator = FilteringSequence.getSequence(FilteringSequence.this).iterator();
                this.state = -1;
            }

            public final void computeNext() {
                while (this.iterator.hasNext()) {
                    T next = this.iterator.next();
                    // The predicate result is unboxed here, so a predicate that returns null
                    // throws NullPointerException.
                    if (((Boolean) FilteringSequence.getPredicate(FilteringSequence.this).invoke(next)).booleanValue() == FilteringSequence.getSendWhen(FilteringSequence.this)) {
                        this.nextItem = next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            @Override
            public boolean hasNext() {
                // The look-ahead runs at most once per element, so repeated hasNext calls do not
                // consume the source.
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 1) {
                    return true;
                }
                return false;
            }

            @Override
            public T next() {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state != 0) {
                    T item = this.nextItem;
                    // Clearing the cache and resetting to -1 makes the following call fetch a new
                    // match instead of returning this one again.
                    this.nextItem = null;
                    this.state = -1;
                    return item;
                }
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }

    /**
     * Static accessors that let the inner iterator read the enclosing instance's fields.
     */
    public static final Function1 getPredicate(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean getSendWhen(FilteringSequence filteringSequence) {
        return filteringSequence.sendWhen;
    }

    public static final IterableSource getSequence(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }
}
