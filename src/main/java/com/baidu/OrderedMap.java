package com.baidu;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A map that keeps its entries in an order of its own: new keys go to the end, or to a given
 * position, and entries can be read and removed by position as well as by key. keys() and
 * values() return copies in that order.
 */
public class OrderedMap<K, V> {

    private final ArrayList<K> order = new ArrayList<>();
    private final HashMap<K, V> entries = new HashMap<>();

    /** Puts the entry at the end; an existing key keeps its position and takes the new value. */
    public V put(K key, V value) {
        if (!entries.containsKey(key)) {
            order.add(key);
        }
        return entries.put(key, value);
    }

    /** Puts the entry at the given position; an existing key moves there. */
    public V put(int index, K key, V value) {
        if (entries.containsKey(key)) {
            order.remove(key);
        }
        order.add(Math.max(0, Math.min(index, order.size())), key);
        return entries.put(key, value);
    }

    public V get(K key) {
        return entries.get(key);
    }

    public boolean containsKey(K key) {
        return entries.containsKey(key);
    }

    /** Removes the entry of the key; returns its value, or null when there was none. */
    public V remove(K key) {
        if (!entries.containsKey(key)) {
            return null;
        }
        order.remove(key);
        return entries.remove(key);
    }

    /** Removes the entry at the position; returns its value. */
    public V removeAt(int index) {
        K key = order.remove(index);
        return entries.remove(key);
    }

    public K keyAt(int index) {
        return order.get(index);
    }

    public V valueAt(int index) {
        return entries.get(order.get(index));
    }

    public int size() {
        return order.size();
    }

    public void clear() {
        order.clear();
        entries.clear();
    }

    /** The keys in order (a copy). */
    public ArrayList<K> keys() {
        return new ArrayList<>(order);
    }

    /** The values in the order of their keys (a copy). */
    public ArrayList<V> values() {
        ArrayList<V> result = new ArrayList<>(order.size());
        for (K key : order) {
            result.add(entries.get(key));
        }
        return result;
    }
}
