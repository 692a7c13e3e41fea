package com.baidu;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

/**
 * A sequence which returns the results of applying the given [transformer] function to each value of the original sequence.
 *
 * @param <T> the type of values returned by the original sequence.
 * @param <R> the type of values returned by the resulting sequence.
 */
public final class TransformedSequence<T, R> implements IterableSource<R> {

    public final IterableSource<T> source;
    public final Function1<T, R> transformer;

    /**
     * Creates a sequence that returns the results of applying the given [transformer] function to each value of the original [sequence].
     *
     * @param sequence the original sequence.
     * @param transformer the transformer function applied to each value of the original sequence.
     */
    public TransformedSequence(IterableSource<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Preconditions4.checkNotNull(sequence, "sequence");
        Preconditions4.checkNotNull(transformer, "transformer");
        this.source = (IterableSource<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    /**
     * Each call takes a fresh iterator from source. transformer runs lazily, once per next(), and
     * its results are never cached.
     */
    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            final Iterator<T> iterator = source.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }
            @Override
            public R next() {
                return transformer.invoke(iterator.next());
            }

            // The view is read-only: removal is refused rather than passed on to source.
            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

        };
    }
}
