/*
 * Declares a store of objects fetched by an int and a class, with put, remove and clear.
 */
package com.baidu;

public interface ObjectStore {
    void clear();

    <T> T get(int i, Class<T> cls);

    <T> T getOrCreate(int i, Class<T> cls);

    <T> void put(T t);

    void remove(int i);
}
