/*
 * Callback with one method taking a text message and one signalling completion.
 */
package com.baidu;

public interface TextCallback2 {
    void onMessage(String message);

    void onDone();
}
