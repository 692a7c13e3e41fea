package com.baidu;

/**
 * Single query for whether an implementing object is currently enabled.
 */
public interface Enableable {
    boolean isEnabled();
}
