package com.baidu.simeji.http.promise;

import com.baidu.Headers2;

public class PromiseResponse<T> {

    public T data;
    public String errmsg;
    public int errno;
    public Headers2 headers;

    public void data(T data) {
        this.data = data;
    }

    public void errmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void headers(Headers2 headers) {
        this.headers = headers;
    }

    public void errno(int errno) {
        this.errno = errno;
    }

    /**
     * Success means errno 0. Successful responses never set errno, while error responses carry -1,
     * -2 or -3.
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

    public Headers2 headers() {
        return headers;
    }
}
