/*
 * Declares a Map subtype that adds nothing beyond java.util.Map.
 */
package com.baidu;

import java.util.Map;

public interface KeyValueMap<K, V> extends Map<K, V> {
}
