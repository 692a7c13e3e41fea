package com.baidu;

/**
 * Declares no methods.
 */
public interface GenericMarker<T> {
}
