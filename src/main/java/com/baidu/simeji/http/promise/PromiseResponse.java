/*
 * Result handed to a Callback: the parsed body in data plus the response headers on success, or an
 * errno with the exception message on failure.
 */
package com.baidu.simeji.http.promise;

import okhttp3.Headers;

public class PromiseResponse<T> {

    public T data;
    public String errmsg;
    public int errno;
    public Headers headers;

    public void data(T data) {
        this.data = data;
    }

    public void errmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void headers(Headers headers) {
        this.headers = headers;
    }

    public void errno(int errno) {
        this.errno = errno;
    }

    /**
     * errno 0 means success; handleErrorResponse sets -1, -2 or -3, while a parsed body leaves
     * errno at its default 0.
     */
    public boolean suc() {
        return this.errno == 0;
    }

    public T data() {
        return data;
    }

    public String errmsg() {
        return errmsg;
    }

    public int errno() {
        return errno;
    }

    public Headers headers() {
        return headers;
    }
}
