/*
 * Declares an okhttp response cache backend: store a response to get a CacheRequest, look one up
 * or remove it by request, update an entry from two responses, track cache strategies, and flush.
 */
package com.baidu;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

public interface CacheBackend {
    CacheRequest store(Response request) throws IOException;

    Response get(Request response) throws IOException;

    void update(Response request, Response request2);

    void track(CacheStrategy policy);

    void remove(Request response) throws IOException;

    void flush();
}
