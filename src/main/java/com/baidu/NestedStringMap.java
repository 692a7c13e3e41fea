package com.baidu;

public class NestedStringMap {
    /**
     * Two-level map: outer string key, then inner string key, then TrackerHolder. Null until
     * assigned.
     */
    public ArrayMap2<String, ArrayMap2<String, TrackerHolder>> entries;
}
