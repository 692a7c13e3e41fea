/*
 * Interceptor contract over OkHttp calls: intercept receives a Chain exposing the current request,
 * three timeouts, and proceed to pass a request onward.
 */
package com.baidu;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor2 {

    public interface Chain {
        int connectTimeoutMillis();

        Response proceed(Request request) throws IOException;

        int readTimeoutMillis();

        Request request();

        int writeTimeoutMillis();
    }

    Response intercept(Chain chain) throws IOException;
}
