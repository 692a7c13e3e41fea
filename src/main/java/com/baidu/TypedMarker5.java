package com.baidu;

/**
 * Marks a source by the type of the result it hands on; it asks for no member.
 */
public interface TypedMarker5<R> {
}
