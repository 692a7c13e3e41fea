/*
 * Contract for a value source that can be switched on and off and configured from a map of named
 * parameters.
 */
package com.baidu;

import java.util.Map;

public interface ValueProvider3<T> {
    T get2();

    void setEnabled(boolean z);

    void setParams(Map<String, ?> map);
}
