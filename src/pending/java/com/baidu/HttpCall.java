package com.baidu;

import java.io.IOException;

public interface HttpCall extends Cloneable {

    public interface CallFactory {
        HttpCall newCall(xkc request);
    }

    void cancel();

    /**
     * Delivers its result to the callback instead of returning it like execute.
     */
    void enqueue(dkc callback);

    zkc execute() throws IOException;

    boolean isExecuted();

    xkc request();
}
