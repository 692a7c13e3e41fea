/*
 * Groups values under keys in lists and keeps the keys in a circular doubly linked list around a
 * sentinel head, with a HashMap for direct lookup. put appends a value under its key and, for a
 * new key, links the entry just before the sentinel; get moves its entry just after the sentinel
 * and pops the newest value. removeLast scans backwards from the entry before the sentinel, so
 * keys reached only through put are drained before keys recently read with get, and entries left
 * empty are dropped.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends ActionCallback4, V> {

    /**
     * Sentinel with a null key; head.next and head.prev are the two ends, and an empty map has
     * both pointing back at head.
     */
    public final LinkedEntry<K, V> head;
    public final Map<K, LinkedEntry<K, V>> keyToEntry;

    public GroupedLinkedMap() {
        AppMethodBeat.i(27814);
        head = new LinkedEntry<>();
        keyToEntry = new HashMap<>();
        AppMethodBeat.o(27814);
    }

    /**
     * Only rewires the neighbours; the entry keeps its own prev and next, which removeLast relies
     * on to continue its walk. On a fresh self-linked entry this changes nothing.
     */
    public static <K, V> void unlink(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    public static <K, V> void linkSelf(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public void put(K key, V value) {
        AppMethodBeat.i(27822);
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            insertFirst(entry);
            keyToEntry.put(key, entry);
        } else {
            // The map already holds an equal key, so the passed key is not stored and perform() is
            // called on it.
            key.perform();
        }

        entry.add(value);
        AppMethodBeat.o(27822);
    }

    public final void insertFirst(LinkedEntry<K, V> entry) {
        AppMethodBeat.i(27863);
        unlink(entry);
        entry.prev = head.prev;
        entry.next = head;
        linkSelf(entry);
        AppMethodBeat.o(27863);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(27851);
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hasKeys = false;
        LinkedEntry<K, V> entry = head.next;
        // LinkedEntry does not override equals, so this stops at the sentinel by identity; output
        // looks like GroupedLinkedMap( {a:2}, {b:1} ) once the last comma is trimmed.
        while (!entry.equals(head)) {
            hasKeys = true;
            sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
            entry = entry.next;
        }
        if (hasKeys) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        String string = sb.toString();
        AppMethodBeat.o(27851);
        return string;
    }

    public V get(K key) {
        AppMethodBeat.i(27827);
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        // A miss still registers an empty entry, so get returns null and leaves that entry for
        // removeLast to clean up.
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.perform();
        }

        moveLast(entry);

        V removeLast = entry.removeLastValue();
        AppMethodBeat.o(27827);
        return removeLast;
    }

    public V removeLast() {
        AppMethodBeat.i(27840);
        LinkedEntry<K, V> entry = head.prev;
        while (!entry.equals(head)) {
            V v = entry.removeLastValue();
            if (v != null) {
                AppMethodBeat.o(27840);
                return v;
            }

            // Clean up empty entries.
            unlink(entry);
            keyToEntry.remove(entry.key);
            entry.key.perform();

            entry = entry.prev;
        }

        AppMethodBeat.o(27840);
        return null;
    }

    public final void moveLast(LinkedEntry<K, V> entry) {
        AppMethodBeat.i(27858);
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;
        linkSelf(entry);
        AppMethodBeat.o(27858);
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        public List<V> values;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            AppMethodBeat.i(5998);
            prev = this;
            next = this;
            this.key = key;
            AppMethodBeat.o(5998);
        }

        public V removeLastValue() {
            AppMethodBeat.i(6003);
            V removed = null;

            int valueSize = size();
            if (valueSize > 0) {
                removed = values.remove(valueSize - 1);
            }
            AppMethodBeat.o(6003);
            return removed;
        }

        public int size() {
            AppMethodBeat.i(6010);
            int valueSize = values != null ? values.size() : 0;
            AppMethodBeat.o(6010);
            return valueSize;
        }

        public void add(V value) {
            AppMethodBeat.i(6015);
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
            AppMethodBeat.o(6015);
        }
    }
}
