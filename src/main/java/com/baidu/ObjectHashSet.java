/*
 * Open-addressing hash set with linear probing over a power-of-two array. add and remove mix the
 * element's hashCode with hash() and mask it to a start slot. They then step one slot at a time,
 * wrapping through mask, until they reach an empty slot or an equal element. size, mask, threshold
 * and table are shared state: resize doubles the table once size reaches threshold, and removeAt
 * shifts entries back so that later probes never stop early at a hole. A null slot means empty, so
 * null elements cannot be stored.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ObjectHashSet<T> {
    public int size;
    public final float loadFactor;
    public int mask;
    public int threshold;
    /**
     * Its length is a power of two, so index & mask is a cheap modulo; null entries are free
     * slots.
     */
    public T[] table;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        AppMethodBeat.i(99096);
        this.loadFactor = loadFactor;
        int nextPowerOfTwo = MathUtils.nextPowerOfTwo(capacity);
        // With the default arguments, a 16-slot table gives mask 15 (binary 1111) and threshold
        // (int)(16 * 0.75) = 12.
        this.mask = nextPowerOfTwo - 1;
        this.threshold = (int) (nextPowerOfTwo * loadFactor);
        this.table = (T[]) new Object[nextPowerOfTwo];
        AppMethodBeat.o(99096);
    }

    public boolean add(T element) {
        AppMethodBeat.i(99106);
        T[] entries = this.table;
        int currentMask = this.mask;
        // The element must be non-null, because element.hashCode() throws a NullPointerException
        // otherwise.
        int index = hash(element.hashCode()) & currentMask;
        T existing = entries[index];
        if (existing == null) {
            entries[index] = element;
            this.size++;
            // Growing right after an insert keeps free slots in the table while threshold stays
            // below its length; the probe loops depend on this to find a null and end.
            if (this.size >= this.threshold) {
                resize();
            }
            AppMethodBeat.o(99106);
            return true;
        } else if (existing.equals(element)) {
            AppMethodBeat.o(99106);
            return false;
        } else {
            // Walks the probe chain with wraparound: an empty slot takes the element, while an
            // equal element means a duplicate and returns false without changing size.
            do {
                index = (index + 1) & currentMask;
                existing = entries[index];
                if (existing == null) {
                    entries[index] = element;
                    this.size++;
                    if (this.size >= this.threshold) {
                        resize();
                    }
                    AppMethodBeat.o(99106);
                    return true;
                }
            } while (!existing.equals(element));
            AppMethodBeat.o(99106);
            return false;
        }
    }

    public boolean remove(T element) {
        AppMethodBeat.i(99117);
        T[] entries = this.table;
        int currentMask = this.mask;
        int index = hash(element.hashCode()) & currentMask;
        T existing = entries[index];
        // A null start slot ends the chain at once, so the element is absent.
        if (existing == null) {
            AppMethodBeat.o(99117);
            return false;
        } else if (existing.equals(element)) {
            boolean removed = removeAt(index, entries, currentMask);
            AppMethodBeat.o(99117);
            return removed;
        } else {
            do {
                index = (index + 1) & currentMask;
                existing = entries[index];
                if (existing == null) {
                    AppMethodBeat.o(99117);
                    return false;
                }
            } while (!existing.equals(element));
            boolean removed = removeAt(index, entries, currentMask);
            AppMethodBeat.o(99117);
            return removed;
        }
    }

    public void resize() {
        AppMethodBeat.i(99147);
        T[] oldEntries = this.table;
        int oldIndex = oldEntries.length;
        // Doubling keeps the length a power of two; for example, 16 slots become 32 and the new
        // mask is 31.
        int newCapacity = oldIndex << 1;
        int newMask = newCapacity - 1;
        Object[] newEntries = new Object[newCapacity];
        int remaining = this.size;
        // The loop runs exactly size times, each time scanning down from the end of the old array
        // to the next occupied slot, so size must equal the number of non-null slots.
        while (true) {
            int next = remaining - 1;
            if (remaining == 0) {
                break;
            }
            do {
                oldIndex--;
            } while (oldEntries[oldIndex] == null);
            // Positions depend on the mask, so each entry is rehashed against the new mask and
            // linearly probed into the new array.
            int index = hash(oldEntries[oldIndex].hashCode()) & newMask;
            if (newEntries[index] != null) {
                do {
                    index = (index + 1) & newMask;
                } while (newEntries[index] != null);
            }
            newEntries[index] = oldEntries[oldIndex];
            remaining = next;
        }
        // The fields are swapped only after every entry has been copied, so the old table stays
        // consistent while the copy is built.
        this.mask = newMask;
        this.threshold = (int) (newCapacity * this.loadFactor);
        this.table = (T[]) newEntries;
        AppMethodBeat.o(99147);
    }

    // Removes the slot and shifts following entries of the probe chain back into the gap.
    public boolean removeAt(int index, T[] entries, int currentMask) {
        AppMethodBeat.i(99133);
        this.size--;
        // The backward shift works like this: scan the slots after the gap; if an entry's home
        // slot lies outside the cyclic range (gap, slot], move it into the gap and continue with
        // its old slot as the new gap; at the first null slot, clear the gap.
        while (true) {
            int next = index + 1;
            while (true) {
                next &= currentMask;
                T candidate = entries[next];
                if (candidate == null) {
                    entries[index] = null;
                    AppMethodBeat.o(99133);
                    return true;
                }
                int home = hash(candidate.hashCode()) & currentMask;
                // The two branches test "home not in (index, next]", one for the plain case and
                // one for a range that wraps past the end. For example, with mask 15, gap 3 and a
                // candidate at 5: home 4 stays, since 3>=4 and 4>5 are both false, but home 2
                // moves into slot 3.
                if (index <= next ? index >= home || home > next : index >= home && home > next) {
                    entries[index] = candidate;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    // Fibonacci hashing: multiply by the golden ratio constant and mix in the high bits.
    public static int hash(int value) {
        // The int multiplication overflows silently. The XOR with the upper 16 bits matters
        // because the mask keeps only the low bits.
        int mixed = value * (-1640531527);
        return mixed ^ (mixed >>> 16);
    }

    /**
     * Returns the backing array itself, with null entries for empty slots.
     */
    public Object[] getTable() {
        return this.table;
    }
}
