package com.baidu;

/**
 * Converts values of the classes for which supports returns true.
 */
public interface ValueConverter {
    Object convert(Object obj);

    boolean supports(Class<?> cls);
}
