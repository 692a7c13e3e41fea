/*
 * Declares a store written by int key, then committed, reset or closed.
 */
package com.baidu;

public interface KeyValueStore2 {
    void close();

    void commit();

    long getCount();

    long getTimestamp();

    Object getValue();

    void putLong(int key, long value);

    void putString(int key, String value);

    void reset();
}
