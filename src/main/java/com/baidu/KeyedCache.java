/*
 * Declares a keyed cache of T values with locking, per-key access, bulk removal and size trimming.
 */
package com.baidu;

public interface KeyedCache<K, T> {
    void lock();

    void unlock();

    void removeAll(Iterable<K> keys);

    void trimToSize(int size);

    void store(K key, T value);

    T load(K key);

    T get(K key);

    void put(K key, T value);

    void remove(K key);
}
