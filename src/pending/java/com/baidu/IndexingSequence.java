/*
 * Wraps a lazy sequence so that iteration yields each element paired with its zero-based position;
 * for example, a, b becomes (0, a), (1, b). Each iterator call starts a fresh source iterator with
 * a counter at 0, and the returned iterators are read-only.
 */
package com.baidu;

import java.util.Iterator;

public final class IndexingSequence<T> implements LazySequence<IndexedItem<? extends T>> {
    public final LazySequence<T> source;

    public IndexingSequence(LazySequence<? extends T> sequence) {
        Preconditions4.checkParameterNotNull(sequence, "sequence");
        this.source = (LazySequence<T>) sequence;
    }

    private static final class IndexingIterator<T> implements Iterator<IndexedItem<? extends T>>, ReadOnlyMarker {
        public int index;
        public final Iterator<T> iterator;

        public IndexingIterator(IndexingSequence<T> indexingSequence) {
            this.iterator = IndexingSequence.getSource(indexingSequence).iterator();
        }

        @Override
        public IndexedItem<T> next() {
            int i = this.index;
            // The counter is incremented before the check. So after index Integer.MAX_VALUE is
            // handed out, the counter wraps to Integer.MIN_VALUE and the next call fails.
            this.index = i + 1;
            // a negative index means the counter overflowed
            if (i < 0) {
                CollectionHelper.throwIndexOverflow();
                throw null;
            }
            T value = this.iterator.next();
            return new IndexedItem<>(i, value);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean hasNext() {
            // Ends exactly when the source iterator ends.
            return this.iterator.hasNext();
        }
    }

    public static final LazySequence getSource(IndexingSequence indexingSequence) {
        return indexingSequence.source;
    }

    @Override
    public Iterator<IndexedItem<? extends T>> iterator() {
        return new IndexingIterator<>(this);
    }
}
