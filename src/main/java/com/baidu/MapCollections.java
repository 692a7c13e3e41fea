package com.baidu;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The entry, key and value views of an index-based map. A map hands in its storage through the
 * {@code col*} methods; the views read and write through them, so they always show the map's
 * current entries and changes made through them reach the map.
 */
public abstract class MapCollections<K, V> {
    private EntrySet entrySet;
    private KeySet keySet;
    private ValuesCollection values;

    /** Number of entries. */
    public abstract int colGetSize();

    /** The key (offset 0) or the value (offset 1) of entry {@code index}. */
    public abstract Object colGetEntry(int index, int offset);

    public abstract Map<K, V> colGetMap();

    public abstract void colPut(K key, V value);

    public abstract V colSetValue(int index, V value);

    public abstract int colIndexOfKey(Object key);

    public abstract int colIndexOfValue(Object value);

    public abstract void colRemoveAt(int index);

    public abstract void colClear();

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (this.entrySet == null) {
            this.entrySet = new EntrySet();
        }
        return this.entrySet;
    }

    public Set<K> getKeySet() {
        if (this.keySet == null) {
            this.keySet = new KeySet();
        }
        return this.keySet;
    }

    public Collection<V> getValues() {
        if (this.values == null) {
            this.values = new ValuesCollection();
        }
        return this.values;
    }

    /** Removes every key of {@code collection} from {@code map}; true when the map changed. */
    public static <K, V> boolean removeAllHelper(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    /** Whether {@code map} holds every key of {@code collection}. */
    public static <K, V> boolean containsAllHelper(Map<K, V> map, Collection<?> collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /** Keeps only the keys of {@code map} that {@code collection} holds; true when it changed. */
    public static <K, V> boolean retainAllHelper(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

    /** Walks one slot (key or value) of the entries, allowing removal. */
    private final class SlotIterator<T> implements Iterator<T> {
        private final int offset;
        private int index;
        private boolean canRemove;

        SlotIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return this.index < colGetSize();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T result = (T) colGetEntry(this.index, this.offset);
            this.index++;
            this.canRemove = true;
            return result;
        }

        @Override
        public void remove() {
            if (!this.canRemove) {
                throw new IllegalStateException();
            }
            this.index--;
            colRemoveAt(this.index);
            this.canRemove = false;
        }
    }

    /** Walks the entries as live {@link Map.Entry} objects. */
    private final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        private int index = -1;
        private boolean current;

        @Override
        public boolean hasNext() {
            return this.index + 1 < colGetSize();
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.index++;
            this.current = true;
            return this;
        }

        @Override
        public void remove() {
            if (!this.current) {
                throw new IllegalStateException();
            }
            colRemoveAt(this.index);
            this.index--;
            this.current = false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public K getKey() {
            if (!this.current) {
                throw new IllegalStateException();
            }
            return (K) colGetEntry(this.index, 0);
        }

        @Override
        @SuppressWarnings("unchecked")
        public V getValue() {
            if (!this.current) {
                throw new IllegalStateException();
            }
            return (V) colGetEntry(this.index, 1);
        }

        @Override
        public V setValue(V value) {
            if (!this.current) {
                throw new IllegalStateException();
            }
            return colSetValue(this.index, value);
        }

        @Override
        public boolean equals(Object o) {
            if (!this.current) {
                throw new IllegalStateException();
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            Object k = colGetEntry(this.index, 0);
            Object v = colGetEntry(this.index, 1);
            return (k == null ? e.getKey() == null : k.equals(e.getKey()))
                    && (v == null ? e.getValue() == null : v.equals(e.getValue()));
        }

        @Override
        public int hashCode() {
            if (!this.current) {
                throw new IllegalStateException();
            }
            Object k = colGetEntry(this.index, 0);
            Object v = colGetEntry(this.index, 1);
            return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    private final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean add(Map.Entry<K, V> entry) {
            int index = colIndexOfKey(entry.getKey());
            if (index >= 0) {
                Object old = colGetEntry(index, 1);
                if (old == null ? entry.getValue() == null : old.equals(entry.getValue())) {
                    return false;
                }
            }
            colPut(entry.getKey(), entry.getValue());
            return true;
        }

        @Override
        public boolean contains(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            int index = colIndexOfKey(e.getKey());
            if (index < 0) {
                return false;
            }
            Object v = colGetEntry(index, 1);
            return v == null ? e.getValue() == null : v.equals(e.getValue());
        }

        @Override
        public void clear() {
            colClear();
        }
    }

    private final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new SlotIterator<K>(0);
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean contains(Object o) {
            return colIndexOfKey(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            int index = colIndexOfKey(o);
            if (index >= 0) {
                colRemoveAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return removeAllHelper(colGetMap(), collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return retainAllHelper(colGetMap(), collection);
        }

        @Override
        public void clear() {
            colClear();
        }
    }

    private final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new SlotIterator<V>(1);
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean contains(Object o) {
            return colIndexOfValue(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            int index = colIndexOfValue(o);
            if (index >= 0) {
                colRemoveAt(index);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            colClear();
        }
    }
}
