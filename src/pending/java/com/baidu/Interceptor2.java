package com.baidu;

import java.io.IOException;

public interface Interceptor2 {

    public interface Chain {
        int connectTimeoutMillis();

        Response3 proceed(Request request) throws IOException;

        int readTimeoutMillis();

        Request request();

        int writeTimeoutMillis();
    }

    /**
     * The request and timeouts come through chain, and IOException propagates.
     */
    Response3 intercept(Chain chain) throws IOException;
}
