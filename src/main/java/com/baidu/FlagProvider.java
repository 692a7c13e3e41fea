/*
 * An intercept flag whose default implementation returns false unless an implementer overrides it.
 */
package com.baidu;

/**
 * 提供一个标记,决定是否拦截
 */
public interface FlagProvider {

    default boolean shouldIntercept() {
        return false;
    }
}
