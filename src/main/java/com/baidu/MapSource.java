package com.baidu;

import java.util.Arrays;
import java.util.Map;

/**
 * Storage of a small array-backed map: keys and values side by side in one array (the key of
 * entry i at slot 2i, its value at 2i+1), in insertion order. Lookups scan the keys, which suits
 * the few dozen entries that these maps hold. {@link ArrayMap2} puts the {@link Map} views on top.
 */
public class MapSource<K, V> {
    private static final Object[] EMPTY = new Object[0];

    /** Keys and values, two slots per entry; only the first {@code 2 * size} slots are used. */
    public Object[] entries;
    /** Number of entries. */
    public int size;

    public MapSource() {
        this.entries = EMPTY;
    }

    public MapSource(int capacity) {
        this.entries = capacity > 0 ? new Object[capacity << 1] : EMPTY;
    }

    public MapSource(MapSource map) {
        this();
        if (map != null) {
            putAll(map);
        }
    }

    /** Grows the storage so that it holds at least {@code minimumCapacity} entries. */
    public void ensureCapacity(int minimumCapacity) {
        if (this.entries.length < (minimumCapacity << 1)) {
            this.entries = Arrays.copyOf(this.entries, minimumCapacity << 1);
        }
    }

    /** The index of the entry with this key (null allowed), or -1. */
    public int indexOfKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            Object k = this.entries[i << 1];
            if (key == null ? k == null : key.equals(k)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the first entry with this value (null allowed), or -1. */
    public int indexOfValue(Object value) {
        for (int i = 0; i < this.size; i++) {
            Object v = this.entries[(i << 1) + 1];
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) this.entries[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) this.entries[(index << 1) + 1];
    }

    /** Replaces the value of entry {@code index} and returns the old one. */
    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        int slot = (index << 1) + 1;
        V old = (V) this.entries[slot];
        this.entries[slot] = value;
        return old;
    }

    /** Removes entry {@code index}; later entries move down one place. Returns its value. */
    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) this.entries[(index << 1) + 1];
        int tail = (this.size - index - 1) << 1;
        if (tail > 0) {
            System.arraycopy(this.entries, (index + 1) << 1, this.entries, index << 1, tail);
        }
        this.size--;
        this.entries[this.size << 1] = null;
        this.entries[(this.size << 1) + 1] = null;
        return old;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    /** Sets the value of {@code key}, adding an entry when it is new; returns the old value. */
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if ((this.size << 1) >= this.entries.length) {
            ensureCapacity(Math.max(4, this.size * 2));
        }
        this.entries[this.size << 1] = key;
        this.entries[(this.size << 1) + 1] = value;
        this.size++;
        return null;
    }

    /** Copies every entry of {@code map} into this one. */
    @SuppressWarnings("unchecked")
    public void putAll(MapSource<? extends K, ? extends V> map) {
        ensureCapacity(this.size + map.size);
        for (int i = 0; i < map.size; i++) {
            put((K) map.entries[i << 1], (V) map.entries[(i << 1) + 1]);
        }
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(this.entries, 0, this.size << 1, null);
        this.size = 0;
    }

    public int size() {
        return this.size;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    /** Equal to another map (array-backed or any {@link Map}) with the same entries. */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MapSource) {
            MapSource<?, ?> other = (MapSource<?, ?>) object;
            if (other.size != this.size) {
                return false;
            }
            for (int i = 0; i < this.size; i++) {
                int j = other.indexOfKey(keyAt(i));
                if (j < 0 || !same(valueAt(i), other.valueAt(j))) {
                    return false;
                }
            }
            return true;
        }
        if (object instanceof Map) {
            Map<?, ?> other = (Map<?, ?>) object;
            if (other.size() != this.size) {
                return false;
            }
            for (int i = 0; i < this.size; i++) {
                K key = keyAt(i);
                if (!other.containsKey(key) || !same(valueAt(i), other.get(key))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** The sum of the entries' hashes, as {@link Map#hashCode()} defines it. */
    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < this.size; i++) {
            Object k = keyAt(i);
            Object v = valueAt(i);
            result += (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.size * 16).append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object k = keyAt(i);
            Object v = valueAt(i);
            sb.append(k == this ? "(this Map)" : k).append('=').append(v == this ? "(this Map)" : v);
        }
        return sb.append('}').toString();
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
