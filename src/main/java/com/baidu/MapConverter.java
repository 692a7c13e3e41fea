/*
 * Turns a map with string keys into one value of type T.
 */
package com.baidu;

import java.util.Map;

public interface MapConverter<T> {
    T convert(Map<String, ? extends Object> map);
}
