/*
 * Receives the outcome of an HttpCall: the OkHttp Response, or the IOException that ended it.
 */
package com.baidu;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseCallback {
    void onResponse(HttpCall call, Response response) throws IOException;

    void onFailure(HttpCall call, final IOException e);
}
