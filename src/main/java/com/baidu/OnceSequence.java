/*
 * Wraps a Kotlin Sequence so it can be iterated only once. The first iterator call atomically
 * takes the sequence out of the reference, so every later call, from any thread, throws
 * IllegalStateException.
 */
package com.baidu;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequenceRef;

    public OnceSequence(Sequence<? extends T> sequence) {
        this.sequenceRef = new AtomicReference(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        /*
         getAndSet()原子的设置某个值，并返回该值的旧值。
         通过getAndSet()方法修改sequenceRef的值，就可以只迭代一次。
        */
        Sequence<T> sequence = sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
