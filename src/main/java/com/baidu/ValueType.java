package com.baidu;

/**
 * The type of the values that an item descriptor describes (T is the value's Java type).
 */
public interface ValueType<T> {
}
