/*
 * asSequence wraps an iterator as an IterableSource that returns that same iterator, and
 * constrainOnce wraps the source in a OnceSequence unless it already is one. emptySequence returns
 * the shared EmptyIterable.EMPTY.
 */
package com.baidu;

import java.util.Iterator;

public class SequencesKt extends GlobalLightWaveEffect {

    public static final <T> IterableSource<T> asSequence(final Iterator<? extends T> $this$asSequence) {
        Preconditions4.checkNotNullParameter($this$asSequence, "<this>");
        return constrainOnce((IterableSource<? extends T>)(new IterableSource<T>() {
            @Override
            public Iterator<T> iterator() {
                // Returns the same iterator every time; it is never copied or restarted.
                return (Iterator<T>) $this$asSequence;
            }
        }));
    }

    public static final <T> IterableSource<T> emptySequence() {
        return EmptyIterable.EMPTY;
    }

    public static final <T> IterableSource<T> constrainOnce(IterableSource<? extends T> $this$constrainOnce) {
        Preconditions4.checkNotNullParameter($this$constrainOnce, "<this>");
        return !($this$constrainOnce instanceof OnceSequence) ? (IterableSource)(new OnceSequence($this$constrainOnce)) : (IterableSource)$this$constrainOnce;
    }
}
