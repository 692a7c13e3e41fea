package com.baidu;

import java.io.IOException;

/**
 * onResponse may throw IOException. onFailure receives the call's IO error.
 */
public interface ResponseCallback {
    void onResponse(HttpCall call, Response3 response) throws IOException;

    void onFailure(HttpCall call, final IOException e);
}
