package com.baidu;

/**
 * Marker interface.
 */
public interface EmptyMarker16 {
}
