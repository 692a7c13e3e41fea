package com.baidu;

import java.util.Map;

/**
 * Builds the parameter map that a speech recognition session is started with, from the event
 * that asks for recognition.
 */
public interface ParamsProvider {

    /**
     * The recognizer's parameters (product id, key, server url and the like) for this request.
     */
    Map<String, Object> buildParams(ImeEventPayload imeEventPayload);
}
