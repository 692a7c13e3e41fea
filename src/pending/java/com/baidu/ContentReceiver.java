package com.baidu;

public interface ContentReceiver {
    /**
     * Receives a content payload and returns the resulting payload.
     */
    ContentPayload onReceiveContent(ContentPayload receiveContentPayload);
}
