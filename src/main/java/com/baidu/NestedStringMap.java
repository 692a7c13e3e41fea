/*
 * Two-level map from a string key, then a string key, to a TrackerHolder.
 */
package com.baidu;

import androidx.collection.ArrayMap;

public class NestedStringMap {
    public ArrayMap<String, ArrayMap<String, TrackerHolder>> entries;
}
