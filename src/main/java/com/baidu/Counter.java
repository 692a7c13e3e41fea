package com.baidu;

import java.util.Map;

/**
 * A counted statistics event: it is added to, reported with extras, read and reset.
 */
public interface Counter {
    void report(Map<String, String> data);

    int getCount();

    void reset();

    void addCount(int value);

    void addCountWithExtras(int value, Map<String, String> extras);
}
