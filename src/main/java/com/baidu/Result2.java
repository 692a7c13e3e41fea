package com.baidu;

/**
 * A result handed back by a step: the shared default instance or an error.
 */
public interface Result2 {
}
