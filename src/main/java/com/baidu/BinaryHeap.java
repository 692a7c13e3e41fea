/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo, so the smallest node sits
 * at index 0. Each node records its owning heap through setResult and its array index through
 * setCode. Every move between slots goes through swap, which keeps that index correct, and remove
 * relies on the index to delete a node in place. poll, remove and peek lock the heap instance,
 * while add, removeAt and the sift methods take no lock and depend on the caller for exclusion.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

import kotlinx.coroutines.DebugKt;

/*
 * 最小堆，节点记录自身所在的堆及在堆中的下标
 * @param <T> 堆节点类型
 */
public class BinaryHeap <T extends StateHolder3 & Comparable<? super T>> {
    /**
     * Count of live nodes: slots 0 to _size-1 hold nodes, and every slot from _size upward is
     * null.
     */
    public volatile int _size = 0;

    /**
     * Created by ensureCapacity with 4 slots and doubled when full; it stays null until the first
     * add.
     */
    public T[] items;

    public final T first() {
        // Null both before the first add and after the last node is removed, because removeAt
        // clears the vacated slot.
        return (this.items == null ? null : this.items[0]);
    }

    public final int getSize() {
        return this._size;
    }

    public final void setSize(int value) {
        this._size = value;
    }

    public final boolean isEmpty() {
        AppMethodBeat.i(63152);
        boolean empty = this.getSize() == 0;
        AppMethodBeat.o(63152);
        return empty;
    }

    /**
     * Moves the node at x toward the root while its parent compares strictly greater, so equal
     * keys stay put; the parent of slot x is (x-1)/2, e.g. 5 goes to 2 and then to 0.
     */
    public final void siftUp(int x) {
        AppMethodBeat.i(63250);
        while (true) {
            if (x > 0) {
                T[] items = this.items;
                Preconditions.checkNotNull(items);
                int parent = (x - 1) / 2;
                T parentNode = items[parent];
                Preconditions.checkNotNull(parentNode);
                T node = items[x];
                Preconditions.checkNotNull(node);
                if (parentNode.compareTo(node) > 0) {
                    this.swap(x, parent);
                    x = parent;
                    continue;
                }
            }
            AppMethodBeat.o(63250);
            return;
        }
    }

    public final T poll() {
        AppMethodBeat.i(63171);
        T result = null;
        try {
            synchronized (this) {
                if (this.getSize() > 0) {
                    result = this.removeAt(0);
                }
            }
        } catch (Throwable e) {
            AppMethodBeat.o(63171);
            throw e;
        }
        AppMethodBeat.o(63171);
        return result;
    }

    public final T removeAt(int x) {
        AppMethodBeat.i(63233);
        // This check runs only when coroutine debug assertions are on, so callers must not call
        // this on an empty heap.
        if (DebugKt.getASSERTIONS_ENABLED() && this.getSize() <= 0) {
            AssertionError error = new AssertionError();
            AppMethodBeat.o(63233);
            throw error;
        }
        T[] items = this.items;
        Preconditions.checkNotNull(items);
        // Shrinking first makes getSize() the index of the last node, which is swapped into x so
        // the removed node lands in the tail slot; e.g. size 5 and removeAt(1) sets size 4 and
        // swaps slots 1 and 4. If x is already the last index, nothing is reordered.
        this.setSize(this.getSize() - 1);
        if (x < this.getSize()) {
            this.swap(x, this.getSize());
            int parent = (x - 1) / 2;
            if (x > 0) {
                T node = items[x];
                Preconditions.checkNotNull(node);
                T parentNode = items[parent];
                Preconditions.checkNotNull(parentNode);
                // The node moved in from the tail may be smaller than its new parent, so it is
                // swapped once and sifted up, or larger than its children, so it is sifted down;
                // only one direction can apply.
                if (node.compareTo(parentNode) < 0) {
                    this.swap(x, parent);
                    this.siftUp(parent);
                } else {
                    this.siftDown(x);
                }
            } else {
                this.siftDown(x);
            }
        }

        T removed = items[this.getSize()];
        Preconditions.checkNotNull(removed);
        if (DebugKt.getASSERTIONS_ENABLED() && removed.getResult() != this) {
            AssertionError error = new AssertionError();
            AppMethodBeat.o(63233);
            throw error;
        }
        // Clearing the owner and setting index -1 marks the node as detached, so remove returns
        // false for it and add's assertion accepts it again.
        removed.setResult(null);
        removed.setCode(-1);
        items[this.getSize()] = null;
        AppMethodBeat.o(63233);
        return removed;
    }

