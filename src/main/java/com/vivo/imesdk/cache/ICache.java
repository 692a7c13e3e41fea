/*
 * Pairs a query with its cached response as two plain mutable fields, with no expiry or
 * validation.
 */
package com.vivo.imesdk.cache;

/**
 * 网络缓存使用
 *
 * @param <T> 通常存请求 查询条件
 * @param <P> 缓存存储真正的Response数据
 */
public class ICache<T, P> {
    protected T query;
    protected P response;

    public T getQuery() {
        return query;
    }

    public void setQuery(final T query) {
        this.query = query;
    }

    public P getResponse() {
        return response;
    }

    public void setResponse(final P response) {
        this.response = response;
    }
}
