package com.baidu;

/**
 * Supplies a single float value on demand to whoever holds an implementation.
 */
public interface FloatSource {
    float getFloatValue();
}
