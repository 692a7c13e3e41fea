/*
 * Offers static helpers over Iterable: text of an iterable through IteratorUtils.iteratorToString,
 * plus lazy filter and transform views. Each iterator() call on a view starts a new pass over the
 * source, so later changes to the source show up. Arguments go to Checks.checkNotNull when a view
 * is created, not when it is iterated.
 */
package com.baidu;

import java.util.Iterator;

public final class ToStringHelper {
    /**
     * A null iterable throws NullPointerException at the iterator() call.
     */
    public static String iterableToString(Iterable<?> iterable) {
        return IteratorUtils.iteratorToString(iterable.iterator());
    }

    public static <T> Iterable<T> filter(final Iterable<T> unfiltered, final FilterPredicate<? super T> retainIfTrue) {
        Checks.checkNotNull(unfiltered);
        Checks.checkNotNull(retainIfTrue);
        return new IterableWrapper<T>() {

            @Override
            public Iterator<T> iterator() {
                return IteratorUtils.filter(unfiltered.iterator(), retainIfTrue);
            }
        };
    }

    public static <F, T> Iterable<T> transform(final Iterable<F> fromIterable, final Transformer<? super F, ? extends T> function) {
        Checks.checkNotNull(fromIterable);
        Checks.checkNotNull(function);
        return new IterableWrapper<T>() {

            @Override
            public Iterator<T> iterator() {
                return IteratorUtils.transform(fromIterable.iterator(), function);
            }
        };
    }
}
