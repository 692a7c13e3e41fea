package com.baidu;

/**
 * Extends IterableSource for element type T without adding any members.
 */
public interface TypedCollection<T> extends IterableSource<T> {
}
