package com.baidu;

/**
 * Common callback Marker.
 */
public interface CommonCallbackMarker extends BaseCallback2 {
}
