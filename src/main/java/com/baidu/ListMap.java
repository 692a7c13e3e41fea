/*
 * Map kept as an ArrayList of key/value entries, searched linearly in insertion order. get,
 * containsKey and put share one match rule: a null key matches only a null key, and other keys
 * match when hash codes agree and equals holds. put overwrites the first match in place and
 * returns the old value, or appends a new entry and returns null, so put alone never creates
 * duplicate keys.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListMap<K, V> {
    public class Entry {
        public final K key;
        public V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Returns the key of the argument, not of this entry; callers pass the entry itself.
         */
        public Object keyOf(Entry entry) {
            return entry.key;
        }

        public V getValue() {
            return this.value;
        }

        public K getKey() {
            return this.key;
        }

        public V setValue(V v) {
            V old = this.value;
            this.value = v;
            return old;
        }
    }

    public List<Entry> entries;

    public ListMap() {
        AppMethodBeat.i(120860);
        this.entries = new ArrayList<>();
        AppMethodBeat.o(120860);
    }

    public void clear() {
        AppMethodBeat.i(120873);
        this.entries.clear();
        AppMethodBeat.o(120873);
    }

    public V get(K key) {
        AppMethodBeat.i(120870);
        for (Entry entry : this.entries) {
            K k = entry.getKey();
            if (key == null) {
                if (k == null) {
                    V value = entry.getValue();
                    AppMethodBeat.o(120870);
                    return value;
                }
                continue;
            }
            // hashCode is compared first as a quick reject; the key's own equals decides the
            // match.
            if (k != null && key.hashCode() == k.hashCode() && key.equals(k)) {
                V value = entry.getValue();
                AppMethodBeat.o(120870);
                return value;
            }
        }
        AppMethodBeat.o(120870);
        // null is returned both for an absent key and for a key mapped to null; containsKey tells
        // them apart.
        return null;
    }

    public boolean containsKey(K key) {
        AppMethodBeat.i(120880);
        for (Entry entry : this.entries) {
            Object k = entry.keyOf(entry);
            if (key == null) {
                if (k == null) {
                    AppMethodBeat.o(120880);
                    return true;
                }
                continue;
            }
            if (k != null && key.hashCode() == k.hashCode() && key.equals(k)) {
                AppMethodBeat.o(120880);
                return true;
            }
        }
        AppMethodBeat.o(120880);
        return false;
    }

    /**
     * Iterator over the backing list itself, so a put with a new key during iteration makes
     * ArrayList's iterator throw ConcurrentModificationException on its next step.
     */
    public Iterator<Entry> entryIterator() {
        AppMethodBeat.i(120892);
        Iterator<Entry> it = this.entries.iterator();
        AppMethodBeat.o(120892);
        return it;
    }

    public V put(K key, V value) {
        AppMethodBeat.i(120888);
        for (Entry entry : this.entries) {
            Object k = entry.keyOf(entry);
            if (key == null) {
                if (k == null) {
                    V previous = entry.setValue(value);
                    AppMethodBeat.o(120888);
                    return previous;
                }
                continue;
            }
            if (k != null && key.hashCode() == k.hashCode() && key.equals(k)) {
                V previous = entry.setValue(value);
                AppMethodBeat.o(120888);
                return previous;
            }
        }
        // Reached only when no entry matched; e.g. put("a",1) then put("a",2) returns 1 and leaves
        // one entry.
        this.entries.add(new Entry(key, value));
        AppMethodBeat.o(120888);
        return null;
    }
}
