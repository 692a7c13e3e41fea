package com.baidu;

/**
 * Generic marker interface with no members.
 */
public interface JsonAdapter2<T> {
}
