/*
 * Factory that makes a ModelLoader from a registry and can be released.
 */
package com.baidu;

public interface RequestFactory2<T, Y> {
    ModelLoader<T, Y> createRequest(ModelLoaderRegistry modelLoaderRegistry);

    void release();
}
