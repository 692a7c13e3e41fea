/*
 * Adds java.util.Map views to MapSource by building one MapCollections adapter and forwarding its
 * callbacks to this map's storage and methods. entrySet, keySet and values all come from that
 * adapter, and its put, remove, set and clear callbacks call straight into this map, so changes
 * made through the views land here.
 */
package com.baidu;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap2<K, V> extends MapSource<K, V> implements Map<K, V> {
    public MapCollections<K, V> collections;

    public ArrayMap2() {
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }

    public ArrayMap2(MapSource map) {
        super(map);
    }

    public boolean removeAll(Collection<?> collection) {
        return MapCollections.removeAllHelper(this, collection);
    }

    public final MapCollections<K, V> getCollections() {
        if (this.collections == null) {
            // Created on first use and cached in the field, so every later view shares this one
            // adapter.
            this.collections = new MapCollections<K, V>() {
                @Override
                public int colGetSize() {
                    return ArrayMap2.this.size;
                }

                @Override
                public Object colGetEntry(int index, int offset) {
                    // Entry i occupies slots 2i and 2i+1 of entries, so index 3 with offset 1
                    // reads slot 7.
                    return ArrayMap2.this.entries[(index << 1) + offset];
                }

                @Override
                public Map<K, V> colGetMap() {
                    return ArrayMap2.this;
                }

                @Override
                public void colPut(K key, V value) {
                    ArrayMap2.this.put(key, value);
                }

                @Override
                public V colSetValue(int location, V value) {
                    return ArrayMap2.this.setValueAt(location, value);
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return ArrayMap2.this.indexOfKey(key);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    return ArrayMap2.this.indexOfValue(value);
                }

                @Override
                public void colRemoveAt(int index) {
                    ArrayMap2.this.removeAt(index);
                }

                @Override
                public void colClear() {
                    ArrayMap2.this.clear();
                }
            };
        }

        return this.collections;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return this.getCollections().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return this.getCollections().getKeySet();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows once up front for the worst case. Keys already present are overwritten by put, so
        // the final size can end up below size + map.size().
        this.ensureCapacity(this.size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return this.getCollections().getValues();
    }
}
