package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * The recognizer's parameters of a request (its extras: decoder server settings, the contacts,
 * the device info ...) as a map of their own, which later changes to the request leave alone.
 */
public class ParamMapBuilder {
    /** A copy of the request's parameters; empty when it has none. */
    public Map<String, Object> build(ImeEventPayload request) {
        Map<String, Object> map = new HashMap<>();
        if (request != null && request.getExtras() != null) {
            map.putAll(request.getExtras());
        }
        return map;
    }
}
