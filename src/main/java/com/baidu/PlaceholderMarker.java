/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.baidu;

public interface PlaceholderMarker {
}
