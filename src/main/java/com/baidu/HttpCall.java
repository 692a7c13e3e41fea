/*
 * Contract for one HTTP call built from an OkHttp Request by a CallFactory, run with execute or
 * enqueue, or cancelled.
 */
package com.baidu;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public interface HttpCall extends Cloneable {

    public interface CallFactory {
        HttpCall newCall(Request request);
    }

    void cancel();

    void enqueue(Callback callback);

    Response execute() throws IOException;

    boolean isExecuted();

    Request request();
}
