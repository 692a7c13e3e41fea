/*
 * Marker interface that adds no members of its own to BaseMarker.
 */
package com.baidu;

public interface SkinMarker extends BaseMarker {
}
