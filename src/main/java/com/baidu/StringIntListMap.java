/*
 * Wraps a single public map from string keys to lists of integers.
 */
package com.baidu;

import java.util.List;
import java.util.Map;

public class StringIntListMap {
    public Map<String, List<Integer>> indexMap;
}
