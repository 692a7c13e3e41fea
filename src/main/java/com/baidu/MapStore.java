/*
 * Base for typed key-value stores backed by a replaceable map that starts as a Guava HashMap.
 * getBackingMap and getMap both return that same live map, and setMap swaps it in as given.
 */
package com.baidu;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class MapStore<K, V> {
    public Map<K, V> map = Maps.newHashMap();

    public V get(K k) {
        return this.map.get(k);
    }

    public void setMap(Map<K, V> map) {
        this.map = map;
    }

    public void put(K k, V v) {
        this.map.put(k, v);
    }

    public Map<K, V> getBackingMap() {
        return this.map;
    }

    public Map<K, V> getMap() {
        return this.map;
    }
}
