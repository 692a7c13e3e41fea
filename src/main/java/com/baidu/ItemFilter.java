/*
 * A single-method test deciding whether an item of type D matches.
 */
package com.baidu;

/**
 * 元素过滤器
 *
 */
public interface ItemFilter<D> {
    boolean matches(D item);
}
