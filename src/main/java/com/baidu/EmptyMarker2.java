/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.baidu;

public interface EmptyMarker2 {
}
