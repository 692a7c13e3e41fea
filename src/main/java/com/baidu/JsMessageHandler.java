package com.baidu;

/**
 * Handles one string message and replies through a JsonCallback.
 */
public interface JsMessageHandler {
    void onMessage(String str, JsonCallback jsonCallback);
}
