/*
 * Keeps values in an access-ordered LinkedHashMap, each wrapped with the weight sizeOf gave it,
 * and keeps the running total of those weights in size. put adds the new weight, subtracts the
 * weight of any replaced entry, then trims. trimTo removes entries starting from the least
 * recently accessed one, calling entryRemoved for each, until the total is at most the bound.
 * clear is not synchronized itself but works through the synchronized trimTo.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache bounded by the total weight of its values. When the bound is exceeded, the least recently
 * accessed entries are evicted first.
 *
 * @param <T> The type of the unique identifier for a piece of data.
 * @param <Y> The type of the resource that will be cached.
 */
public class LruCache2<T, Y> {
    /**
     * The third constructor argument true makes iteration follow access order, so get and put move
     * a key to the end and the first entry iterated is the least recently used.
     */
    public final Map<T, Entry<Y>> map = new LinkedHashMap<>(100, 0.75f, true);
    public long size;
    public long maxSize;

    public static final class Entry<Y> {
        public final Y value;
        public final int weight;

        public Entry(Y value, int weight) {
            this.value = value;
            this.weight = weight;
        }
    }

    public LruCache2(long size) {
        AppMethodBeat.i(27984);
        maxSize = size;
        AppMethodBeat.o(27984);
    }

    public synchronized Y get(T key) {
        AppMethodBeat.i(28023);
        Entry<Y> entry = this.map.get(key);
        Y y = entry != null ? entry.value : null;
        AppMethodBeat.o(28023);
        return y;
    }

    public synchronized Y put(T key, Y value) {
        Y y = null;
        AppMethodBeat.i(28041);
        // A value whose weight alone reaches maxSize is never stored: it goes to entryRemoved and
        // put returns null. With the default weight of 1 and a maxSize of 1, every put is rejected
        // this way.
        int size = sizeOf(value);
        if (size >= this.maxSize) {
            entryRemoved(key, value);
            AppMethodBeat.o(28041);
        } else {
            if (value != null) {
                this.size += size;
            }
            // A null value is stored as a null Entry, and its weight was not added above.
            Entry<Y> entry = this.map.put(key, value == null ? null : new Entry<>(value, size));
            if (entry != null) {
                this.size -= entry.weight;
                // entryRemoved fires only when the old value differs by equals, so putting an
                // equal value again gives no removal callback.
                if (!entry.value.equals(value)) {
                    entryRemoved(key, entry.value);
                }
            }
            trimToSize();
            if (entry != null) {
                y = entry.value;
            }
            AppMethodBeat.o(28041);
        }
        return y;
    }

    public synchronized long getMaxSize() {
        return this.maxSize;
    }

    public void entryRemoved(T key, Y value) {
    }

    public synchronized Y remove(T key) {
        AppMethodBeat.i(28046);
        Entry<Y> entry = this.map.remove(key);
        if (entry == null) {
            AppMethodBeat.o(28046);
            return null;
        }
        this.size -= entry.weight;
        Y y = entry.value;
        AppMethodBeat.o(28046);
        return y;
    }

    /**
     * The default weight of 1 makes maxSize a count of entries; subclasses override this to weigh
     * values.
     */
    public int sizeOf(Y item) {
        return 1;
    }

    public void clear() {
        AppMethodBeat.i(28051);
        trimTo(0);
        AppMethodBeat.o(28051);
    }

    public synchronized void trimTo(long trimSize) {
        AppMethodBeat.i(28062);
        // Each pass takes a fresh iterator and removes only the first (eldest) entry, so entries
        // go oldest first until size is at most trimSize; clear passes 0 to empty the cache.
        while (this.size > trimSize) {
            Iterator<Map.Entry<T, Entry<Y>>> it = this.map.entrySet().iterator();
            Map.Entry<T, Entry<Y>> entry = it.next();
            Entry<Y> entry2 = entry.getValue();
            this.size -= entry2.weight;
            T t = entry.getKey();
            it.remove();
            entryRemoved(t, entry2.value);
        }
        AppMethodBeat.o(28062);
    }

    public final void trimToSize() {
        AppMethodBeat.i(28067);
        trimTo(this.maxSize);
        AppMethodBeat.o(28067);
    }
}
