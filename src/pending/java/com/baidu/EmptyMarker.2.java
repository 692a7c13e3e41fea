package com.baidu;

/**
 * Declares no members. Implementing it only marks a type.
 */
public interface EmptyMarker {
}