    public final void siftDown(int x) {
        AppMethodBeat.i(63259);
        while (true) {
            // Children of x are 2x+1 and 2x+2, e.g. slot 1 has children 3 and 4; a node with no
            // child below the size is a leaf and ends the loop.
            int child = x * 2 + 1;
            if (child >= this.getSize()) {
                AppMethodBeat.o(63259);
                return;
            }
            T[] items = this.items;
            Preconditions.checkNotNull(items);
            int right = child + 1;
            if (right < this.getSize()) {
                T rightNode = items[right];
                Preconditions.checkNotNull(rightNode);
                T leftNode = items[child];
                Preconditions.checkNotNull(leftNode);
                // Picks the smaller child, keeping the left one on a tie, so the swap below keeps
                // the order between the siblings.
                if (rightNode.compareTo(leftNode) < 0) {
                    child = right;
                }
            }

            T node = items[x];
            Preconditions.checkNotNull(node);
            T childNode = items[child];
            Preconditions.checkNotNull(childNode);
            if (node.compareTo(childNode) <= 0) {
                AppMethodBeat.o(63259);
                return;
            }

            this.swap(x, child);
            x = child;
        }
    }

    public final boolean remove(T item) {
        AppMethodBeat.i(63207);
        boolean removed;
        try {
            synchronized (this) {
                // A null owner is taken to mean the node is in no heap; otherwise its stored code
                // is used as the array index to delete.
                if (item.getResult() == null) {
                    removed = false;
                } else {
                    int index = item.getCode();
                    if (DebugKt.getASSERTIONS_ENABLED() && index < 0) {
                        AssertionError error = new AssertionError();
                        AppMethodBeat.o(63207);
                        throw error;
                    }
                    this.removeAt(index);
                    removed = true;
                }
            }
        } catch (Throwable e) {
            AppMethodBeat.o(63207);
            throw e;
        }
        AppMethodBeat.o(63207);
        return removed;
    }

    public final T peek() {
        AppMethodBeat.i(63162);
        T first;
        try {
            synchronized (this) {
                first = this.first();
            }
        } catch (Throwable e) {
            AppMethodBeat.o(63162);
            throw e;
        }
        AppMethodBeat.o(63162);
        return first;
    }

    public final void add(T item) {
        AppMethodBeat.i(63240);
        if (DebugKt.getASSERTIONS_ENABLED() && item.getResult() != null) {
            AssertionError error = new AssertionError();
            AppMethodBeat.o(63240);
            throw error;
        }

        // Owner is set and the array grown before the node is written at the tail index; siftUp
        // then moves it, and swap updates its code at each step.
        item.setResult(this);
        T[] items = this.ensureCapacity();
        int size = this.getSize();
        this.setSize(size + 1);
        items[size] = item;
        item.setCode(size);
        this.siftUp(size);

        AppMethodBeat.o(63240);
    }

    public final T[] ensureCapacity() {
        AppMethodBeat.i(63272);
        StateHolder3[] items = this.items;
        // First allocation is 4 slots, and when the size reaches the length the array doubles,
        // e.g. 4 to 8 to 16. It is built as StateHolder3[] and cast to T[], which works because T
        // erases to StateHolder3.
        if (items == null) {
            items = new StateHolder3[4];
            this.items = (T[]) items;
        } else if (this.getSize() >= items.length) {
            Object[] copy = Arrays.copyOf(items, this.getSize() * 2);
            Preconditions.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
            items = (StateHolder3[]) copy;
            this.items = (T[]) items;
        }
        AppMethodBeat.o(63272);
        return (T[]) items;
    }

    public final void swap(int i, int j) {
        AppMethodBeat.i(63282);
        T[] items = this.items;
        Preconditions.checkNotNull(items);
        T second = items[j];
        Preconditions.checkNotNull(second);
        T first = items[i];
        Preconditions.checkNotNull(first);
        items[i] = second;
        items[j] = first;
        second.setCode(i);
        first.setCode(j);
        AppMethodBeat.o(63282);
    }
}
