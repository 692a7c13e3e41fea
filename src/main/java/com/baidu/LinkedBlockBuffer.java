/*
 * Appends elements into a chain of fixed-size arrays, each one slot longer than the block size so
 * that its last slot can point to the next array. add fills the tail array and links a new one
 * when it is full. forEachWhile and anyMatch walk from the head block, stopping within a block at
 * its first null slot and following links until there are none. anyMatch treats elements as RxJava
 * 2 NotificationLite values and replays them to an observer.
 */
package com.baidu;

import io.reactivex.Observer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.util.NotificationLite;

public class LinkedBlockBuffer<T> {
    public final int blockSize;
    public final Object[] headBlock;
    public int tailIndex;
    public Object[] tailBlock;

    public interface ElementPredicate<T> extends ThrowingPredicate<T> {
        @Override // com.baidu.ThrowingPredicate
        boolean test(T t);
    }

    public LinkedBlockBuffer(int capacityHint) {
        AppMethodBeat.i(61892);
        this.blockSize = capacityHint;
        // Example: a hint of 4 gives arrays of 5 slots, with positions 0 to 3 for elements and
        // position 4 for the link.
        this.headBlock = new Object[(capacityHint + 1)];
        this.tailBlock = this.headBlock;
        AppMethodBeat.o(61892);
    }

    // The last slot of each block links to the next block.
    public void add(T value) {
        int idx = this.blockSize;
        int i = this.tailIndex;
        // The tail is full when tailIndex reaches blockSize; the new block is linked from the old
        // block's last slot before it becomes the tail.
        if (i == idx) {
            Object[] b = new Object[(idx + 1)];
            this.tailBlock[idx] = b;
            this.tailBlock = b;
            i = 0;
        }
        this.tailBlock[i] = value;
        this.tailIndex = i + 1;
    }

    public void setFirst(T value) {
        // Writes slot 0 of the head block directly and leaves tailIndex unchanged.
        this.headBlock[0] = value;
    }

    public void forEachWhile(ElementPredicate<? super T> consumer) {
        AppMethodBeat.i(61916);
        Object[] b = this.headBlock;
        int c = this.blockSize;
        while (true) {
            if (b == null) {
                break;
            }
            for (int i = 0; i < c; i++) {
                Object o = b[i];
                // A null slot marks the end of the filled part, so a stored null would end the
                // scan of that block; the walk then follows the block's link slot, which stays
                // null in the tail block.
                if (o == null) {
                    break;
                } else if (consumer.test((T) o)) {
                    AppMethodBeat.o(61916);
                    return;
                }
            }
            b = (Object[]) b[c];
        }
        AppMethodBeat.o(61916);
    }

    public <U> boolean anyMatch(Observer<? super U> observer) {
        AppMethodBeat.i(61931);
        Object[] b = this.headBlock;
        int c = this.blockSize;
        while (true) {
            if (b == null) {
                break;
            }
            int i = 0;
            while (i < c) {
                Object o = b[i];
                if (o == null) {
                    break;
                } else if (NotificationLite.accept(o, observer)) {
                    AppMethodBeat.o(61931);
                    return true;
                } else {
                    i++;
                }
            }
            b = (Object[]) b[c];
        }
        AppMethodBeat.o(61931);
        return false;
    }
}
