package com.baidu.simeji.http.promise;

/**
 * Takes the answer of a request: its parsed data, or its error number and message.
 */
public interface Callback<T> {
    void onResponse(PromiseResponse<T> response);
}
