package com.baidu;

import java.io.IOException;

/**
 * Store, get and remove may throw IOException. Update, track and flush declare no checked
 * exceptions.
 */
public interface CacheBackend {
    CacheWriter store(Request3 request) throws IOException;

    Request3 get(Response2 response) throws IOException;

    void update(Request3 request, Request3 request2);

    void track(CachePolicy policy);

    void remove(Response2 response) throws IOException;

    void flush();
}
