/*
 * Marker interface that adds no members to BaseCallback2.
 */
package com.baidu;

public interface ScopeMarker extends BaseCallback2 {
}
