package com.baidu;

/**
 * Empty marker interface.
 */
public interface EmptyMarker10 {
}
