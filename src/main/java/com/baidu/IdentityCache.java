package com.baidu;

/**
 * A store of entities by key. The WithoutLock calls run between lock() and unlock(); the others
 * take the lock themselves.
 */
public interface IdentityCache {

    Object get(Object key);

    Object getWithoutLock(Object key);

    void put(Object key, Object value);

    void putWithoutLock(Object key, Object value);

    void remove(Object key);

    void removeAll(Iterable keys);

    void lock();

    void unlock();

    void reserve(int count);
}
