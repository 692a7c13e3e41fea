package com.baidu;

/**
 * Receives the answer of a JS bridge message handler: a JSON (or plain) result string, or null
 * when there is nothing to return.
 */
public interface JsonCallback {
    void onResult(String result);
}
